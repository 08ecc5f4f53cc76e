/*
 * Launches the image screens for a result and applies their transition animations. with() wraps
 * the calling Activity, options() and compress() store settings, and execute() packs both into
 * Intent extras. It then starts the viewer activity when the options are ShowImgOptions and the
 * select activity otherwise, and applies the enter pair of the animation array. The launched
 * screen calls overrideExitAnim when it finishes, which applies the exit pair.
 */
package com.lornevik.imageselect;

import android.app.Activity;
import android.content.Intent;

import com.lornevik.imageselect.options.BaseOptions;
import com.lornevik.imageselect.options.CompressOptions;
import com.lornevik.imageselect.options.ShowImgOptions;

/**
 * 描述：选图/拍照/裁剪/看图入口。
 * 结果回到调用方 Activity 的 onActivityResult：RESULT_OK，extras "options_tag"(选项的 tag)、
 * "data"(ArrayList&lt;String&gt; 本地图片路径)。
 */
public class ImageSelector {
    public static final int DEFAULT_REQUEST_CODE = 18124;
    static final String EXTRA_OPTIONS = "options";
    static final String EXTRA_COMPRESS = "compress";
    public static final String RESULT_TAG = "options_tag";
    public static final String RESULT_DATA = "data";

    private final Activity activity;
    private BaseOptions<?> options;
    private CompressOptions compressOptions;

    private ImageSelector(Activity activity) {
        this.activity = activity;
    }

    public static ImageSelector with(Activity activity) {
        return new ImageSelector(activity);
    }

    /**
     * Must be given a non-null value before execute(), which reads its animation array after
     * starting the activity.
     */
    public ImageSelector options(BaseOptions<?> options) {
        this.options = options;
        return this;
    }

    public ImageSelector compress(CompressOptions compressOptions) {
        this.compressOptions = compressOptions;
        return this;
    }

    public void execute() {
        execute(DEFAULT_REQUEST_CODE);
    }

    public void execute(int requestCode) {
        // Only ShowImgOptions opens the viewer; every other options type goes to the select
        // screen.
        Class<?> target = options instanceof ShowImgOptions ? ImageShowActivity.class : ImageSelectActivity.class;
        Intent intent = new Intent(activity, target)
                .putExtra(EXTRA_OPTIONS, options)
                .putExtra(EXTRA_COMPRESS, compressOptions);
        activity.startActivityForResult(intent, requestCode);
        int[] anim = options.getTransitionAnimRes();
        // Needs at least two entries: with {a, b, c, d}, a and b animate the opening here.
        if (anim != null && anim.length >= 2) activity.overridePendingTransition(anim[0], anim[1]);
    }

    //退出动画
    static void overrideExitAnim(Activity activity, BaseOptions<?> options) {
        int[] anim = options != null ? options.getTransitionAnimRes() : null;
        // A two-entry array skips the exit animation; with four entries the last two are used.
        if (anim != null && anim.length >= 4) activity.overridePendingTransition(anim[2], anim[3]);
    }
}
