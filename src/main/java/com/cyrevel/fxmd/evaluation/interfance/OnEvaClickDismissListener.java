/*
 * Single no-argument callback; implementers receive no data about the dismissal.
 */
package com.cyrevel.fxmd.evaluation.interfance;

/**
 * 点击结束评价
 */
public interface OnEvaClickDismissListener {
    void onEvaClickDismiss();
}
