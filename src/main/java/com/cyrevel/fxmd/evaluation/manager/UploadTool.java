/*
 * Runs a batch of MediaResBean uploads, with at most maxNum running at once, each through an
 * UploadTask that uses QiNiuManger. startUpload counts items that already have a url as successes
 * and items with no usable local file as errors, and queues the rest. startOrNext starts idle
 * tasks up to the limit, and each finished task updates the counts, frees a slot and starts the
 * next. The listener wrapper also writes each item's state and broadcasts it, using the local path
 * as the action. After onDestroy, callCancel keeps the guarded callbacks silent.
 */
package com.cyrevel.fxmd.evaluation.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传工具类
 * 1.设置上传的监听setOnUploadListener
 * 2.设置最大上传数setMaxNum()
 * 2.设置一个上传的bean的list;开始上传
 * 3.list中元素state为STATE_ERROR|STATE_NO时才上传
 * 4.上传列表中,本地地址为空或文件不存在,url不为空的:跳过
 * 5.销毁时需要调用onDestroy();
 */

public class UploadTool {
    private List<UploadTask> uploadTasks;         //任务列表
    private int maxNum = 3;                     //最大任务数
    private int currentProgressNum;               //当前进行中的任务数
    private int successNum, errorNum;              //成功/失败任务数
    private int totalNum;                           //所有任务数
    private OnUploadListener onUploadListener;
    private boolean callCancel;                        //取消时 不再触发任务监听
    private Context context;
    public static final String STR_STATE_TAG = "state";
    public static final String STR_STATE_PROGRESS = "progress";
    /**
     * Item states, also sent under the "state" extra. ERROR and SUCCESS mark items that
     * startOrNext will not start again.
     */
    public static final int STATE_NO = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_UPLOADING = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_SUCCESS = 4;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnUploadListener(final OnUploadListener onUploadListener) {
        // A wrapper is installed even when the argument is null, so states are still set and
        // broadcasts still sent. Without calling this at all, no broadcasts are made.
        this.onUploadListener = new OnUploadListener() {
            @Override
            public void onUploadStart(MediaResBean mediaResBean, int totalNum, int successNum, int errorNum) {
                if (onUploadListener != null)
                    onUploadListener.onUploadStart(mediaResBean, totalNum, successNum, errorNum);
                sendIntent(mediaResBean, STATE_WAITING);
            }

            @Override
            public void onUploading(MediaResBean mediaResBean, long total, long progress, int totalNum, int successNum, int errorNum) {
                if (onUploadListener != null)
                    onUploadListener.onUploading(mediaResBean, total, progress, totalNum, successNum, errorNum);
                // UploadTask reports a total of 100 and progress of percent*100. For example, 0.42
                // becomes progress 42, giving (100*42)/100 = 42.
                int percent = (int) ((float) (100L * progress) / total);
                sendIntent(mediaResBean, STATE_UPLOADING, percent);
            }

            @Override
            public void onUpload(MediaResBean mediaResBean, boolean isSuccess, int totalNum, int successNum, int errorNum) {
                if (onUploadListener != null)
                    onUploadListener.onUpload(mediaResBean, isSuccess, totalNum, successNum, errorNum);
                sendIntent(mediaResBean, isSuccess ? STATE_SUCCESS : STATE_ERROR);
            }
        };
    }

    private void sendIntent(MediaResBean mediaResBean, int state) {
        sendIntent(mediaResBean, state, 0);
    }

