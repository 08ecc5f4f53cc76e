/* Stand-in for the native (JNI, OpenCV) face detector of AiFaceActivity, whose library is not part
 * of this project: it keeps the cascade path, preview surface and latest preview frame, but detects
 * nothing, so faceCallBack is never called and the screen takes its photo with its button. */
package com.cyrevel.fxmd.evaluation.activity.aiface;

import android.view.Surface;

public class OpencvJni {

    public interface CreamFaceCallBack {
        void faceCallBack(byte[] data, int top, int left, int right, int bottom);
    }

    private final CreamFaceCallBack callBack;
    private String cascadePath;
    private Surface surface;
    private byte[] lastFrame;
    private int frameWidth;
    private int frameHeight;
    private int cameraId;

    public OpencvJni(CreamFaceCallBack callBack) {
        this.callBack = callBack;
    }

    /** Path of the face cascade file the detector would load. */
    public void init(String cascadePath) {
        this.cascadePath = cascadePath;
    }

    /** Surface the detector would draw its preview on. */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** One NV21 preview frame; kept as the latest, not examined. */
    public void postData(byte[] nv21, int w, int h, int cameraId) {
        this.lastFrame = nv21;
        this.frameWidth = w;
        this.frameHeight = h;
        this.cameraId = cameraId;
    }
}
