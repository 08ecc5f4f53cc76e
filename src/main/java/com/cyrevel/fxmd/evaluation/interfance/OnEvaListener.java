/*
 * Callback reporting evaluated data, a video-evaluation flag and a position.
 */
package com.cyrevel.fxmd.evaluation.interfance;

public interface OnEvaListener {
    void onEva(Object data, boolean isVideoEva, int pos);
}
