/*
 * Builds and shows app dialogs. The confirm dialog helpers return the dialog already shown, so
 * callers can dismiss it later. The image picker offers a camera option and an album option, and
 * passes the choice on to MediaManger.
 */
package com.cyrevel.fxmd.evaluation.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cyrevel.fxmd.evaluation.bean.ItemBean;
import com.cyrevel.fxmd.evaluation.bean.ItemBeanInt;
import com.cyrevel.fxmd.evaluation.dialog.BottomSelectDialog;
import com.cyrevel.fxmd.evaluation.dialog.EnsureDialog;
import com.cyrevel.fxmd.evaluation.manager.MediaManger;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {
    /**
     * The dialog is shown before it is returned, so the caller does not need to call show.
     */
    public static Dialog getDialog(Context context, String title, String message, String btPositiveName, String btNegativeName, DialogInterface.OnClickListener onClickListener) {
        EnsureDialog ensureDialog = new EnsureDialog(context, title, message, onClickListener);
        ensureDialog.getBTPositive().setText(btPositiveName);
        ensureDialog.getBTNegative().setText(btNegativeName);
        ensureDialog.show();
        return ensureDialog;
    }

    public static Dialog getDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        // Uses fixed Chinese labels for the title, the confirm button and the cancel button.
        return getDialog(context, "提示", message, "确定", "取消", onClickListener);
    }

    /**
     * 显示选择图片方式dialog
     *
     * @param activity   activity
     * @param mediaManger 图片获取工具
     * @param needCrop   是否需要裁剪
     * @param maxNum     需要的 图片数量 0~
     */
    public static void showSelectImgDialog(final Activity activity, final MediaManger mediaManger, final boolean needCrop, final int maxNum) {
        // Each item's code string is what the click handler matches on, so the codes here and in
        // the handler must stay the same.
        List<ItemBeanInt> listData = new ArrayList<>();
        listData.add(new ItemBean("相机拍照", "photo"));
        listData.add(new ItemBean("相册选择", "image"));

        final BottomSelectDialog bottomSelectDialog = new BottomSelectDialog(activity, listData, new BottomSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt itemBeanInt) {
                if (itemBeanInt.getCode().equals("photo")) {
                    // The camera path always asks for exactly one photo, whatever maxNum is.
                    mediaManger.getMediaRes(activity, MediaManger.MEDIA_TYPE_PHOTO, 1, needCrop);
                } else if (itemBeanInt.getCode().equals("image")) {
                    // Only the album path uses maxNum, together with the crop flag.
                    mediaManger.getMediaRes(activity, MediaManger.MEDIA_TYPE_IMAGE, maxNum, needCrop);
                }
            }
        });
        bottomSelectDialog.setCancelButtonShow(true);
        bottomSelectDialog.setTitle("图片选择方式");
        bottomSelectDialog.show();
    }
}
