/*
 * Feedback image entry: a MediaResBean for a local path that also carries the item type a
 * multi-type adapter reads through getItemType.
 */
package com.cyrevel.fxmd.evaluation.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrevel.fxmd.evaluation.manager.MediaResBean;

/**
 * 反馈图片：itemType 1 图片，2 添加按钮
 */
public class AddImg extends MediaResBean implements MultiItemEntity {
    private int itemType;

    public AddImg(String localPath, int itemType) {
        super(localPath);
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
