/*
 * Uploads local files to Qiniu storage through one lazily built instance. A public uploadFile call
 * checks that the file exists. If the same path is already uploading, it attaches the new listener
 * to that upload; otherwise requestToken fetches an access token and download domain over
 * Retrofit. The private uploadFile then records the upload in three maps and hands the file to
 * UploadManager. Progress and completion callbacks find the current listener by key, and
 * completion removes all three entries so the path can be uploaded again. Keys combine the user
 * id, eight random letters or digits, a timestamp and the lowercased extension.
 */
package com.cyrevel.fxmd.evaluation.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.cyrevel.fxmd.evaluation.application.MyApp;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitConfig;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.RetrofitService;
import com.cyrevel.fxmd.evaluation.http.response.BaseQiNiuResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

/**
 * 七牛上传工具类
 * 使用流程:uploadFile()
 */

public class QiNiuManger {
    private UploadManager uploadManager;
    /**
     * Maps each upload key to its record, which keeps the latest percent for listeners that join
     * later.
     */
    private HashMap<String, UploadBean> uploadBeanHash;
    /**
     * Holds one listener per key, so a later call for the same path replaces the earlier listener.
     */
    private HashMap<String, UploadListener> uploadListenerHash;
    /**
     * Maps a file path to its upload key. Entries are added only once a token arrives, so a second
     * call during the token request starts its own request.
     */
    private HashMap<String, String> uploadBeanKeyHash;

    private static QiNiuManger qiNiuManger;

    private static final String TAG = "qiniuManger";

    private QiNiuManger() {
    }

    /**
     * The first call builds the instance and runs init. Every upload depends on the maps and the
     * UploadManager that init creates.
     */
    public static QiNiuManger getInstance() {
        if (qiNiuManger == null) {
            qiNiuManger = new QiNiuManger();
            qiNiuManger.init();
        }
        return qiNiuManger;
    }

    private void init() {
        // Files above the 1 MiB threshold go up in 512 KiB pieces; a 3 MiB file, for example, is
        // sent as 6 chunks. The zone is pinned to the single configured upload host.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分片上传时的默认大小
                .putThreshhold(1024 * 1024)  //启用分片上传阀值
                .connectTimeout(10)
                .useHttps(RetrofitConfig.QiNiuUseHttps)
                .responseTimeout(60)
                .zone(new FixedZone(new String[]{RetrofitConfig.QiNiuUpHost}))
                .build();
        uploadManager = new UploadManager(config);
        uploadBeanHash = new HashMap<>();
        uploadBeanKeyHash = new HashMap<>();
        uploadListenerHash = new HashMap<>();
    }

    public void uploadFile(final String filePath, final UploadListener listener) {
        if (!new File(filePath).exists()) {
            if (listener != null) listener.onUploadError(filePath, "没有找到文件");
        } else if (uploadBeanKeyHash.containsKey(filePath)) {
            // The path is registered only while its upload runs, so the key and its record are
            // both present here.
            String key = uploadBeanKeyHash.get(filePath);
            UploadBean uploadBean = uploadBeanHash.get(key);
            if (listener != null) {
                // Only the newest listener gets progress and the result from now on.
                uploadListenerHash.put(key, listener);
                // Gives the newcomer the last recorded percent straight away; this is 0.0 if no
                // progress has arrived yet.
                listener.onUploading(uploadBean.getPercent());
            }
        } else {
            requestToken(filePath, listener);
        }
    }


    /**
     * 获取上传token
     *
     * @param uploadListener 上传回调
     */
    private void requestToken(final String filePath, final UploadListener uploadListener) {
        RetrofitService retrofit = RetrofitRequest.getInstance().getQiNiuRetrofit();
        // The start callback fires before the token request, so it also fires when the token
        // request later fails.
        if (uploadListener != null) uploadListener.onUploadStart(filePath);
        retrofit.getQiNiuAccessToken().enqueue(new BaseCallback<BaseQiNiuResponse>(false) {
            @Override
            public void onSuccess(BaseQiNiuResponse baseResponse) {
                String token = baseResponse.getAccessToken();
                String url = baseResponse.getDomainUrl();
                // Calls the private overload, which starts the actual transfer with the fetched
                // token and domain.
                uploadFile(filePath, token, url, uploadListener);
            }

            @Override
            public void onFailed(int code, String s) {
                // A token failure ends the flow here, with the server code placed inside the
                // message.
                if (uploadListener != null)
                    uploadListener.onUploadError(filePath, "图片上传失败!(" + code + ")");
            }
        });
    }

