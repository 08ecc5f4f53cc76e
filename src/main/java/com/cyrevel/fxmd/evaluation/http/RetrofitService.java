/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, so Retrofit can generate
 * the client that builds each request from the annotations. The endpoints cover app version
 * checks, login, logout and access tokens, the QiNiu token, feedback, schools, classes, users,
 * students and face data, the commodity shop and score orders, reports, honor rankings, and
 * student and class evaluations. A caller gets a Call object from a method and must execute or
 * enqueue it before anything is sent. The result is unwrapped by the response type named in that
 * Call. One of these types is BaseResponseNew, and its variants are used for single items, lists,
 * paged lists and nested list beans.
 */
package com.cyrevel.fxmd.evaluation.http;

import com.lornevik.update.UpdateBean;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.ClassReportBean;
import com.cyrevel.fxmd.evaluation.bean.ClassSoreBean;
import com.cyrevel.fxmd.evaluation.bean.EvalInfoDetailBean;
import com.cyrevel.fxmd.evaluation.bean.EvalInfoStudentDetailBean;
import com.cyrevel.fxmd.evaluation.bean.ExchangeBean;
import com.cyrevel.fxmd.evaluation.bean.ExchangeOrderBean;
import com.cyrevel.fxmd.evaluation.bean.ExchangeTypeBean;
import com.cyrevel.fxmd.evaluation.bean.FeedBackTypeBean;
import com.cyrevel.fxmd.evaluation.bean.GradeBean;
import com.cyrevel.fxmd.evaluation.bean.RankBean;
import com.cyrevel.fxmd.evaluation.bean.RankShowStudentBean;
import com.cyrevel.fxmd.evaluation.bean.RemarkBean;
import com.cyrevel.fxmd.evaluation.bean.RemarkContentBean;
import com.cyrevel.fxmd.evaluation.bean.RemarkResultDailyBean;
import com.cyrevel.fxmd.evaluation.bean.RemarkStudentListBean;
import com.cyrevel.fxmd.evaluation.bean.StudentInfoBean;
import com.cyrevel.fxmd.evaluation.bean.StudentPieLabelBean;
import com.cyrevel.fxmd.evaluation.bean.StudentRemarkDetailBean;
import com.cyrevel.fxmd.evaluation.bean.StudentReportBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.response.BaseListBeanNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseListPageResponseNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseListResponseNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseQiNiuResponse;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitService {

    /**
     * core
     */
    /*校验更新*/
    @FormUrlEncoded
    @POST("app/getLastVersion")
    Call<BaseResponseNew<UpdateBean>>
    checkVersion(@Field("appType") String appType);

    /*退出登录*/
    @FormUrlEncoded
    @POST("core/oauth/logout")
    Call<BaseResponseNew>
    logout(@Field("nullStr") String nullStr);

    /*获取七牛云token*/
    @GET("core/file/getQiNiuAccessToken")
    Call<BaseQiNiuResponse> getQiNiuAccessToken();

    /*提交反馈意见*/
    @FormUrlEncoded
    @POST("appQuestion/submit")
    Call<BaseResponseNew>
    submitFeedBack(@Field("userId") int userId, @Field("userName") String userName, @Field("schoolName") String schoolName, @Field("questionType") String questionType,
                   @Field("questionDes") String questionDes, @Field("imges") String imges);

    /*反馈意见类型*/
    @FormUrlEncoded
    @POST("appQuestion/getAllStatus")
    Call<BaseListResponseNew<FeedBackTypeBean>> getFeedBackType(@Field("userId") String userId);

    /*获取年级列表*/
    @FormUrlEncoded
    @POST("core/school/getGradeList")
    Call<BaseListResponseNew<GradeBean>> getGradeList(@Field("nullStr") String nullStr);

    /*获取班级列表详情--班级管理*/
    @GET("core/school/getClassInfoList")
    Call<BaseListPageResponseNew<ClassBean>> getClassInfoList(@Query("grade") String grade, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*获取班级详情*/
    @GET("core/school/getClassInfo")
    Call<BaseResponseNew<ClassBean>> getClassInfo(@Query("classCode") String classCode, @Query("grade") int grade);

    /*修改班级详情*/
    @FormUrlEncoded
    @POST("core/school/updateClassInfo")
    Call<BaseResponseNew>
    updateClassInfo(@Field("id") int id, @Field("classIcon") String classIcon, @Field("classSlogan") String classSlogan, @Field("otherName") String otherName);

    /*获取班级列表--班级管理*/
    @GET("core/teacher/getAllClassListByTeacher")
    Call<BaseListResponseNew<GradeBean>> getAllClassListByTeacher();

    /*获取班级列表--年级*/
    @GET("core/teacher/getClassListByTeacher")
    Call<BaseListResponseNew<GradeBean>> getClassListByTeacher(@Query("userId") String userId, @Query("userType") String userType);

    /*根据班级code获取老师列表--班级管理*/
    @GET("core/teacher/getTeacherListByClassCode")
    Call<BaseListResponseNew<UserBean>> getTeacherListByClassCode(@Query("classCode") String classCode);

    /*修改密码*/
    @FormUrlEncoded
    @POST("core/user/updatePwd")
    Call<BaseResponseNew>
    updatePwd(@Field("id") int id, @Field("newPwd") String newPwd, @Field("oldPwd") String oldPwd, @Field("userCode") String userCode);

    /*获取用户信息-id*/
    @GET("core/user/getUserInfoById")
    Call<BaseResponseNew<UserBean>> getUserInfoById(@Query("userId") String userId);

    /*修改用户信息*/
    @FormUrlEncoded
    @POST("core/user/updateUserInfo")
    Call<BaseResponseNew>
    updateUserInfo(@Field("id") int id, @Field("userLogo") String userLogo, @Field("userSex") String userSex, @Field("idno") String idno, @Field("mobile") String mobile);

    /*获取用户信息-编号*/
    @GET("core/user/getUserInfoByCode")
    Call<BaseResponseNew<UserBean>> getUserInfoByCode(@Query("userCode") String userCode);

    /*获取学员列表*/
    @GET("core/student/getStudentInfoList")
    Call<BaseListPageResponseNew<UserBean>> getStudentInfoList(@Query("classCode") String classCode, @Query("grade") String grade, @Query("userName") String userName, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*更新学员人脸信息*/
    @FormUrlEncoded
    @POST("core/student/updateStudentFaceUrl")
    Call<BaseResponseNew>
    updateStudentFaceUrl(@Field("faceUrl") String url, @Field("userId") String studentId);

    /*人脸识别*/
    @GET("core/student/faceScan")
    Call<BaseResponseNew<StudentInfoBean>> getFaceScan(@Query("faceUrl") String faceUrl, @Query("userId") String userIds);

    /*获取访问令牌*/
    @FormUrlEncoded
    @POST("core/oauth/accessToken")
    Call<BaseResponseNew<String>>
    accessToken(@Field("operatorId") String operatorId, @Field("accessKey") String accessKey, @Field("deviceId") String deviceId);

    /*教师登录*/
    @FormUrlEncoded
    @POST("core/oauth/login")
    Call<BaseResponseNew<UserBean>>
    login(@Field("userCode") String userCode, @Field("userPwd") String userPwd);

    /*老师任务*/
    @GET("core/teacher/getTeacherTaskList")
    Call<BaseListResponseNew<ClassBean>> getTeacherTaskList(@Query("userId") String userId);

    /*保存每日评课信息*/
    @FormUrlEncoded
    @POST("business/clseval/saveClassEvalInfo")
    Call<BaseResponseNew>
    saveClassEvalInfo(@Field("userId") String userId,
                      @Field("userName") String userName, @Field("classCode") String classCode,
                      @Field("className") String className, @Field("grade") int grade,
                      @Field("gradeName") String gradeName, @Field("evalInfos") String evalInfos);

    /*商城商品查询*/
    @GET("core/commodity/getCommodityInfoList")
    Call<BaseListPageResponseNew<ExchangeBean>> getCommodityInfoList(@Query("classCode") String classCode, @Query("userId") String userId, @Query("grade") String grade, @Query("keyword") String keyword, @Query("scope") String scope, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*获取商品分类字典列表*/
    @GET("core/commodity/getDictionaryList")
    Call<BaseListResponseNew<ExchangeTypeBean>> getDictionaryList();

    /*保存商城商品*/
    @FormUrlEncoded
    @POST("core/commodity/saveCommodityInfo")
    Call<BaseResponseNew>
    saveCommodityInfo(@Field("operator") String operator,
                      @Field("id") String id, @Field("title") String title, @Field("price") int price,
                      @Field("unit") String unit, @Field("totalNum") int totalNum, @Field("attachUrl") String
                              attachUrl, @Field("classify") String classify, @Field("scope") String scope,
                      @Field("grades") String grades, @Field("classCodes") String classCodes);

    /*商城商品状态*/
    @FormUrlEncoded
    @POST("core/commodity/updateCommodityStatus")
    Call<BaseResponseNew>
    updateCommodityStatus(@Field("editor") String editor, @Field("id") int id, @Field("status") int status);

    /*我的兑换*/
    @GET("core/order/getUserScoreOrderList")
    Call<BaseListPageResponseNew<ExchangeOrderBean>> getUserScoreOrderList(@Query("userId") String userId, @Query("classCodes") String classCodes, @Query("checkStatus") String checkStatus, @Query("keyword") String keyword, @Query("commodityId") String commodityId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*更新订单状态*/
    @FormUrlEncoded
    @POST("core/order/updateScoreOrderStatus")
    Call<BaseResponseNew>
    updateScoreOrderStatus(@Field("checkUserId") String checkUserId, @Field("checkStatus") String status, @Field("scoreOrderId") int scoreOrderId);

    /**
     * 报表
     */

    /*活跃老师数*/
    @GET("business/report/getActiveTeacherNumList")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getActiveTeacherNumList(@Query("classCode") String classCode, @Query("grade") String grade, @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*班级评价详情*/
    @GET("business/report/getClassEvalCommentDetail")
    Call<BaseResponseNew<BaseListBeanNew<EvalInfoDetailBean>>> getClassEvalCommentDetail(@Query("classCode") String classCode, @Query("honorCode") String honorCode, @Query("evalCode") String evalCode, @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*班级评价排行*/
    @GET("business/report/getClassRankingList")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getClassRankingList(@Query("grade") String grade, @Query("honorCode") String honorCode, @Query("evalCode") String evalCode, @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*班级评价数据统计*/
    @GET("business/report/getClassStatByPie")
    Call<BaseListResponseNew<ClassReportBean>> getClassStatByPie(@Query("classCode") String classCode, @Query("grade") String grade, @Query("honorCode") String honorCode,
                                                                 @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /*学员评价数统计*/
    @GET("business/report/getStudentEvalCountRankingList")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getStudentEvalCountRankingList(@Query("classCode") String classCode, @Query("grade") String grade, @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*学生学科总得分*/
    @GET("business/report/getStudentScoreRankingList")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getStudentScoreRankingList(@Query("classCode") String classCode, @Query("grade") String grade, @Query("honorCode") String honorCode, @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*老师活跃天数*/
    @GET("business/report/getTeacherActiveDayList")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getTeacherActiveDayList(@Query("classCode") String classCode, @Query("grade") String grade, @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*单课课评详情*/
    @GET("business/clseval/getSingleClassEvalDetail")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getSingleClassEvalDetail(@Query("classCode") String classCode, @Query("evalCode") String evalCode, @Query("honorCode") String honorCode);

    /*获取评语列表*/
    @GET("business/report/getEvalCommentListByStudentId")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getEvalCommentListByStudentId(@Query("studentId") String studentId, @Query("frequency") String frequency, @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /*学生评价数据统计*/
    @GET("business/report/getStudentEvalReport")
    Call<BaseListResponseNew<StudentPieLabelBean>> getStudentEvalReport(@Query("studentId") String studentId, @Query("classCode") String classCode, @Query("grade") String grade,
                                                                        @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /*评课详情列表*/
    @GET("business/report/getEvalDetailListByStudentId")
    Call<BaseListResponseNew<EvalInfoStudentDetailBean>> getEvalDetailListByStudentId(@Query("studentId") String studentId, @Query("evalCode") String evalCode, @Query("evalScene") String evalScene, @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /*学生评课统计详情*/
    @GET("business/report/getStudentEvalReportDetail")
    Call<BaseResponseNew<StudentRemarkDetailBean>> getStudentEvalReportDetail(@Query("studentId") String studentId, @Query("classCode") String classCode, @Query("grade") String grade, @Query("honorCode") String honorCode,
                                                                              @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /*学员报表信息列表*/
    @GET("business/report/getStudentReportList")
    Call<BaseListResponseNew<StudentReportBean>> getStudentReportList(@Query("classCode") String classCode, @Query("grade") String grade,
                                                                      @Query("schoolYear") String schoolYear, @Query("schoolTerm") String schoolTerm, @Query("startDate") String startDate, @Query("endDate") String endDate);


    /*荣誉排行*/
    @GET("business/honor/getHonorRankList")
    Call<BaseListPageResponseNew<RankBean>> getHonorRankList(@Query("honorType") String honorType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*班级表现次数排行*/
    @GET("business/honor/getClassHonorList")
    Call<BaseListPageResponseNew<RankShowStudentBean>> getClassHonorList(@Query("grade") String grade, @Query("isHonor") String isHonor, @Query("honorId") String honorId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*学生荣誉列表*/
    @GET("business/honor/getUserHonorList")
    Call<BaseListPageResponseNew<RankShowStudentBean>> getUserHonorList(@Query("classCode") String classCode, @Query("grade") String grade, @Query("honorId") String honorId, @Query("isHonor") String isHonor, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*
     * 学科评价
     * */
    /*保存学生课堂评价*/
    @FormUrlEncoded
    @POST("business/eval/saveStudentEvalComment")
    Call<BaseResponseNew>
    saveStudentEvalComment(@Field("evalInfos") String infos, @Field("students") String students, @Field("taskId") String taskId);

    /*获取评价评语列表*/
    @GET("business/eval/getEvalCommentInfoList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkContentBean>>> getEvalCommentInfoList(@Query("classify") String classify, @Query("disciplineCode") String disciplineCode, @Query("keyword") String keyword, @Query("userId") String userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*获取每日评价列表*/
    @GET("business/eval/getDimensionInfoListByDaily")
    Call<BaseResponseNew<StudyConfigBean>> getDimensionInfoListByDaily(@Query("classCode") String classCode, @Query("evalScene") String evalScene, @Query("evalType") String evalType, @Query("grade") int grade
            , @Query("honorType") String honorType, @Query("honorCode") String honorCode);


    /*统计每日评课例表*/
    @GET("business/eval/getStudentEvalDailyListByTerm")
    Call<BaseResponseNew<ClassSoreBean>> getStudentEvalDailyListByTerm(@Query("classCode") String classCode, @Query("grade") int grade, @Query("honorCode") String honorCode);

    /*每日评课例表*/
    @GET("business/eval/getStudentEvalDailyListByToday")
    Call<BaseResponseNew<ClassBean>> getStudentEvalDailyListByToday(@Query("classCode") String classCode, @Query("grade") int grade, @Query("evalScene") String evalScene,
                                                                    @Query("evalType") String evalType, @Query("honorCode") String honorCode, @Query("studentId") String studentId);


    /*教师课堂评价应用列表*/
    @GET("business/eval/getEvalCommentStudentList")
    Call<BaseResponseNew<RemarkStudentListBean>> getEvalCommentStudentList(@Query("classCode") String classCode, @Query("taskId") String taskId);

    /*保存课堂评价*/
    @FormUrlEncoded
    @POST("business/eval/saveStudentEvalTask")
    Call<BaseResponseNew>
    saveStudentEvalTask(@Field("evalInfos") String infos, @Field("students") String students, @Field("taskId") String taskId);

    /*学员课评详情*/
    @GET("business/eval/getStudentEvalTaskList")
    Call<BaseResponseNew<ClassBean>> getStudentEvalTaskList(@Query("honorCode") String honorCode, @Query("studentId") String studentId, @Query("taskId") String taskId);

    /*学员每日评课详情*/
    @GET("business/eval/getStudentEvalCommentList")
    Call<BaseResponseNew<ClassBean>> getStudentEvalCommentList(@Query("classCode") String classCode, @Query("studentId") String studentId, @Query("taskId") String taskId);

    /*获取荣誉信息列表*/
    @GET("business/eval/getEvalHonorInfoList")
    Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> getEvalHonorInfoList(@Query("honorScene") String honorScene, @Query("honorType") String honorType, @Query("pageNum") int pageNum,
                                                                                 @Query("pageSize") int pageSize, @Query("disciplineCode") String disCode, @Query("honorPcode") String honorPcode);

    /*课评统计*/
    @GET("business/eval/getEvalDailyStudentListByToday")
    Call<BaseResponseNew<ClassBean>> getEvalDailyStudentListByToday(@Query("classCode") String classCode, @Query("honorCode") String honorCode);

    /*保存每日评课评价*/
    @FormUrlEncoded
    @POST("business/eval/saveDailyStudentEvalInfo")
    Call<BaseResponseNew>
    saveDailyStudentEvalInfo(@Field("evalInfos") String infos, @Field("students") String students, @Field("taskId") String taskId);

    /*获取课评配置信息(单课)*/
    @GET("business/eval/getDimensionInfoListByRation")
    Call<BaseResponseNew<StudyConfigBean>> getDimensionInfoListByRation(@Query("honorCode") String honorCode, @Query("taskId") String taskId);

    /*获取评课任务列表*/
    @GET("business/eval/getEvalTaskInfoList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkBean>>> getEvalTaskInfoList(@Query("teacherId") String teacherId, @Query("userType") String userType, @Query("classCode") String classCode, @Query("disciplineName") String disciplineName, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("taskFrequency") String type, @Query("taskType") String taskType, @Query("grade") String grade, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*获取评课任务 学生列表*/
    @GET("business/eval/getEvalTaskStudentList")
    Call<BaseResponseNew<RemarkStudentListBean>> getEvalTaskStudentList(@Query("classCode") String classCode, @Query("taskId") String taskId);

    /*获取老师所有评价详情：每日 任务 评语*/
    @GET("business/clseval/getTeacherClassEvalDetailList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>> getTeacherClassEvalDetailList(@Query("teacherId") String teacherId, @Query("pageNum") int pageNum,
                                                                                                 @Query("pageSize") int pageSize);

    /*获取老师每日评价详情*/
    @GET("business/eval/getTeacherDailyEvalDetailList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>> getTeacherDailyEvalDetailList(@Query("teacherId") String teacherId, @Query("pageNum") int pageNum,
                                                                                                 @Query("pageSize") int pageSize);

    /*获取教师课堂评价信息*/
    @GET("business/eval/getTeacherTaskEvalDetailList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>> getTeacherTaskEvalDetailList(@Query("teacherId") String teacherId, @Query("pageNum") int pageNum,
                                                                                               @Query("pageSize") int pageSize);

    /*获取教师评语评价信息*/
    @GET("business/eval/getTeacherCommentEvalDetailList")
    Call<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>> getTeacherCommentEvalDetailList(@Query("teacherId") String teacherId, @Query("pageNum") int pageNum,
                                                                                                   @Query("pageSize") int pageSize);


}
