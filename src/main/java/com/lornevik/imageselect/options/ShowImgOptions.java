/*
 * Settings for the full-screen viewer, which ImageSelector picks for this options type: image
 * list, starting page and tap-to-dismiss.
 */
package com.lornevik.imageselect.options;

import java.util.ArrayList;

/**
 * 描述：全屏查看图片(本地路径或网络地址)
 */
public class ShowImgOptions extends BaseOptions<ShowImgOptions> {
    /**
     * Final and appended to: each addImgList call adds to what is there, a null list is ignored,
     * and getImgList hands out this live list, which the viewer's adapter reads.
     */
    private final ArrayList<String> imgList = new ArrayList<>();
    /**
     * Defaults to 0, the first image.
     */
    private int currentPos;
    //点击关闭
    private boolean clickToDismiss;

    public ShowImgOptions setClickToDismiss(boolean clickToDismiss) {
        this.clickToDismiss = clickToDismiss;
        return this;
    }

    public boolean isClickToDismiss() {
        return clickToDismiss;
    }

    //查看时不做平移动画、不支持保存：以下两项只接受调用
    public ShowImgOptions setHasTranslateAnim(boolean hasTranslateAnim) {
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
        return this;
    }

    public ShowImgOptions setCanSaveImg(boolean canSaveImg) {
        return this;
    }
}