    /**
     * 获取token成功后  上传文件
     *
     * @param filePath     文件路径
     * @param token        上传token
     * @param domainUrl    下载域名
     * @param uploadListen 上传监听
     */
    private void uploadFile(final String filePath, String token, final String domainUrl, final UploadListener uploadListen) {
        final File file = new File(filePath);
        // Checked again because the file may have been removed while the token was being fetched.
        if (!file.exists()) {
            if (uploadListen != null) uploadListen.onUploadError(filePath, "未找到文件");
            return;
        }

        // A new random key is made for each upload, so uploading the same file twice yields two
        // different objects.
        String key = getQiNiuKey(filePath);
        final UploadBean uploadBean = new UploadBean();
        uploadBean.setFilePath(filePath);
        uploadBean.setKey(key);

        // All three maps are filled before put is called, so the first progress or completion
        // callback can find the listener and record.
        uploadBeanKeyHash.put(filePath, key);
        uploadListenerHash.put(key, uploadListen);
        uploadBeanHash.put(key, uploadBean);
        uploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
                // The listener is looked up by key at completion time, so a listener swapped in
                // through the public uploadFile receives the result.
                final UploadListener uploadHashListener = uploadListenerHash.get(key);
                if (uploadHashListener != null) {
                    // Only HTTP status 200 counts as success. The download url is the domain
                    // string followed directly by the key, with no separator added.
                    if (info.statusCode == 200)
                        uploadHashListener.onUploadSuccess(filePath, key, domainUrl + key);

                    else {
                        // Prepares a Looper if the callback thread has none, then posts the error
                        // to the main looper so onUploadError runs on the main thread. Success is
                        // reported on the callback's own thread.
                        if (Looper.myLooper() == null) {
                            Looper.prepare();
                        }
                        Handler handler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                uploadHashListener.onUploadError(filePath, info.error);
                            }
                        };
                        handler.sendEmptyMessage(0);
                    }
                }
                // Clears the path entry through the stored record, then the key entries, so a
                // later call for this path starts a fresh upload.
                UploadBean bean = uploadBeanHash.get(key);
                if (bean != null) {
                    String path = bean.getFilePath();
                    uploadBeanKeyHash.remove(path);
                }
                uploadBeanHash.remove(key);
                uploadListenerHash.remove(key);
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i(TAG, "progress: " + (Looper.myLooper() == null ? "" : Looper.myLooper().toString()));
                // Stores the percent so that callers who join later through the public uploadFile
                // get the current value. UploadTool scales this value by 100.
                uploadBean.setPercent(percent);
                final UploadListener listener = uploadListenerHash.get(key);
                if (listener != null) listener.onUploading(percent);
            }
        }, null));
    }

    /**
     * Per-upload record of the path, the generated key and the last progress value.
     */
    public class UploadBean {
        private String filePath;
        private String key;
        private double percent;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public double getPercent() {
            return percent;
        }

        public void setPercent(double percent) {
            this.percent = percent;
        }

    }

    /**
     * 请求token
     * 获取token成功  开始上传文件
     * 上传完成   删除缓存
     */
    public interface UploadListener {
        /**
         * Called before the token request. onUploading comes from SDK progress and also from a
         * repeat call for a running path. onUploadError covers a missing file, a token failure or
         * a non-200 upload status.
         */
        void onUploadStart(String filePath);

        void onUploading(double percent);

        void onUploadSuccess(String filePath, String qiniuKey, String downUrl);

        void onUploadError(String filePath, String error);
    }

    public static String getQiNiuKey(String filePath) {
        return getQiNiuUpLoadFileName(filePath);
    }

    /**
     * userId+"_"+8位随机字符+"_"yyyyMMddHHmmsss+"."+后缀名
     */
    public static String getQiNiuUpLoadFileName(String uploadFile) {
        // If the file has no extension, the name ends in a bare ".". In the pattern, "sss" is the
        // second of the minute padded to three digits, so 14:05:07 produces the time part
        // "1405007".
        String fileSuffix = getFileSuffix(uploadFile);
        StringBuilder builder = new StringBuilder();
        builder.append(MyApp.Companion.getInstance().getUser_id())
                .append("_")
                .append(getStringRandom(8))
                .append("_")
                .append(new SimpleDateFormat("yyyyMMddHHmmsss").format(new Date()))
                .append(".")
                .append(fileSuffix);
        return builder.toString();
    }

    /**
     * 获取随机字母数字串
     *
     * @param length 长度
     */
    public static String getStringRandom(int length) {

        String val = "";
        Random random = new Random();
        //参数length，表示生成几位随机数
        for (int i = 0; i < length; i++) {

            // Each character is a letter or a digit with equal odds. A length of zero or less
            // returns "".
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            //输出字母还是数字
            if ("char".equalsIgnoreCase(charOrNum)) {
                //输出是大写字母还是小写字母
                int temp = random.nextInt(2) % 2 == 0 ? 65 : 97;
                // The base is 'A' (65) or 'a' (97) plus 0 to 25, giving one upper- or lowercase
                // letter.
                val += (char) (random.nextInt(26) + temp);
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }


    public static String getFileSuffix(String fileName) {
        int lastIndexOf = fileName.lastIndexOf('.');
        // Returns "" when there is no dot, or when the last dot sits in a directory name. For
        // example, "/a.b/c" has the dot at 2 and the slash at 4, so it returns "". "/x/pic.JPG"
        // returns "jpg", and "a." returns "".
        if (lastIndexOf <= fileName.lastIndexOf('/')) {
            return "";
        }
        return fileName.substring(lastIndexOf + 1, fileName.length()).toLowerCase();
    }

}
