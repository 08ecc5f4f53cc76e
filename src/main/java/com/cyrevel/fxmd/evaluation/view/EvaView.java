/*
 * Callbacks reporting evaluation results: the good and bad dimension lists, a failure, or one
 * successful evaluation.
 */
package com.cyrevel.fxmd.evaluation.view;

import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;

import java.util.List;

public interface EvaView {
    void showEvaList(List<DimensionInfoBean> goodList, List<DimensionInfoBean> badList);
    void onEvaError();
    void onEvaSuccess(DimensionInfoBean dimensionInfo, boolean good);
}
