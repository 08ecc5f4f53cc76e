/*
 * Lets a teacher edit a class's logo, nickname and slogan, starting from the ClassBean passed in
 * the intent, and saves them through updateClassInfo. A snapshot of the starting values is
 * compared with the current ones, so a save with no changes is refused. A logo picked through
 * MediaManger arrives in onGetRes as a local path. On save it is first uploaded with QiNiuManger,
 * and the save then runs again with the returned net path. On success, the matching classes in the
 * cached user bean are updated and stored, RESULT_OK is set and the screen closes.
 */
package com.cyrevel.fxmd.evaluation.activity.classInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.manager.MediaManger;
import com.cyrevel.fxmd.evaluation.manager.QiNiuManger;
import com.cyrevel.fxmd.evaluation.utils.DialogUtils;
import com.cyrevel.fxmd.evaluation.utils.BroadCastUtils;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;
import com.cyrevel.fxmd.evaluation.widget.ChoiceLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class UpdateClassInfoActivity extends BaseActivity implements MediaManger.OnGetMediaResListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.lornevik.imageselect.R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.class_logo)
    ImageView classLogo;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.re_choice_img)
    RelativeLayout reChoiceImg;
    @BindView(R.id.class_name)
    ChoiceLayout className;
    @BindView(R.id.nike_name)
    ChoiceLayout nikeName;
    @BindView(R.id.class_sign)
    ChoiceLayout classSign;
    /**
     * Created on the first tap of re_choice_img and registered with this activity as its result
     * listener.
     */
    private MediaManger mediaManger;
    /**
     * Holds either a remote address starting with "http" or a local file path from the picker;
     * commitData uses that prefix to choose between sending directly and uploading first.
     */
    private String logoUrl = "";
    private ClassBean classBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_class_info);
        ButterKnife.bind(this);
        // initView must run before initData, because initView reads classBean from the intent and
        // initData then dereferences it.
        initView();
        initData();
    }

    /**
     * Snapshot of icon + nickname + slogan as the form starts, joined with line breaks; for icon
     * "p", nickname "A" and slogan "B" it is "p\nA\nB". commitData compares it against the same
     * join of the current values.
     */
    private String oriInfo;

    private void initData() {
        oriInfo = logoUrl + "\n" + nikeName.getValue() + "\n" + classSign.getValue();
    }

    private void initView() {
        tvMenu.setText("保存");
        tvMenu.setVisibility(View.VISIBLE);
        actionBarTitle.setText("班级信息");

        classBean = getIntent().getParcelableExtra("class_bean");
        // The class name is only shown; commitData never sends it.
        className.setValue(TextUtils.isEmpty(classBean.getClassName()) ? "" : classBean.getClassName());
        classSign.setValue(TextUtils.isEmpty(classBean.getClassSlogan()) ? "" : classBean.getClassSlogan());
        nikeName.setValue(TextUtils.isEmpty(classBean.getOtherName()) ? "" : classBean.getOtherName());
        logoUrl = classBean.getClassIcon();
        // The error drawable appears when the icon cannot be loaded, and the circle transform
        // crops the image round.
        Glide.with(this)
                .load(classBean.getClassIcon())
                .error(R.drawable.icon_class_2)
                .transform(new BitmapCircleTransformation())
                .into(classLogo);
    }

    //保存数据
    private boolean isLoading;

    /**
     * isLoading is set at entry and stays true through an upload and the request that follows.
     * tv_menu refuses a second save until the success, failure or upload-error path resets it, or
     * until the unchanged check returns early.
     */
    private void commitData() {
        isLoading = true;
        if (TextUtils.equals(oriInfo, logoUrl + "\n" + nikeName.getValue() + "\n" + classSign.getValue())) {
            ToastUtils.show("没有修改,不需要保存!");
            isLoading = false;
            return;
        }
        // An empty logo, or one starting with "http", needs no upload and goes straight to the
        // request; any other value is treated as a local file.
        if (TextUtils.isEmpty(logoUrl) || logoUrl.startsWith("http")) {
            showLoading("班级信息更新中...");
            final String nikeNameStr = nikeName.getValue();
            final String classSignStr = classSign.getValue();
            // Arguments go in the order id, logo, slogan, nickname. The values are captured as
            // finals so the callback stores exactly what was sent.
            RetrofitRequest.getInstance().getNormalRetrofit()
                    .updateClassInfo(classBean.getId(), logoUrl, classSignStr, nikeNameStr)
                    .enqueue(new BaseCallback<BaseResponseNew>() {
                        @Override
                        public void onSuccess(@NotNull BaseResponseNew response) {
                            isLoading=false;
                            dismissLoading();
                            UserBean userBean = getUser_Bean();
                            ArrayList<ClassBean> infos = userBean.getTeacherInfoList();
                            boolean change = false;
                            if (infos != null) {
                                for (int i = 0; i < infos.size(); i++) {
                                    // Every cached class with the same class code is patched, not
                                    // just the first; the user bean is saved only when at least
                                    // one matched.
                                    if (TextUtils.equals(classBean.getClassCode(), infos.get(i).getClassCode())) {
                                        ClassBean e = infos.get(i);
                                        e.setClassIcon(logoUrl);
                                        e.setOtherName(nikeNameStr);
                                        e.setClassSlogan(classSignStr);
                                        change = true;
                                    }
                                }
                            }
                            if (change) ShareUtils.saveUserBean(userBean);
                            sendBroadcast(new Intent(BroadCastUtils.UPDATE_CLASS_INFO));
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailed(int code, @NotNull String msg) {
                            isLoading=false;
                            dismissLoading();
                            ToastUtils.show("修改失败，请重试");
                        }
                    });


        } else {
            // local image: upload first, then retry the commit with the remote path
            showLoading("班级头像上传中...");
            QiNiuManger.getInstance().uploadFile(logoUrl, new QiNiuManger.UploadListener() {
                @Override
                public void onUploadStart(String key) {

                }

                @Override
                public void onUploading(double progress) {
                    // progress is a fraction, so 0.456 shows as 45 after truncation to int.
                    showLoading("班级头像上传中(" + (int) (progress * 100) + ")...");

                }

                @Override
                public void onUploadError(String key, String errInfo) {
                    dismissLoading();
                    ToastUtils.show("班级头像上传失败,请重新上传!");
                    isLoading = false;
                }

                @Override
                public void onUploadSuccess(String key, String remoteFileName, String netPath) {
                    // The second commitData call runs the unchanged check again and, when netPath
                    // starts with "http", takes the request branch; isLoading stays true across
                    // both calls.
                    logoUrl = netPath;
                    commitData();
                }
            });
        }


    }

    @OnClick({R.id.iv_back, R.id.tv_menu, R.id.re_choice_img, R.id.class_name, R.id.nike_name, R.id.class_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu:
                // Taps while a save is running only show a wait message.
                if (!isLoading) {
                    commitData();
                } else {
                    ToastUtils.show("请稍候再试");
                }
                break;
            case R.id.re_choice_img:
                if (mediaManger == null) {
                    mediaManger = MediaManger.newInstance();
                    mediaManger.setOnGetMediaResListener(this);
                }
                // Opens the image-source dialog for a single picture; the result comes back
                // through onActivityResult and then onGetRes.
                DialogUtils.showSelectImgDialog(this, mediaManger, true, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to mediaManger, once the image area has made one, so it can deliver
        // the chosen images to onGetRes.
        if (mediaManger != null) mediaManger.onActivityResult(this, requestCode, resultCode, data);
    }


    @Override
    public void onGetRes(int type, ArrayList<String> paths) {
        // Only the first path is used; a null or empty list leaves the current logo untouched.
        if (paths != null && paths.size() > 0) {
            // The new local path is not uploaded here; that happens in commitData on save.
            logoUrl = paths.get(0);
            Glide.with(this)
                    .load(logoUrl)
                    .transform(new BitmapCircleTransformation())
                    .into(classLogo);
        }
    }
}