    private void sendIntent(MediaResBean mediaResBean, int state, int progress) {
        // The state is stored even without a context. A broadcast needs both a context and a local
        // path, and the progress extra is added only while uploading.
        if (mediaResBean != null) mediaResBean.setState(state);
        if (context == null || mediaResBean == null) return;
        if (!TextUtils.isEmpty(mediaResBean.getLocalPath())) {
            Intent intent = new Intent();
            intent.setAction(mediaResBean.getLocalPath());
            if (state == STATE_UPLOADING) {
                intent.putExtra(STR_STATE_PROGRESS, progress);
            }
            intent.putExtra(STR_STATE_TAG, state);
            context.sendBroadcast(intent);
        }
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void startUpload(List<MediaResBean> mediaResBeens) {
        if (mediaResBeens == null) return;
        // Failed items go back to STATE_NO so this run retries them. release then zeroes the
        // counters and drops the tasks from any earlier batch.
        resetMediaResBeans(mediaResBeens);
        if (uploadTasks == null) uploadTasks = new ArrayList<>();
        release();
        totalNum = mediaResBeens.size();
        for (int i = 0; i < mediaResBeens.size(); i++) {
            MediaResBean mediaResBean = mediaResBeens.get(i);
            // Only items with no url and an existing local file become tasks. For example, with
            // three items (one with a url, one with a missing file, one valid), totalNum is 3,
            // successNum 1, errorNum 1, and one task is queued.
            if ((TextUtils.isEmpty(mediaResBean.getUrl())) && !TextUtils.isEmpty(mediaResBean.getLocalPath()) && new File(mediaResBean.getLocalPath()).exists()) {
                uploadTasks.add(new UploadTask(mediaResBeens.get(i), getUploadOneListener()));
            } else {
                if (onUploadListener != null)
                    onUploadListener.onUploadStart(mediaResBean, totalNum, successNum, errorNum);
                if (!TextUtils.isEmpty(mediaResBean.getUrl())) {
                    mediaResBean.setState(STATE_SUCCESS);
                    successNum++;
                    if (onUploadListener != null && !callCancel)
                        onUploadListener.onUpload(mediaResBean, true, totalNum, successNum, errorNum);
                } else {
                    mediaResBean.setState(STATE_ERROR);
                    errorNum++;
                    if (onUploadListener != null && !callCancel)
                        onUploadListener.onUpload(mediaResBean, false, totalNum, successNum, errorNum);
                }
            }
        }
        // Runs after all counts are set, so the check totalNum > successNum + errorNum only sees
        // queued work.
        startOrNext();
    }

    private void resetMediaResBeans(List<MediaResBean> mediaResBeens) {
        if (mediaResBeens != null) {
            for (int i = 0; i < mediaResBeens.size(); i++) {
                MediaResBean mediaResBean = mediaResBeens.get(i);
                if (mediaResBean.getState() == STATE_ERROR) {
                    mediaResBean.setState(STATE_NO);
                }
            }
        }
    }

    /**
     * Walks the tasks in list order and stops once maxNum are running. It skips tasks that are
     * running, already have a url, or ended in ERROR or SUCCESS. With maxNum 3 and five tasks, the
     * first three start, and each completion starts the next idle one.
     */
    private synchronized void startOrNext() {
        if (totalNum > successNum + errorNum) {
            for (int i = 0; i < uploadTasks.size(); i++) {
                UploadTask uploadTask = uploadTasks.get(i);
                if (currentProgressNum < maxNum) {
                    if (uploadTask != null && !uploadTask.isLoading()
                            && !uploadTask.isUploading
                            && TextUtils.isEmpty(uploadTask.mediaResBean.getUrl())
                            && uploadTask.mediaResBean.getState() != STATE_ERROR
                            && uploadTask.mediaResBean.getState() != STATE_SUCCESS
                            ) {
                        currentProgressNum++;
                        // The start callback comes after execute, so the wrapper marks the item
                        // waiting only once its upload has been requested.
                        uploadTask.execute();
                        if (onUploadListener != null && !callCancel)
                            onUploadListener.onUploadStart(uploadTask.mediaResBean, totalNum, successNum, errorNum);
                    }
                } else {
                    break;
                }
            }
        }
    }

    private UploadTask.OnUploadListener getUploadOneListener() {
        return new UploadTask.OnUploadListener() {
            @Override
            public void onUpload(MediaResBean mediaResBean, boolean isSuccess) {
                // The counts are updated and the next task started before the result is reported,
                // so the listener sees counts that include this result.
                if (isSuccess) successNum++;
                else errorNum++;
                currentProgressNum--;
                startOrNext();
                if (onUploadListener != null && !callCancel)
                    onUploadListener.onUpload(mediaResBean, isSuccess, totalNum, successNum, errorNum);
            }

            @Override
            public void onUploading(MediaResBean mediaResBean, long total, long progress) {
                if (onUploadListener != null && !callCancel)
                    onUploadListener.onUploading(mediaResBean, total, progress, totalNum, successNum, errorNum);
            }
        };
    }

    private void release() {
        // Every task's listener is set to null, so uploads still running from an earlier batch
        // stop changing this tool's counters. cancel itself does nothing.
        currentProgressNum = 0;
        successNum = 0;
        errorNum = 0;
        totalNum = 0;
        if (uploadTasks != null) {
            for (UploadTask uploadTask : uploadTasks) {
                if (uploadTask != null) {
                    uploadTask.cancel();
                    uploadTask.onUploadListener = null;
                }
            }
            uploadTasks.clear();
        }
    }

    public void onDestroy() {
        // callCancel is never reset, so the guarded callbacks stay silent for any later use of
        // this instance.
        callCancel = true;
        release();
    }

    /**
     * Wraps one item's upload. isUploading stays true from start until QiNiuManger reports success
     * or error.
     */
    public static class UploadTask {
        private MediaResBean mediaResBean;
        private boolean isUploading;
        private OnUploadListener onUploadListener;

        public UploadTask(MediaResBean mediaResBean, OnUploadListener onUploadListener) {
            this.mediaResBean = mediaResBean;
            this.onUploadListener = onUploadListener;
        }

        private void start() {
            isUploading = true;
            QiNiuManger.getInstance().uploadFile(mediaResBean.getLocalPath(), new QiNiuManger.UploadListener() {
                @Override
                public void onUploadStart(String s) {

                }

                @Override
                public void onUploading(double percent) {
                    // Turns the percent into a progress value out of 100.
                    publishProgress(mediaResBean, 100L, (long) (percent * 100));
                }

                @Override
                public void onUploadSuccess(String filePath, String qiniuKey, String downUrl) {
                    mediaResBean.setState(STATE_SUCCESS);
                    isUploading = false;
                    // Setting the url makes startOrNext skip this item. The url-to-path pair is
                    // also saved so UploadShareTool can find the local file later.
                    mediaResBean.setUrl(downUrl);
                    UploadShareTool.saveUrl(mediaResBean.getLocalPath(), downUrl);
                    publishProgress(mediaResBean, true);
                }

                @Override
                public void onUploadError(String filePath, String error) {
                    Log.i("upload", "onUploadError: " + filePath);
                    isUploading = false;
                    mediaResBean.setState(STATE_ERROR);
                    publishProgress(mediaResBean, false);
                }
            });
        }

        /**
         * Dispatches on the number of arguments: two means a result (item, success flag), three
         * means progress (item, total, progress). Any other count is ignored.
         */
        protected void publishProgress(Object... values) {
            if (values == null) return;
            boolean isProgress = values.length == 3;
            boolean isBack = values.length == 2;
            if (isBack) {
                if (onUploadListener != null) {
                    onUploadListener.onUpload((MediaResBean) values[0], (Boolean) values[1]);
                }
            } else if (isProgress) {
                if (onUploadListener != null) {
                    onUploadListener.onUploading((MediaResBean) values[0], (Long) values[1], (Long) values[2]);
                }
            }
        }

        public void cancel() {
            // 暂不支持中途取消上传
        }

        public boolean isLoading() {
            return isUploading;
        }

        /**
         * Starts the upload on the calling thread, which is the thread running startOrNext.
         */
        public void execute() {
            start();
        }

        public interface OnUploadListener {
            void onUpload(MediaResBean mediaResBean, boolean isSuccess);

            void onUploading(MediaResBean mediaResBean, long total, long progress);
        }
    }

    public interface OnUploadListener {
        void onUploadStart(MediaResBean mediaResBean, int totalNum, int successNum, int errorNum);

        void onUploading(MediaResBean mediaResBean, long total, long progress, int totalNum, int successNum, int errorNum);

        void onUpload(MediaResBean mediaResBean, boolean isSuccess, int totalNum, int successNum, int errorNum);
    }
}
