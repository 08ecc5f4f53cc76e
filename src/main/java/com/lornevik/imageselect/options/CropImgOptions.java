/*
 * Crop settings with chained setters; the ratio defaults to 1:1, and the center crop in ImageUtils
 * also falls back to 1:1 when either side is zero or negative.
 */
package com.lornevik.imageselect.options;

/**
 * 描述：裁剪图片
 */
public class CropImgOptions extends BaseOptions<CropImgOptions> {
    private int cropType;
    private int aspectX = 1;
    private int aspectY = 1;
    private String imgPath;

    public CropImgOptions setCropType(int cropType) {
        this.cropType = cropType;
        return this;
    }

    public CropImgOptions setAspectX(int aspectX) {
        this.aspectX = aspectX;
        return this;
    }

    public int getAspectX() {
        return aspectX;
    }

    public CropImgOptions setAspectY(int aspectY) {
        this.aspectY = aspectY;
        return this;
    }

    public int getAspectY() {
        return aspectY;
    }

    public CropImgOptions setImgPath(String imgPath) {
        this.imgPath = imgPath;
        return this;
    }

    public String getImgPath() {
        return imgPath;
    }
}
