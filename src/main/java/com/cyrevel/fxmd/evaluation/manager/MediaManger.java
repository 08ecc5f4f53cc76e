/*
 * Starts picture picking or photo capture through ImageSelector, then turns the returned activity
 * results into path lists for a listener. A caller creates an instance, sets an
 * OnGetMediaResListener, calls getMediaRes from an activity, and forwards that activity's
 * onActivityResult here. When cropping is requested, the first result goes on to a square crop
 * screen, and that screen's result must be forwarded too before the listener hears anything.
 * showImage is a separate static preview entry point.
 */
package com.cyrevel.fxmd.evaluation.manager;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lornevik.imageselect.ImageSelector;
import com.lornevik.imageselect.options.CompressOptions;
import com.lornevik.imageselect.options.CropImgOptions;
import com.lornevik.imageselect.options.SelectImgOptions;
import com.lornevik.imageselect.options.ShowImgOptions;
import com.lornevik.imageselect.options.TakePhotoOptions;
import com.lornevik.utils.FileUtils;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.application.MyApp;
import com.cyrevel.fxmd.evaluation.utils.DataTransUtils;
import com.cyrevel.fxmd.evaluation.utils.MyFileProvider;

import java.util.ArrayList;

public class MediaManger {
    public static final int MEDIA_TYPE_IMAGE = 10001;
    public static final int MEDIA_TYPE_PHOTO = 10002;
    public static final int MEDIA_TYPE_VIDEO = 10003;
    public static final int MEDIA_TYPE_AUDIO = 10004;
    /**
     * May be null, in which case results are read but nobody is told.
     */
    private OnGetMediaResListener onGetMediaResListener;

    private MediaManger() {
    }

    public static MediaManger newInstance() {
        return new MediaManger();
    }

    public void getMediaRes(Activity activity, int mediaType) {
        getMediaRes(activity, mediaType, -1);
    }

    public void getMediaRes(Activity activity, int mediaType, int maxNum) {
        getMediaRes(activity, mediaType, maxNum, false);
    }

    /**
     * The media type doubles as the request code, so onActivityResult can route by it. Video and
     * audio types match no case and open nothing. The crop request travels as the options tag,
     * either needCrop or empty, and is read back from the options_tag extra.
     */
    public void getMediaRes(Activity activity, int mediaType, int maxNum, boolean needCrop) {
        String crop = "needCrop";
        switch (mediaType) {
            case MEDIA_TYPE_IMAGE:
                ImageSelector.with(activity)
                        .options(
                                new SelectImgOptions()
                                        .setTransitionAnimRes(getTransAnimRes())
                                        .setGridNum(4)
                                        .setMaxNum(maxNum)
                                        .setModelType(1)
                                        .setTag(needCrop ? crop : ""))
                        .compress(getCompress(false))
                        .execute(MEDIA_TYPE_IMAGE);

                break;
            // Capture passes MyFileProvider's authority to ImageSelector. Its compression also
            // turns on rotation handling.
            case MEDIA_TYPE_PHOTO:
                ImageSelector.with(activity)
                        .options(
                                new TakePhotoOptions()
                                        .setTransitionAnimRes(getTransAnimRes())
                                        .setPathAuthority(MyFileProvider.getAuthority())
                                        .setTag(needCrop ? crop : ""))
                        .compress(getCompress(true))
                        .execute(MEDIA_TYPE_PHOTO);
                break;
        }
    }

    /**
     * Builds a new array on every call, in the order right in, right out, left in, left out.
     */
    private int[] getTransAnimRes() {
        return new int[]{R.anim.right_in, R.anim.right_out, R.anim.left_in, R.anim.left_out};
    }

    /**
     * The size limits are the same for both flag values; the flag only adds setRotate(true, 0).
     */
    private CompressOptions getCompress(boolean needRotate) {
        CompressOptions compressOptions = new CompressOptions()
                .setCompressPath(FileUtils.getCache(MyApp.Companion.getInstance(), 2, 2))
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500);
        if (needRotate) compressOptions.setRotate(true, 0);
        return compressOptions;
    }


    /**
     * With a null activity, a result tagged for cropping opens no crop screen and reaches no
     * listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(null, requestCode, resultCode, data);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored without calling the listener.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case MEDIA_TYPE_IMAGE:
                case MEDIA_TYPE_PHOTO:
                case ImageSelector.DEFAULT_REQUEST_CODE:
                    if (data != null) {
                        String tag = data.getStringExtra("options_tag");
                        // Cropping depends on the tag carried back in the result, not on the
                        // request code. Only the first path is cropped, at a fixed 1:1 aspect, and
                        // the remaining paths are not used.
                        if ("needCrop".equals(tag)) {
                            ArrayList<String> resList = (ArrayList<String>) data.getSerializableExtra("data");
                            if (activity != null) {
                                ImageSelector.with(activity)
                                        .options(new CropImgOptions()
                                                .setTransitionAnimRes(getTransAnimRes())
                                                .setCropType(1)
                                                .setAspectX(1)
                                                .setAspectY(1)
                                                .setImgPath(resList.get(0)))
                                        .execute();
                            }
                        } else {
                            // Paths arrive as an ArrayList under the data extra. The type reported
                            // is always MEDIA_TYPE_PHOTO, whichever request code produced the
                            // result.
                            if (onGetMediaResListener != null) {
                                ArrayList<String> resList = (ArrayList<String>) data.getSerializableExtra("data");
                                if (onGetMediaResListener != null)
                                    onGetMediaResListener.onGetRes(MEDIA_TYPE_PHOTO, resList);
                            }
                        }

                    }
                    break;

            }
        }
    }


    /**
     * Receives the chosen file paths together with a media type.
     */
    public interface OnGetMediaResListener {
        void onGetRes(int mediaType, ArrayList<String> path);
    }


    /**
     * Replaces any earlier listener; passing null stops results from being delivered.
     */
    public void setOnGetMediaResListener(OnGetMediaResListener onGetMediaResListener) {
        this.onGetMediaResListener = onGetMediaResListener;
    }


    /**
     * Opens an image viewer over the given paths, starting at position, which a tap dismisses.
     * When saving is allowed, the fixed folder is created first and set as the save location. The
     * can-save flag is applied either way.
     */
    public static void showImage(AppCompatActivity activity, ArrayList<String> dataList, int position, boolean canSaveImg) {
        ShowImgOptions options = new ShowImgOptions()
                .setTransitionAnimRes(DataTransUtils.getTransitionAnimRes())
                .setClickToDismiss(true)
                .setHasTranslateAnim(false)
                .addImgList(dataList)
                .setCurrentPos(position);
        //保存设置
        if (canSaveImg) {
            String fileDir = "/sdcard/Pictures";
            FileUtils.createPath(fileDir);
            options.setSaveParentPath(fileDir);
        }
        options.setCanSaveImg(canSaveImg);
        ImageSelector.with(activity)
                .options(options)
                .execute();
    }
}
