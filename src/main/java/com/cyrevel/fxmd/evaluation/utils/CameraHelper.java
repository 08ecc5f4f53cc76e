/*
 * Owns one legacy android.hardware.Camera. startPreview opens it by id with fixed NV21 settings
 * and feeds frames to the stored callback, and stopPreview releases it. A null mCamera means
 * closed, which makes both calls safe to repeat; switchCamera chains them to reopen on the other
 * id.
 */
package com.cyrevel.fxmd.evaluation.utils;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

/**
 * 摄像头：按 id 打开，1280x960 NV21 预览到离屏 SurfaceTexture，预览帧交给 PreviewCallback
 * (画面由 native 画到界面上)
 */
public class CameraHelper {
    private static final String TAG = "CameraHelper";
    public static final int WIDTH = 1280;
    public static final int HEIGHT = 960;
    private int mCameraId;
    private Camera mCamera;
    private Camera.PreviewCallback mPreviewCallback;
    private SurfaceTexture mSurfaceTexture;

    public CameraHelper(int cameraId) {
        mCameraId = cameraId;
    }

    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        mPreviewCallback = previewCallback;
        // The callback is kept for the next startPreview and applied at once if the camera is
        // already open.
        if (mCamera != null) mCamera.setPreviewCallback(previewCallback);
    }

    //打开摄像头并开始预览，已在预览时不处理
    public void startPreview() {
        if (mCamera != null) return;
        try {
            mCamera = Camera.open(mCameraId);
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            parameters.setPreviewSize(WIDTH, HEIGHT);
            mCamera.setParameters(parameters);
            // One SurfaceTexture is reused across reopenings, because the camera needs a preview
            // target before startPreview.
            if (mSurfaceTexture == null) mSurfaceTexture = new SurfaceTexture(11);
            mCamera.setPreviewTexture(mSurfaceTexture);
            mCamera.setPreviewCallback(mPreviewCallback);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "startPreview: ", e);
            // A failure anywhere releases whatever was opened and leaves mCamera null, so a later
            // startPreview tries again.
            stopPreview();
        }
    }

    //停止预览并释放摄像头
    public void stopPreview() {
        if (mCamera == null) return;
        // The callback is cleared first, so no frame arrives during or after release.
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    //前后摄像头切换
    public void switchCamera() {
        if (Camera.getNumberOfCameras() < 2) return;
        // Any id other than the back constant moves to back, so after one switch the helper
        // alternates between the two.
        mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        stopPreview();
        startPreview();
    }

    public int getCameraId() {
        return mCameraId;
    }

    public Camera getmCamera() {
        return mCamera;
    }
}
