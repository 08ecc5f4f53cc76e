/*
 * Settings read by ImageUtils.compress and sent from ImageSelector as an Intent extra; every
 * setter returns this for chaining.
 */
package com.lornevik.imageselect.options;

import java.io.Serializable;

/**
 * 描述：压缩为 JPEG(宽高不超过 maxWidth/maxHeight，大小不超过 maxSize KB)
 */
public class CompressOptions implements Serializable {
    /**
     * When null, output goes to the source image's folder; the folder is created if missing.
     */
    private String compressPath;
    /**
     * Zero or negative means no limit; the smaller of the width and height limits also sets the
     * decode sample size.
     */
    private int maxWidth;
    private int maxHeight;
    /**
     * Zero or negative turns off the size check; otherwise JPEG quality drops from 90 in steps of
     * 10, to 10 at least.
     */
    private int maxSize;
    //按照片方向(EXIF)转正，再加上 rotateDegree
    private boolean rotate;
    private int rotateDegree;

    public CompressOptions setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        return this;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public CompressOptions setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public CompressOptions setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public CompressOptions setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public CompressOptions setRotate(boolean rotate, int rotateDegree) {
        this.rotate = rotate;
        this.rotateDegree = rotateDegree;
        return this;
    }

    public boolean isRotate() {
        return rotate;
    }

    public int getRotateDegree() {
        return rotateDegree;
    }
}
