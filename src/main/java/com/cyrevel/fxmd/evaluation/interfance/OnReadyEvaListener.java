/*
 * Callback passing a position, a DimensionInfoBean and a down flag.
 */
package com.cyrevel.fxmd.evaluation.interfance;

import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;

public interface OnReadyEvaListener {
    void onReadyEva(int pos, DimensionInfoBean dimensionInfoBean, boolean isDown);
}
