/*
 * Loads evaluation options for a class and saves daily evaluations, reporting back through the
 * EvaCallback given to the constructor. queryDailyEvaOptions fetches the options and splits every
 * dimension found under every honor into a good list and a bad list before calling onGetEvaList.
 * evaDailyEva posts an already built evaluation and echoes the chosen dimension and its good flag
 * back through onEvaSuccess, or calls onEvaError.
 */
package com.cyrevel.fxmd.evaluation.model;

import android.text.TextUtils;

import com.lornevik.widget.utils.EvaShareUtils;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;
import com.cyrevel.fxmd.evaluation.bean.EvaOptionBean;
import com.cyrevel.fxmd.evaluation.bean.HonorInfoBean;
import com.cyrevel.fxmd.evaluation.bean.IMainBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.RetrofitService;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class EvaModel {
    public static final String TAG = "EvaModel";
    private RetrofitService mRetrofit;
    private EvaCallback mCallback;

    public EvaModel(EvaCallback callback) {
        this.mCallback = callback;
        mRetrofit = RetrofitRequest.getInstance().getNormalRetrofit();
    }

    public void queryStandardEvaOptions(EvaOptionBean evaOptionBean) {
        // The option bean is passed to EvaShareUtils as its toString text; the value returned is
        // not used here.
        EvaShareUtils.getEvalOptions(evaOptionBean.toString());
    }

    public void queryCustomsEvaOptions(IMainBean iMainBean) {

    }

    /**
     * evaInfo and stuInfo are posted unchanged, so callers such as EvaPresenter must build them
     * first.
     */
    public void evaDailyEva(String evaInfo, String stuInfo, String taskId, DimensionInfoBean dimensionOptionsBean, boolean good) {
        Call<BaseResponseNew> call = mRetrofit.saveDailyStudentEvalInfo(evaInfo, stuInfo, taskId);
        call.enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(@NotNull BaseResponseNew baseResponseNew) {
                mCallback.onEvaSuccess(dimensionOptionsBean, good);
            }

            @Override
            public void onFailed(int responseCode, @NotNull String message) {
                mCallback.onEvaError();
            }
        });
    }

    public void queryDailyEvaOptions(ClassBean classBean, final StudyConfigBean studyConfigBean) {
        // The evaluation type is always EVA_TYPE_RATION; scene, honor type and honor code come
        // from the caller's config bean.
        Call<BaseResponseNew<StudyConfigBean>> call = RetrofitRequest.getInstance().getNormalRetrofit()
                .getDimensionInfoListByDaily(classBean.getClassCode()
                        , studyConfigBean.getHonorScene()
                        , StudyConfigBean.EVA_TYPE_RATION
                        , classBean.getGrade(), studyConfigBean.getHonorType()
                        , studyConfigBean.getHonorCode());
        call.enqueue(new BaseCallback<BaseResponseNew<StudyConfigBean>>() {
            @Override
            public void onSuccess(@NotNull BaseResponseNew<StudyConfigBean> studyConfigBeanBaseResponseNew) {
                // This local shadows the studyConfigBean parameter, so from here on it refers to
                // the server's response data.
                StudyConfigBean studyConfigBean = studyConfigBeanBaseResponseNew.getData();
                List<HonorInfoBean> honorInfoBeanList = studyConfigBean.getHonorInfoVoList();
                List<DimensionInfoBean> good = new ArrayList<>();
                List<DimensionInfoBean> bad = new ArrayList<>();
                // A null honor list or a null dimension list is skipped, so onGetEvaList may
                // receive two empty lists.
                if (honorInfoBeanList != null) {
                    for (int j = 0; j < honorInfoBeanList.size(); j++) {
                        HonorInfoBean honorInfoBean = honorInfoBeanList.get(j);
                        List<DimensionInfoBean> dimensionInfoBeanList = honorInfoBean.getDimensionInfoVoList();
                        if (dimensionInfoBeanList != null)
                            for (int k = 0; k < dimensionInfoBeanList.size(); k++) {
                                DimensionInfoBean dimensionInfoBean = dimensionInfoBeanList.get(k);
                                // TextUtils.equals accepts nulls, so a dimension with no classify
                                // value does not throw here.
                                if (TextUtils.equals(dimensionInfoBean.getEvalClassify(), StudyConfigBean.EVA_CLASSIFY_GOOD)) {
                                    good.add(dimensionInfoBean);
                                } else if (TextUtils.equals(dimensionInfoBean.getEvalClassify(), StudyConfigBean.EVA_CLASSIFY_BAD)) {
                                    bad.add(dimensionInfoBean);
                                } else {
                                    // Dimensions whose classify is neither the good nor the bad
                                    // value, for example null, are added to both lists and so
                                    // appear under both.
                                    good.add(dimensionInfoBean);
                                    bad.add(dimensionInfoBean);
                                }
                            }
                    }
                }
                // The same DimensionInfoBean objects are shared between the two lists, not copied.
                mCallback.onGetEvaList(good, bad);
            }

            @Override
            public void onFailed(int responseCode, @NotNull String message) {

            }
        });

    }

}
