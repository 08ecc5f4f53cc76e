/* Stand-in for the native (JNI, OpenCV) face detector of AiFaceActivity, whose library is not part
 * of this project: it detects nothing, so faceCallBack is never called and the screen takes its
 * photo with its button. The callback, cascade path, preview surface and frames it is given are
 * accepted and ignored. */
package com.cyrevel.fxmd.evaluation.activity.aiface;

import android.view.Surface;

public class OpencvJni {

    public interface CreamFaceCallBack {
        void faceCallBack(byte[] data, int top, int left, int right, int bottom);
    }

    public OpencvJni(CreamFaceCallBack callBack) {
    }

    /** Path of the face cascade file the detector would load. */
    public void init(String cascadePath) {
    }

    /** Surface the detector would draw its preview on. */
    public void setSurface(Surface surface) {
    }

    /** One NV21 preview frame, which the detector would examine. */
    public void postData(byte[] nv21, int w, int h, int cameraId) {
    }
}
