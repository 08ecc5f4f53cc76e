package com.lornevik.imageselect.options;

import java.util.ArrayList;

/**
 * 描述：全屏查看图片(本地路径或网络地址)
 */
public class ShowImgOptions extends BaseOptions<ShowImgOptions> {
    private final ArrayList<String> imgList = new ArrayList<>();
    private int currentPos;
    //点击关闭
    private boolean clickToDismiss;
    private boolean hasTranslateAnim;
    //长按保存
    private boolean canSaveImg;
    private String saveParentPath;

    public ShowImgOptions setClickToDismiss(boolean clickToDismiss) {
        this.clickToDismiss = clickToDismiss;
        return this;
    }

    public boolean isClickToDismiss() {
        return clickToDismiss;
    }

    public ShowImgOptions setHasTranslateAnim(boolean hasTranslateAnim) {
        this.hasTranslateAnim = hasTranslateAnim;
        return this;
    }

    public ShowImgOptions addImgList(ArrayList<String> imgList) {
        if (imgList != null) this.imgList.addAll(imgList);
        return this;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public ShowImgOptions setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        return this;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public ShowImgOptions setSaveParentPath(String saveParentPath) {
        this.saveParentPath = saveParentPath;
        return this;
    }

    public String getSaveParentPath() {
        return saveParentPath;
    }

    public ShowImgOptions setCanSaveImg(boolean canSaveImg) {
        this.canSaveImg = canSaveImg;
        return this;
    }

    public boolean isCanSaveImg() {
        return canSaveImg;
    }
}
