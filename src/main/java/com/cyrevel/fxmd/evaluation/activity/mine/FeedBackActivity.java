/*
 * Runs a feedback form where the user picks a question type from a server-fetched list, types a
 * description and attaches up to three images shown in a four-column grid. The list addImgList is
 * the shared state behind the grid: index 0 always holds the "add image" cell, and picked images
 * follow it. Images arrive from MediaManger through onGetRes, a click on one previews it and a
 * long click removes it after confirmation. Tapping the submit menu runs checkCanCommit, which
 * validates the form and, if any image still lacks a URL, uploads them through UploadTool and
 * calls itself again once every upload has finished. Pending network calls are cancelled in
 * onDestroy.
 */
package com.cyrevel.fxmd.evaluation.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornevik.imageselect.R;
import com.lornevik.utils.GsonUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.ImageAdapter;
import com.cyrevel.fxmd.evaluation.application.MyApp;
import com.cyrevel.fxmd.evaluation.bean.AddImg;
import com.cyrevel.fxmd.evaluation.bean.FeedBackTypeBean;
import com.cyrevel.fxmd.evaluation.bean.ItemBean;
import com.cyrevel.fxmd.evaluation.bean.ItemBeanInt;
import com.cyrevel.fxmd.evaluation.dialog.BottomSelectDialog;
import com.cyrevel.fxmd.evaluation.dialog.EnsureDialog;
import com.cyrevel.fxmd.evaluation.dialog.LoadingDialog;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListResponseNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.manager.MediaManger;
import com.cyrevel.fxmd.evaluation.manager.MediaResBean;
import com.cyrevel.fxmd.evaluation.manager.UploadTool;
import com.cyrevel.fxmd.evaluation.widget.ChoiceLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FeedBackActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, MediaManger.OnGetMediaResListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Passed to the upload tool as its maximum count; the grid enforces the same cap separately
     * with the literal 4, meaning the add cell plus three images.
     */
    private static final int IMG_LIMIT = 3;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.et_feed_back_content)
    EditText mETFeedBackContent;
    @BindView(R.id.action_bar_title)
    TextView mActionBarTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.choice_question_type)
    ChoiceLayout mChoiceQuestionType;
    /**
     * Backs the image grid; element 0 is the add cell (type 2), so the image count is always size
     * minus one.
     */
    private List<AddImg> addImgList;
    private ImageAdapter imageAdapter;
    private Call<BaseResponseNew> commitFeedBackCall;
    private MediaManger mediaManger;
    /**
     * Type chosen in the bottom dialog; it stays null until the user picks one, and submitting is
     * refused while it is null.
     */
    private ItemBeanInt questionTypeBean;
    private Call<BaseListResponseNew<FeedBackTypeBean>> feedBackTypeCall;
    /**
     * Type list cached after the first successful fetch, so later taps open the dialog without
     * another request.
     */
    private ArrayList<FeedBackTypeBean> feedBackTypeBeans;
    /**
     * Created on the first upload and reused afterwards, keeping one listener for every upload
     * round.
     */
    private UploadTool uploadTool;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.fxmd.evaluation.R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mActionBarTitle.setText("问题反馈");
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("提交");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        addImgList = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, addImgList);
        // item type 2 is the "add image" cell, item type 1 a picked image
        addImgList.add(new AddImg("", 2));
        imageAdapter.setOnItemLongClickListener(this);
        // Splits the screen width minus 20dp into four columns, e.g. 1080px at density 3 gives
        // (1080 - 60) / 4 = 255px per cell.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int padding = (int) (getResources().getDisplayMetrics().density * 20);
        imageAdapter.setItemWidth((screenWidth - padding) / 4);

        imageAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(imageAdapter);
    }

    private void initData() {
        mediaManger = MediaManger.newInstance();
        mediaManger.setOnGetMediaResListener(this);
    }

    /**
     * Checks the type first, then the text, showing a toast and returning on the first gap; only
     * then does it decide between uploading and collecting URLs.
     */
    private void checkCanCommit() {
        String feedbackContent = mETFeedBackContent.getText().toString();
        boolean uploadImg = false;
        if (questionTypeBean == null) {
            ToastUtils.show("请选择问题类型");
            return;
        }
        if (TextUtils.isEmpty(feedbackContent)) {
            ToastUtils.show("请输入问题描述");
            return;
        }
        // Starts at 1 to skip the add cell; one image with an empty URL is enough to send the form
        // through an upload round first.
        if (addImgList.size() > 1) {
            for (int i = 1; i < addImgList.size(); i++) {
                if (TextUtils.isEmpty(addImgList.get(i).getUrl())) {
                    uploadImg = true;
                    break;
                }
            }
        }
        if (uploadImg) {
            uploadImages();
        } else {
            List<String> dataList = new ArrayList<>();
            for (AddImg addImg : addImgList) {
                if (!TextUtils.isEmpty(addImg.getUrl())) {
                    dataList.add(addImg.getUrl());
                }
            }
            commitFeedBackCall = RetrofitRequest.getInstance().getNormalRetrofit().submitFeedBack(getUser_Bean().getId(), getUser_Bean().getUserName(), null,
                    questionTypeBean.getCode(), feedbackContent, GsonUtils.objectToJson(dataList.toArray()));
            commitFeedBackCall.enqueue(new BaseCallback<BaseResponseNew>() {
                @Override
                public void onSuccess(BaseResponseNew response) {
                    ToastUtils.show("提交成功");
                    finish();
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show("提交失败,请重试");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either call may still be null if the user never submitted or never opened the type
        // picker.
        if (commitFeedBackCall != null)
            commitFeedBackCall.cancel();
        if (feedBackTypeCall != null)
            feedBackTypeCall.cancel();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        AddImg addImg = (AddImg) adapter.getItem(position);
        // A click on the add cell opens the picker instead of a preview.
        if (addImg.getItemType() == 2) {
            if (addImgList.size() >= 4) {
                ToastUtils.show("最多只能选择3张照片!");
                return;
            }
            // Asks only for the free slots, e.g. with one image already added the size is 2, so 4
            // - 2 = 2 more may be picked.
            mediaManger.getMediaRes(this, MediaManger.MEDIA_TYPE_IMAGE, 4 - addImgList.size());
        } else {
            // Prefers the local path and falls back to the URL, using the same rule as the loop
            // below so the clicked image can be matched by path.
            String curPath = "";
            if (TextUtils.isEmpty(addImg.getLocalPath())) {
                curPath = addImg.getUrl();
            } else
                curPath = addImg.getLocalPath();
            ArrayList<String> dataList = new ArrayList<>();
            int curIndex = 0;
            for (int i = 0; i < addImgList.size(); i++) {
                AddImg temp = addImgList.get(i);
                if (temp.getItemType() == 1) {
                    String localPath = "";
                    if (TextUtils.isEmpty(temp.getLocalPath())) {
                        localPath = temp.getUrl();
                    } else
                        localPath = temp.getLocalPath();
                    // Records where the clicked image lands in the preview list, e.g. images A, B,
                    // C with B clicked give curIndex 1; if two images share a path, the last match
                    // wins.
                    if (TextUtils.equals(localPath, curPath)) {
                        curIndex = dataList.size();
                    }
                    dataList.add(localPath);
                }
            }
            MediaManger.showImage(this, dataList, curIndex, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result is handed to MediaManger, which reports the chosen files back
        // through onGetRes.
        mediaManger.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({com.cyrevel.fxmd.evaluation.R.id.choice_question_type, R.id.tv_menu, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cyrevel.fxmd.evaluation.R.id.choice_question_type:
                getType();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_menu:
                checkCanCommit();
                break;
        }
    }

    /**
     * The first tap fetches the types for the current user and opens the dialog on success; later
     * taps reuse the cache.
     */
    private void getType() {
        if (feedBackTypeBeans == null) {
            feedBackTypeCall = RetrofitRequest.getInstance().getNormalRetrofit().getFeedBackType(MyApp.Companion.getInstance().getUser_id());
            feedBackTypeCall.enqueue(new BaseCallback<BaseListResponseNew<FeedBackTypeBean>>() {
                @Override
                public void onSuccess(BaseListResponseNew<FeedBackTypeBean> data) {
                    feedBackTypeBeans = data.getData();
                    showSelectTypeDialog();
                }

                // Nothing is stored on failure, so feedBackTypeBeans stays null and the next tap
                // retries the request.
                @Override
                public void onFailed(int code, String msg) {

                }
            });
        } else {
            showSelectTypeDialog();
        }

    }

    /**
     * Turns each type's name and code into a dialog item; the picked item becomes questionTypeBean
     * and its title is shown in the choice row.
     */
    private void showSelectTypeDialog() {
        List<ItemBeanInt> list = new ArrayList<>();
        for (int i = 0; i < feedBackTypeBeans.size(); i++) {
            FeedBackTypeBean data = feedBackTypeBeans.get(i);
            list.add(new ItemBean(data.getName(), data.getCode()));
        }
        BottomSelectDialog bottomSelectDialog = new BottomSelectDialog(this, list, new BottomSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                questionTypeBean = itemBean;
                mChoiceQuestionType.setValue(itemBean.getItemTitle());
            }
        });
        bottomSelectDialog.setTitle("请选择反馈问题类型");
        bottomSelectDialog.setCancelButtonShow(true);
        bottomSelectDialog.show();
    }

    @Override
    public void onGetRes(int requestCode, ArrayList<String> resList) {
        // Appends each returned path as an image cell after the add cell; a null list still
        // triggers a grid refresh.
        if (resList != null) {
            for (int i = 0; i < resList.size(); i++) {
                AddImg addImg = new AddImg(resList.get(i), 1);
                addImgList.add(addImg);
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        AddImg addImg = (AddImg) adapter.getItem(position);
        // The add cell cannot be deleted, so a long click on it shows no dialog.
        if (addImg.getItemType() != 2) {
            EnsureDialog ensureDialog = new EnsureDialog(this, "提示", "是否删除这张图片?",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // Removes the position captured when the long click happened,
                                // after the user confirms with the positive button.
                                addImgList.remove(position);
                                imageAdapter.notifyDataSetChanged();
                            }
                            dialog.dismiss();
                        }
                    }
            );
            ensureDialog.show();
        }
        return addImg.getItemType() != 2;
    }

    private void uploadImages() {

        if (uploadTool == null) {
            uploadTool = new UploadTool();
            uploadTool.setContext(this);
            uploadTool.setMaxNum(IMG_LIMIT);
            uploadTool.setOnUploadListener(new UploadTool.OnUploadListener() {
                @Override
                public void onUploading(MediaResBean mediaResBean, long uploadedSize, long totalSize, int totalNum,
                                        int success, int fail) {
                    showLoading("图片上传中(" + success + "/" + totalNum + ")...");
                }

                @Override
                public void onUploadStart(MediaResBean mediaResBean, int totalNum, int success, int fail) {

                }

                @Override
                public void onUpload(MediaResBean mediaResBean, boolean isSuccess, int totalNum, int success, int fail) {
                    // The round is over once successes and failures together reach the total; only
                    // then is the loading dialog closed.
                    if (totalNum == (success + fail)) {
                        dismissLoading();
                        if (fail != 0) {
                            ToastUtils.show("有图片上传错误,请重新上传!");
                        } else {
                            // Re-runs the full validation, which rescans the image URLs before
                            // deciding whether to upload again.
                            checkCanCommit();
                        }
                    }
                }
            });
        }
        ArrayList<MediaResBean> mediaResBeans = new ArrayList<>();
        // Every image cell after the add cell is handed to the tool, whether or not it already has
        // a URL.
        for (int i = 1; i < addImgList.size(); i++) {
            mediaResBeans.add(addImgList.get(i));
        }
        // The loading dialog is made non-cancelable so the user cannot dismiss it while the upload
        // is still running.
        LoadingDialog loadingDialog = showLoading();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanClickBGDismiss(false);
        uploadTool.startUpload(mediaResBeans);
    }
}
