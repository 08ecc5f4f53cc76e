/*
 * Joins an EvaView to an EvaModel: view requests go to the model, and the model's EvaCallback
 * results are forwarded to the view one to one. Because the presenter passes itself to the model
 * at construction, each model result returns here before reaching the view. Before saving an
 * evaluation it cleans the student id string and builds the posted student and evaluation
 * payloads.
 */
package com.cyrevel.fxmd.evaluation.model;

import android.text.TextUtils;

import com.lornevik.utils.DataTransUtils;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.view.EvaView;

import java.util.List;

public class EvaPresenter implements EvaCallback {

    private EvaView mView;
    private EvaModel mModel;

    public EvaPresenter(EvaView view) {
        this.mView = view;
        this.mModel = new EvaModel(this);
    }


    @Override
    public void onEvaSuccess(DimensionInfoBean dimensionOptionsBean, boolean good) {
        mView.onEvaSuccess(dimensionOptionsBean, good);
    }

    @Override
    public void onEvaError() {
        mView.onEvaError();
    }

    @Override
    public void onGetEvaList(List<DimensionInfoBean> good, List<DimensionInfoBean> bad) {
        mView.showEvaList(good, bad);
    }

    public void queryEvaType(ClassBean classBean, StudyConfigBean studyConfigBean) {
        mModel.queryDailyEvaOptions(classBean,studyConfigBean);
    }

    public void evaStudentOrClass(String stuId, StudyConfigBean studyConfigBean, DimensionInfoBean dimensionOptionsBean, ClassBean classBean, boolean good) {
        // One trailing comma is removed, for example "12,34," becomes "12,34"; a null or empty id
        // is passed on as is.
        if (!TextUtils.isEmpty(stuId) && stuId.endsWith(",")) {
            stuId = stuId.substring(0, stuId.length() - 1);
        }
        String studentInfo = DataTransUtils.getPostStudentInfo(classBean.getClassName(), classBean.getClassCode(), classBean.getGradeName(), classBean.getGrade(), stuId);
        // The good flag picks which classify value is written into the evaluation payload.
        String evalInfo = DataTransUtils.getPostEvalInfo(studyConfigBean, dimensionOptionsBean, good ? StudyConfigBean.EVA_CLASSIFY_GOOD : StudyConfigBean.EVA_CLASSIFY_BAD);
        // The task id is sent as an empty string for these daily evaluations.
        mModel.evaDailyEva(evalInfo, studentInfo, "", dimensionOptionsBean, good);
    }
}
