/*
 * Fetches one class's details, its teachers and its students over Retrofit, and hands each result
 * or failure to the IClassListModel given to the constructor. The three requests are independent
 * and may be started in any order. Each runs asynchronously through enqueue and reports to its own
 * pair of success and error callbacks on the listener.
 */
package com.cyrevel.fxmd.evaluation.model;

import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.RetrofitService;
import com.cyrevel.fxmd.evaluation.http.response.BaseListPageResponseNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseListResponseNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.view.IClassListModel;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class ClassListModel {
    private RetrofitService retrofitService;
    private IClassListModel iClassListModel;

    public ClassListModel(IClassListModel iClassListModel) {
        // The service comes from the shared RetrofitRequest instance and is reused by all three
        // requests.
        retrofitService = RetrofitRequest.getInstance().getNormalRetrofit();
        this.iClassListModel = iClassListModel;
    }

    public void getClassInfo(ClassBean classBean) {
        // The class is identified by both its class code and its grade.
        Call<BaseResponseNew<ClassBean>> call = retrofitService.getClassInfo(classBean.getClassCode(), classBean.getGrade());
        call.enqueue(new BaseCallback<BaseResponseNew<ClassBean>>() {
            @Override
            public void onSuccess(@NotNull BaseResponseNew<ClassBean> classBeanBaseResponseNew) {
                // Only the data payload is passed on, so the listener receives whatever getData
                // returns, including null.
                iClassListModel.onGetClassBean(classBeanBaseResponseNew.getData());
            }

            @Override
            public void onFailed(int responseCode, @NotNull String message) {
                // The response code and message are dropped; the listener only learns that the
                // request failed.
                iClassListModel.getClassInfoError();
            }
        });
    }

    public void getTeacherList(ClassBean classBean) {
        Call<BaseListResponseNew<UserBean>> call = retrofitService.getTeacherListByClassCode(classBean.getClassCode());
        call.enqueue(new BaseCallback<BaseListResponseNew<UserBean>>() {
            @Override
            public void onSuccess(@NotNull BaseListResponseNew<UserBean> baseListResponse) {
                iClassListModel.onGetTeacherList(baseListResponse.getData());
            }

            @Override
            public void onFailed(int responseCode, @NotNull String message) {
                iClassListModel.getTeacherListError();
            }
        });
    }

    public void getStudentList(ClassBean classBean) {
        // The two nulls leave the extra filters unset, and the request asks for page 1 with a page
        // size of 1000, so only the first 1000 students come back.
        Call<BaseListPageResponseNew<UserBean>> call = retrofitService.getStudentInfoList(classBean.getClassCode(), null, null, 1, 1000);
        call.enqueue(new BaseCallback<BaseListPageResponseNew<UserBean>>() {
            @Override
            public void onSuccess(@NotNull BaseListPageResponseNew<UserBean> userBeanBaseListPageResponseNew) {
                // Only the records of the first page reach the listener; paging details in the
                // response are not used.
                iClassListModel.onGetStudentList(userBeanBaseListPageResponseNew.getData().getRecords());
            }

            @Override
            public void onFailed(int responseCode, @NotNull String message) {
                iClassListModel.getStudentListError();
            }
        });
    }

}
