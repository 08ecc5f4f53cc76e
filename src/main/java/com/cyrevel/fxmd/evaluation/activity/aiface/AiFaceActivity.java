/*
 * Runs a camera screen that identifies a student by face and then opens an evaluation dialog for
 * that student. Each preview frame goes to OpencvJni.postData and is also kept as the latest
 * frame. A face callback from OpencvJni, or a tap on the photo button, stops the preview and turns
 * the frame into a Bitmap. That Bitmap is posted to the UI handler as message 101 and uploaded on
 * a worker thread. The uploaded URL goes to a face-scan request whose result arrives as message
 * 102, which loads an evaluation config if none is cached and then shows the student dialogs. The
 * failure paths shown restart the preview and clear the displayed face.
 */
package com.cyrevel.fxmd.evaluation.activity.aiface;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.utils.FileDeleteTool;
import com.lornevik.utils.ToastUtils;
import com.lornevik.widget.baseview.ScanView;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.StudentInfoBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.dialog.EvaStudentDialog;
import com.cyrevel.fxmd.evaluation.dialog.ShowStudentDialog;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListBeanNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.interfance.OnEvaListener;
import com.cyrevel.fxmd.evaluation.manager.QiNiuManger;
import com.cyrevel.fxmd.evaluation.utils.BitmapUtil;
import com.cyrevel.fxmd.evaluation.utils.CameraHelper;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;
import com.cyrevel.fxmd.evaluation.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AiFaceActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, OpencvJni.CreamFaceCallBack {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.lornevik.imageselect.R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.show_face)
    ImageView showFace;
    @BindView(R.id.scan_view)
    ScanView scanView;
    @BindView(R.id.lin_text)
    TextView linText;
    @BindView(R.id.take_photo)
    TextView takePhoto;
    /**
     * Face detector that receives every preview frame through postData and reports detections back
     * through faceCallBack.
     */
    private OpencvJni openCvJni;
    private CameraHelper cameraHelper;

    private Camera.Size previewSize;
    private String studentId;
    EvaStudentDialog evaStudentDialog;

    /**
     * Cached after the first successful queryEvalData, so later matches go straight to showStudent
     * without another config request.
     */
    private StudyConfigBean studyConfigBean;
    private StudentInfoBean studentInfoBean;

    /**
     * Latest raw preview frame, used by the photo button; it stays null until the first frame
     * arrives.
     */
    private byte[] takePhotoData;

    /**
     * 摄像头ID
     */
    int cameraId = 0;
    /**
     * Gates the photo button: set by each preview frame, cleared when a capture starts, and set
     * again after a result or a failure.
     */
    private boolean canClick = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_face);
        ButterKnife.bind(this);
        studentId = getIntent().getStringExtra("StudentId");
        openCvJni = new OpencvJni(this);
        SurfaceView surfaceView = findViewById(R.id.surfaceView);
        surfaceView.getHolder().addCallback(this);
        cameraHelper = new CameraHelper(cameraId);
        cameraHelper.setPreviewCallback(this);
        // init receives the absolute path of the cascade file in the external storage root, so the
        // asset of the same name is copied before init runs.
        Utils.copyAssets(this, "lbpcascade_frontalface.xml");
        actionBarTitle.setText("AI人脸识别");
        String cascade = new File(Environment.getExternalStorageDirectory(), "lbpcascade_frontalface.xml").getAbsolutePath();
        openCvJni.init(cascade);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraHelper.startPreview();
        // Clears any face left from an earlier capture so the screen shows only the live preview
        // after returning.
        showFace.setImageResource(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraHelper.stopPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // surfaceCreated does nothing, so OpencvJni gets its drawing surface only here, and again
        // on each later size or format change.
        openCvJni.setSurface(surfaceHolder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * 数据都在data里面！
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        canClick = true;
        // Frames are passed with the fixed CameraHelper.WIDTH and HEIGHT, not the size the camera
        // reports.
        openCvJni.postData(data, CameraHelper.WIDTH, CameraHelper.HEIGHT, cameraId);
        // Only a reference to the frame is kept; a tap on the photo button reads whatever frame
        // arrived last.
        takePhotoData = data;
    }

    public void switchCamera(View view) {
        cameraHelper.switchCamera();
        // Refreshes cameraId so later postData calls pass the id of the camera now in use.
        cameraId = cameraHelper.getCameraId();
    }

    /**
     * 人脸检测到了
     */
    @Override
    public void faceCallBack(byte[] data, int top, int left, int right, int bottom) {

        // Clears canClick so the photo button does nothing while this detection is being
        // processed.
        canClick = false;
        handlerData(data, top, left, right, bottom);

    }

    private void handlerData(byte[] data, int top, int left, int right, int bottom) {
        // Reads the real preview size from the camera parameters, whereas the button path decodes
        // with the fixed WIDTH and HEIGHT.
        Camera.Size previewSize = cameraHelper.getmCamera().getParameters().getPreviewSize();
        // Stopping the preview here ends the flow of frames and detections while this face is
        // uploaded and matched.
        cameraHelper.stopPreview();
        Bitmap bitmap = BitmapUtil.data2Bitmap(previewSize.width,
                previewSize.height, data);
        // Crops the frame to the box reported by the detector, passing its edges in top, left,
        // right, bottom order.
        bitmap = BitmapUtil.cropBitmapCustom(bitmap, top, left, right, bottom, true);
        // The upload runs on its own thread, so the preview image below is shown without waiting
        // for it.
        savePng(bitmap);

        Message message = new Message();
        message.obj = bitmap;
        message.what = 101;
        // Message 101 makes postUiHandler display this bitmap and start the scan animation.
        activityHandler.sendMessage(message);
    }

    private void savePng(Bitmap bitmap) {
        // Writes the bitmap to a file and uploads it off the UI thread. On success the URL goes to
        // commitData and the local file is deleted. On error the preview restarts and the button
        // is re-enabled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String filePath = BitmapUtil.getSaveBitmapPath(bitmap);
                QiNiuManger.getInstance().uploadFile(filePath, new QiNiuManger.UploadListener() {
                    @Override
                    public void onUploadSuccess(String path, String qiniuKey, String qiniuUrl) {
                        commitData(qiniuUrl);
                        File file = new File(path);
                        // The local file is deleted only after a successful upload; the error path
                        // leaves it in place.
                        new FileDeleteTool().execute(file);
                    }

                    @Override
                    public void onUploading(double v) {
                        Log.i("", "onUploading: ");
                    }

                    @Override
                    public void onUploadError(String path, String desc) {
                        Log.i("", "onUploadError: ");
                        cameraHelper.startPreview();
                        showFace.setImageResource(0);
                        scanView.stopAnimation();
                        canClick = true;
                    }

                    @Override
                    public void onUploadStart(String filePath) {
                        Log.i("", "onUploadStart: ");

                    }
                });
            }
        }).start();
    }


    /**
     * Sends the uploaded image URL and the current user's id to the face-scan endpoint. A success
     * stores the matched student and posts message 102. A failure shows a toast and resets the
     * camera view on the UI thread.
     */
    private void commitData(String qiniuUrl) {

        RetrofitRequest.getInstance().getNormalRetrofit().getFaceScan(qiniuUrl, ShareUtils.getUserBean().getUserId())
                .enqueue(new BaseCallback<BaseResponseNew<StudentInfoBean>>(toString()) {
                    @Override
                    public void onSuccess(@NotNull BaseResponseNew<StudentInfoBean> response) {
                        studentInfoBean = response.getData();
                        // The response data may be null; the 102 handler treats a null student as
                        // no match and restarts the preview.
                        activityHandler.sendEmptyMessage(102);
                    }

                    @Override
                    public void onFailed(int code, @NotNull String msg) {
                        AiFaceActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                ToastUtils.show("未发现有匹配学生，请重新拍摄");
                                cameraHelper.startPreview();
                                showFace.setImageResource(0);
                                scanView.stopAnimation();
                                canClick = true;
                            }
                        });
                    }
                });
    }

    /**
     * Returns the screen to live scanning but leaves canClick unchanged, so each caller decides
     * whether the button is re-enabled.
     */
    private void startView() {
        cameraHelper.startPreview();
        showFace.setImageResource(0);
        scanView.stopAnimation();
    }

    /**
     * Button path: the whole frame is used, with no face crop. A null or empty frame only
     * re-enables the button.
     */
    private void handlerData(byte[] data) {
        if (data == null || data.length == 0) {
            canClick = true;
            return;
        }
        cameraHelper.stopPreview();
        Bitmap bitmap = BitmapUtil.data2Bitmap(CameraHelper.WIDTH, CameraHelper.HEIGHT,
                data);
        Message message = new Message();
        savePng(bitmap);
        message.obj = bitmap;
        message.what = 101;
        activityHandler.sendMessage(message);
    }


    @Override
    public void postUiHandler(Message msg) {
        if (msg.what == 101) {
            Bitmap bitmap = (Bitmap) msg.obj;
            ImageView showFace = findViewById(R.id.show_face);
            showFace.setImageBitmap(bitmap);
            scanView.startAnimation();
        } else if (msg.what == 102) {
            if (studentInfoBean != null) {
                if (studyConfigBean != null) {
                    showStudent(studentInfoBean);
                } else {
                    queryEvalData();
                }
            } else {
                startView();
            }
            // Runs on every 102 branch, even while queryEvalData is still in flight, so the button
            // is usable again right after the reply.
            canClick = true;
            scanView.stopAnimation();

        }
    }


    /**
     * Fetches up to 100 daily, user-type honor configs from page 1 and caches the first record as
     * studyConfigBean. An empty list or a failed request shows an error toast and restarts
     * scanning.
     */
    private void queryEvalData() {
        RetrofitRequest.getInstance().getNormalRetrofit().getEvalHonorInfoList(
                StudyConfigBean.HONOR_SCENE_DAILY,
                StudyConfigBean.HONOR_TYPE_USER, 1, 100, "",
                "")
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>>(AiFaceActivity.this.toString(), false) {
                    @Override
                    public void onSuccess(@NotNull BaseResponseNew<BaseListBeanNew<StudyConfigBean>> response) {
                        ArrayList<StudyConfigBean> list = response.getData().getRecords();
                        if (list != null && list.size() != 0) {
                            studyConfigBean = list.get(0);
                        }
                        // This is reached only when no config was cached, so a non-null value here
                        // means the list had at least one record.
                        if (studyConfigBean != null) {
                            showStudent(studentInfoBean);
                        } else {
                            startView();
                            ToastUtils.show("指标数据获取错误");
                        }
                    }

                    @Override
                    public void onFailed(int code, @NotNull String msg) {
                        startView();
                        ToastUtils.show("指标数据获取错误");
                    }
                });

    }


    /**
     * Shows the matched student in a dialog that cannot be cancelled. toRemark builds class and
     * user beans from the student and opens an evaluation dialog with the cached config. toCancel
     * closes any evaluation dialog and restarts scanning.
     */
    private void showStudent(StudentInfoBean studentInfoBean) {
        ShowStudentDialog showStudentDialog = new ShowStudentDialog(this, studentInfoBean,
                new ShowStudentDialog.OnItemClickListener() {
                    @Override
                    public void toRemark(StudentInfoBean student) {
                        // Cancels and drops any earlier evaluation dialog so only one is
                        // referenced at a time.
                        if (evaStudentDialog != null) {
                            evaStudentDialog.cancel();
                            evaStudentDialog = null;
                        }
                        evaStudentDialog = new EvaStudentDialog(AiFaceActivity.this);
                        ClassBean classBean = new ClassBean();
                        classBean.setGrade(student.getGrade());
                        classBean.setClassCode(student.getClassCode());

                        UserBean userBean = new UserBean();
                        userBean.setUserId(student.getUserId());
                        userBean.setUserName(student.getUserName());
                        evaStudentDialog.setData(classBean, userBean, studyConfigBean, 0);
                        evaStudentDialog.setCancelable(false);
                        evaStudentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Dismissing the evaluation dialog always returns to live
                                // scanning; the reference is not cleared here.
                                if (evaStudentDialog != null) {
                                    evaStudentDialog.cancel();
                                }
                                startView();
                            }
                        });

                        evaStudentDialog.setOnEvaListener(new OnEvaListener() {
                            @Override
                            public void onEva(Object lastEvaData, boolean hasStyle,
                                              int changeAnimId) {
                                // After an evaluation is submitted, scanning restarts and the
                                // dialog is closed and released.
                                startView();
                                if (evaStudentDialog != null) {
                                    evaStudentDialog.cancel();
                                    evaStudentDialog = null;
                                }
                            }
                        });
                        evaStudentDialog.show();

                    }

                    @Override
                    public void toCancel() {
                        if (evaStudentDialog != null) {
                            evaStudentDialog.cancel();
                            evaStudentDialog = null;
                        }
                        cameraHelper.startPreview();
                        showFace.setImageResource(0);
                        scanView.stopAnimation();
                    }
                });

        showStudentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        showStudentDialog.setCancelable(false);
        showStudentDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the camera again when the activity is destroyed, in addition to the stop in
        // onPause.
        cameraHelper.stopPreview();

    }


    @OnClick({R.id.iv_back, R.id.take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.take_photo:
                // Clearing canClick before capturing means repeated taps are ignored until a new
                // frame or a reset sets it again.
                if (canClick) {
                    canClick = false;
                    handlerData(takePhotoData);
                }
                break;
        }
    }
}
