/*
 * A dialog for scoring one evaluation dimension of a class. It shows the dimension's title and
 * description, offers a plus/minus stepper bounded by the dimension's minimum and maximum score,
 * and on save posts the score with grade, honor and class data through Retrofit. The counter num
 * is shared by the two stepper handlers and saveRemark, which reads it at tap time. A successful
 * save shows a toast and dismisses; a failure shows a toast and keeps the dialog open for another
 * try.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornevik.utils.GsonUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.ClassRemarkPostBean;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassRemarkDetailDialog extends BaseDialog {
    private RelativeLayout rootView;
    private ImageView imgReduce;
    private ImageView imgPlus;
    private TextView  tvNum;
    private TextView  saveRemark;
    private TextView  tvTitle;
    private TextView  tvContent;
    private int       num;
    private ImageView imgClose;

    public ClassRemarkDetailDialog(Context context, DimensionInfoBean dimensionInfoBean, StudyConfigBean studyConfigBean, ClassBean classBean) {
        super(context, R.layout.dialog_class_remark_detail, R.style.DialogTheme);
        // The counter starts at minScore when it is positive and at 0 otherwise. With a minimum of
        // 2 it starts at 2; with a minimum of -3 it starts at 0 and can still be stepped down to
        // -3.
        if(dimensionInfoBean.getMinScore()>0){
            num=dimensionInfoBean.getMinScore();
        }else {
            num=0;
        }
        rootView = findViewById(R.id.content_view);
        imgReduce = findViewById(R.id.img_reduce);
        imgPlus = findViewById(R.id.img_plus);
        imgClose = findViewById(R.id.img_close);
        tvNum = findViewById(R.id.text_score);
        saveRemark = findViewById(R.id.save_remark);
        tvTitle = findViewById(R.id.text_title);
        tvContent = findViewById(R.id.text_context);
        tvNum.setText(num + "");


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is incremented first and rolled back if it passes the maximum. With
                // a maximum of 5 and num at 5, it becomes 6, the check fails, a toast shows, and
                // num returns to 5 with the display unchanged.
                num++;
                if (num > dimensionInfoBean.getMaxScore()) {
                    ToastUtils.show("当前已经达到最大值了");
                    num--;
                } else {
                    tvNum.setText(num + "");

                }
            }
        });
        imgReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the plus handler against getMinScore; the text is updated only when the
                // new value stays within range.
                num--;
                if (num < dimensionInfoBean.getMinScore()) {
                    ToastUtils.show("当前已经达到最小值了");
                    num++;
                } else {
                    tvNum.setText(num + "");
                }
            }
        });
        saveRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRemark(dimensionInfoBean, studyConfigBean, classBean);
            }
        });
        tvContent.setText(dimensionInfoBean.getEvalDesc());
        tvTitle.setText(dimensionInfoBean.getEvalTitle());


    }

    private void saveRemark(DimensionInfoBean dimensionInfoBean, StudyConfigBean studyConfigBean, ClassBean classBean) {
        // userBean is dereferenced below without a null check, so a stored user must exist when
        // saving.
        UserBean userBean = ShareUtils.getUserBean();
        ClassRemarkPostBean classRemarkPostBean = new ClassRemarkPostBean();
        classRemarkPostBean.setGrade(classBean.getGrade());
        classRemarkPostBean.setGradeName(classBean.getGradeName());
        classRemarkPostBean.setHonorCode(studyConfigBean.getHonorCode());
        classRemarkPostBean.setHonorName(studyConfigBean.getHonorName());
        // The single class and the single dimension score are each wrapped in a one-element list,
        // and the last EvalDetailBean argument is null.
        ClassRemarkPostBean.ClassListBean classListBean = new ClassRemarkPostBean.ClassListBean(classBean.getClassCode(), classBean.getClassName());
        List<ClassRemarkPostBean.ClassListBean> classListBeans = new ArrayList<>();
        classListBeans.add(classListBean);
        classRemarkPostBean.setClassList(classListBeans);
        ClassRemarkPostBean.EvalDetailBean evalDetailBean = new ClassRemarkPostBean.EvalDetailBean(dimensionInfoBean.getEvalCode(), dimensionInfoBean.getEvalTitle(), num, null);
        List<ClassRemarkPostBean.EvalDetailBean> evalDetailBeanList = new ArrayList<>();
        evalDetailBeanList.add(evalDetailBean);
        classRemarkPostBean.setEvalDetail(evalDetailBeanList);
        // The user and class fields are sent both as separate arguments and inside the JSON built
        // by GsonUtils from the post bean; enqueue runs the call asynchronously and reports to the
        // callbacks.
        RetrofitRequest.getInstance().getNormalRetrofit().saveClassEvalInfo(userBean.getUserId(), userBean.getUserName(), classBean.getClassCode(), classBean.getClassName(), classBean.getGrade(), classBean.getGradeName(), GsonUtils.objectToJson(classRemarkPostBean)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(@NotNull BaseResponseNew response) {
                ToastUtils.show("保存成功");
                dismiss();
            }

            @Override
            public void onFailed(int code, @NotNull String message) {
                // On failure the dialog and the current num remain, so the user can tap save
                // again.
                ToastUtils.show("保存失败，请稍后重试");
            }
        });
    }
}
