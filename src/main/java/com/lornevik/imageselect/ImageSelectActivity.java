/*
 * Runs one image request per launch and returns local file paths to its caller. onCreate reads the
 * options and the optional compression settings from the intent and starts the photo, crop or
 * gallery flow according to the options' type. Every route ends in finishWithResult, which
 * compresses the paths and returns RESULT_OK with the options tag, or RESULT_CANCELED when nothing
 * was produced. outPath holds the target file of a photo or crop.
 */
package com.lornevik.imageselect;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.lornevik.imageselect.options.BaseOptions;
import com.lornevik.imageselect.options.CompressOptions;
import com.lornevik.imageselect.options.CropImgOptions;
import com.lornevik.imageselect.options.SelectImgOptions;
import com.lornevik.imageselect.options.TakePhotoOptions;
import com.lornevik.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 描述：透明中转页，调起系统相册/相机/裁剪，把结果转成本地路径列表回传
 */
public class ImageSelectActivity extends Activity {
    /**
     * One request code serves all three flows, since only one runs per instance.
     */
    private static final int REQUEST_SYSTEM = 1;
    private static final String KEY_OUT_PATH = "out_path";
    private BaseOptions<?> options;
    private CompressOptions compressOptions;
    //拍照/裁剪的输出文件
    private String outPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (BaseOptions<?>) getIntent().getSerializableExtra(ImageSelector.EXTRA_OPTIONS);
        compressOptions = (CompressOptions) getIntent().getSerializableExtra(ImageSelector.EXTRA_COMPRESS);
        if (savedInstanceState != null) {
            outPath = savedInstanceState.getString(KEY_OUT_PATH);
            // When the activity is recreated while the external app is open, that flow is already
            // running, so only outPath is restored and nothing is relaunched.
            return;
        }
        try {
            if (options instanceof TakePhotoOptions) {
                takePhoto((TakePhotoOptions) options);
            } else if (options instanceof CropImgOptions) {
                crop((CropImgOptions) options);
            } else {
                // Options that are neither photo nor crop are treated as gallery selection.
                selectImg((SelectImgOptions) options);
            }
        } catch (Exception e) {
            //没有可用的相册/相机，或没有权限
            e.printStackTrace();
            // Failing to launch still returns a cancelled result, so the caller always hears back.
            finishWithResult(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated instance still knows which file the camera or crop app was told to
        // write.
        outState.putString(KEY_OUT_PATH, outPath);
    }

    private void selectImg(SelectImgOptions options) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            // Falls back to ACTION_PICK on the media store when no app handles GET_CONTENT.
            intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        // Any limit other than exactly 1 requests multi-select, so 0 means unlimited; the cap
        // itself is applied in copyPicked.
        if (options == null || options.getMaxNum() != 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_SYSTEM);
    }

    private void takePhoto(TakePhotoOptions options) {
        File file = newImageFile("photo");
        outPath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, options.getPathAuthority(), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Grant flags apply to the intent's data and ClipData, so the output URI is put in
        // ClipData for the camera app to be allowed to write it.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, uri));
        startActivityForResult(intent, REQUEST_SYSTEM);
    }

    /**
     * 有系统裁剪时用系统裁剪，否则按比例居中裁剪
     */
    private void crop(CropImgOptions options) {
        File out = newImageFile("crop");
        outPath = out.getAbsolutePath();
        try {
            // Crop URIs use this app's own provider authority, not the one in the options. A
            // source outside the provider's roots throws here and falls through to the in-app
            // crop.
            Uri in = FileProvider.getUriForFile(this, getAuthority(), new File(options.getImgPath()));
            Uri outUri = FileProvider.getUriForFile(this, getAuthority(), out);
            Intent intent = new Intent("com.android.camera.action.CROP")
                    .setDataAndType(in, "image/*")
                    .putExtra("crop", "true")
                    .putExtra("aspectX", options.getAspectX())
                    .putExtra("aspectY", options.getAspectY())
                    .putExtra("scale", true)
                    .putExtra("return-data", false)
                    .putExtra(MediaStore.EXTRA_OUTPUT, outUri)
                    .putExtra("outputFormat", "JPEG")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outUri));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_SYSTEM);
                return;
            }
        } catch (Exception e) {
            //图片不在 FileProvider 的目录里等，改为自己裁剪
            e.printStackTrace();
        }
        // Reached when no crop activity exists or setup failed; cropCenter writes into the same
        // out file, and a false return gives a cancelled result.
        finishWithResult(ImageUtils.cropCenter(options.getImgPath(), options.getAspectX(), options.getAspectY(), out) ? single(outPath) : null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM || resultCode != RESULT_OK) {
            finishWithResult(null);
            return;
        }
        if (options instanceof SelectImgOptions) {
            finishWithResult(copyPicked(data, ((SelectImgOptions) options).getMaxNum()));
        } else {
            File out = outPath != null ? new File(outPath) : null;
            // Photo and crop success is judged by the output file having bytes, because those apps
            // write to the given URI rather than returning data.
            finishWithResult(out != null && out.length() > 0 ? single(outPath) : null);
        }
    }

    //把选中的图片复制到本地缓存
    private ArrayList<String> copyPicked(Intent data, int maxNum) {
        ArrayList<Uri> uris = new ArrayList<>();
        // Multi-select arrives as ClipData, and a single pick arrives as the data URI.
        if (data != null && data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // The cap counts successful copies: with maxNum 3 and five picks where the second
            // fails, the first, third and fourth are returned.
            if (maxNum > 0 && paths.size() >= maxNum) break;
            try {
                // file URIs are used as-is, without copying.
                if ("file".equals(uri.getScheme())) {
                    paths.add(uri.getPath());
                    continue;
                }
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
                // The index in the name keeps one batch's files apart within the same millisecond,
                // and an unknown MIME type falls back to jpg.
                File file = newImageFile("pick_" + paths.size(), extension != null ? extension : "jpg");
                ImageUtils.copy(getContentResolver().openInputStream(uri), file);
                paths.add(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return paths;
    }

    private void finishWithResult(ArrayList<String> paths) {
        if (paths == null || paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            if (compressOptions != null) {
                for (int i = 0; i < paths.size(); i++) {
                    // Each path is replaced by what ImageUtils.compress returns for it, given its
                    // position in the list.
                    paths.set(i, ImageUtils.compress(paths.get(i), compressOptions, i));
                }
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(ImageSelector.RESULT_TAG, options.getTag())
                    .putExtra(ImageSelector.RESULT_DATA, paths));
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs for every finish, so the exit animation from the options applies on success and
        // cancel alike.
        ImageSelector.overrideExitAnim(this, options);
    }

    private File newImageFile(String prefix) {
        return newImageFile(prefix, "jpg");
    }

    private File newImageFile(String prefix, String extension) {
        return new File(FileUtils.getCache(this, 1, 2), prefix + "_" + System.currentTimeMillis() + "." + extension);
    }

    private String getAuthority() {
        return getPackageName() + ".provider";
    }

    private static ArrayList<String> single(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        return list;
    }
}
