/*
 * Lets EvaModel report the result of saving an evaluation and the good and bad option lists it
 * built to its owner.
 */
package com.cyrevel.fxmd.evaluation.model;

import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;

import java.util.List;

public interface EvaCallback {
    void onEvaSuccess(DimensionInfoBean dimensionOptionsBean, boolean good);

    void onEvaError();

    void onGetEvaList(List<DimensionInfoBean> goodList, List<DimensionInfoBean> badList);
}
