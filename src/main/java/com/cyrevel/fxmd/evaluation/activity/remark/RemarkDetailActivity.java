/*
 * Lets a teacher write one comment for one or more students and save it. onCreate binds the views,
 * then initView sets up the save button, the comment list, two library tabs and the length
 * counter. initData reads the RemarkBean and the student list from the intent and sets the title.
 * queryData then loads the public and personal comment libraries; it needs remarkBean and
 * userBean, so it must run last. Tapping a library entry appends its text to the editor, and save
 * posts that text with teacher, subject and student data.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lornevik.imageselect.R;
import com.lornevik.utils.GsonUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.RemarkTextAdapter;
import com.cyrevel.fxmd.evaluation.bean.PostStudentBean;
import com.cyrevel.fxmd.evaluation.bean.PyRemarkPostBean;
import com.cyrevel.fxmd.evaluation.bean.RemarkBean;
import com.cyrevel.fxmd.evaluation.bean.RemarkContentBean;
import com.cyrevel.fxmd.evaluation.bean.StudentInfoBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListBeanNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RemarkDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(com.cyrevel.fxmd.evaluation.R.id.tv_back)
    TextView tvBack;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.view_line)
    View viewLine;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.edit_remark)
    EditText editRemark;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.lin_1)
    LinearLayout lin1;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.rcv_remark)
    RecyclerView rcvRemark;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.text_num)
    TextView textNum;
    private UserBean userBean;
    private RemarkTextAdapter remarkTextAdapter;

    /**
     * Hold the public and personal library entries. postUiHandler swaps them into the adapter, and
     * the query callbacks replace them wholesale.
     */
    private List<RemarkContentBean> remarkSysContentBeanList = new ArrayList<>();
    private List<RemarkContentBean> remarkUserContentBeanList = new ArrayList<>();
    /**
     * The empty initial list is replaced by the intent extra in initData.
     */
    private ArrayList<StudentInfoBean> studentInfoBeanList = new ArrayList<>();
    /**
     * Supplies the subject code and name for both the queries and the save request, and the id
     * sent with the save request.
     */
    private RemarkBean remarkBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.fxmd.evaluation.R.layout.activity_remark_detail);
        ButterKnife.bind(this);
        initView();

        // initData must run before queryData, because queryData reads
        // remarkBean.getDisciplineCode().
        initData();

        queryData();
    }

    private void initData() {
        remarkBean = getIntent().getParcelableExtra("RemarkBean");
        studentInfoBeanList = getIntent().getParcelableArrayListExtra("StudentInfoBeanList");

        // With exactly one student, the title is the evaluate prefix plus that name. With three
        // students, it adds the first name, "等", the count 3 and "人".
        if (studentInfoBeanList != null && studentInfoBeanList.size() == 1) {
            actionBarTitle.setText("评价  " + studentInfoBeanList.get(0).getUserName());
        } else {
            actionBarTitle.setText("评价  " + studentInfoBeanList.get(0).getUserName() + "等" + studentInfoBeanList.size() + "人");
        }

    }

    private void initView() {
        userBean = ShareUtils.getUserBean();
        // tvMenu is reused as the save button; its clicks reach onViewClicked and then saveRemark.
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("保存");

        remarkTextAdapter = new RemarkTextAdapter(this);
        // Taps on library entries go to onItemClick, which appends the entry's text to the editor.
        remarkTextAdapter.setOnItemClickListener(this);
        rcvRemark.setLayoutManager(new LinearLayoutManager(this));
        rcvRemark.setAdapter(remarkTextAdapter);

        // Tab position 0 is the public library and position 1 is the personal one; the listener
        // below maps them to messages 101 and 102.
        tabLayout.addTab(tabLayout.newTab().setText("公共评语库"));
        tabLayout.addTab(tabLayout.newTab().setText("我的评语库"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // These codes are the ones postUiHandler checks, so the list shown changes
                    // with the selected tab.
                    activityHandler.sendEmptyMessage(101);
                } else {
                    activityHandler.sendEmptyMessage(102);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        editRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over a fixed 200; typing 37 characters shows "37/200".
                int length = editable.length();
                textNum.setText(length + "/200");
            }
        });
    }

    @Override
    protected void postUiHandler(Message msg) {
        // setNewData replaces the adapter's contents with whichever cached list matches the code;
        // any other code is ignored.
        if (msg.what == 101) {
            remarkTextAdapter.setNewData(remarkSysContentBeanList);
        } else if (msg.what == 102) {
            remarkTextAdapter.setNewData(remarkUserContentBeanList);
        }

    }


    @OnClick({com.cyrevel.fxmd.evaluation.R.id.iv_back, com.cyrevel.fxmd.evaluation.R.id.tv_menu})
    public void onViewClicked(View view) {
        // Both bound views share this handler, which tells them apart by id.
        switch (view.getId()) {
            case com.cyrevel.fxmd.evaluation.R.id.iv_back:
                finish();
                break;

            case com.cyrevel.fxmd.evaluation.R.id.tv_menu:
                saveRemark();
                break;
        }
    }

    private void saveRemark() {
        String content = editRemark.getText().toString();
        // Null or empty text shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("评语不能为空");
            return;
        }
        UserBean userBean = ShareUtils.getUserBean();

        PyRemarkPostBean postBean = new PyRemarkPostBean();
        postBean.setTeacherId(userBean.getUserId());
        postBean.setTeacherName(userBean.getUserName());
        postBean.setDisciplineCode(remarkBean.getDisciplineCode());
        postBean.setDisciplineName(remarkBean.getDisciplineName());
        postBean.setEvalContent(content);


        List<PostStudentBean.StudentListBean> list = new ArrayList<>();
        PostStudentBean studentPostBean = new PostStudentBean();

        // Every student goes into the list, but grade and classCode are overwritten on each pass.
        // The values sent are those of the last student in the list.
        for (StudentInfoBean studentInfoBean : studentInfoBeanList) {
            list.add(new PostStudentBean.StudentListBean(studentInfoBean.getUserId(), studentInfoBean.getUserName()));
            studentPostBean.setGrade(studentInfoBean.getGrade());
            studentPostBean.setClassCode(studentInfoBean.getClassCode());
        }
        studentPostBean.setStudentList(list);

        // More than 10 students shows a longer-wait message: 11 students get it, 10 do not.
        if (studentInfoBeanList != null && studentInfoBeanList.size() > 10) {
            showLoading("当前数据较多，请耐心等候");
        } else {
            showLoading();
        }

        // Uses the timeout-configured Retrofit. Both beans are sent as JSON strings, and the
        // remark id is turned into a string by concatenation.
        RetrofitRequest.getInstance().getTimeoutRetrofit()
                .saveStudentEvalComment(GsonUtils.objectToJson(postBean), GsonUtils.objectToJson(studentPostBean), remarkBean.getId() + "")
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponseNew response) {
                        dismissLoading();
                        ToastUtils.show("保存成功");
                        // RESULT_OK tells the caller that a comment was saved before this screen
                        // closes.
                        setResult(RESULT_OK);
                        finish();

                    }

                    @Override
                    public void onFailed(int i, @NotNull String s) {
                        dismissLoading();
                        // The editor keeps its text on failure, so the user can tap save again.
                        ToastUtils.show("保存失败，请稍后重试");
                    }
                });
    }

    private void queryData() {
        // Requests page 1 with 50 entries from the "sys" scope, passing an empty user id.
        RetrofitRequest.getInstance().getNormalRetrofit()
                .getEvalCommentInfoList("sys", remarkBean.getDisciplineCode(), null, "", 1, 50)
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkContentBean>>>(false) {
                    @Override
                    public void onSuccess(@NotNull BaseResponseNew<BaseListBeanNew<RemarkContentBean>> response) {
                        remarkSysContentBeanList = response.getData().getRecords();
                        // Posts 101 only while the first tab is selected, so the entries show
                        // once they arrive without taking the place of the personal ones.
                        if (tabLayout.getSelectedTabPosition() == 0) {
                            activityHandler.sendEmptyMessage(101);
                        }
                    }

                    @Override
                    public void onFailed(int i, @NotNull String s) {

                    }
                });

        // Same request in the "user" scope, filtered by the signed-in teacher's id.
        RetrofitRequest.getInstance().getNormalRetrofit()
                .getEvalCommentInfoList("user", remarkBean.getDisciplineCode(), null, userBean.getUserId(), 1, 50)
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkContentBean>>>(false) {
                    @Override
                    public void onSuccess(@NotNull BaseResponseNew<BaseListBeanNew<RemarkContentBean>> response) {
                        // Shown at once if the second tab is already selected; otherwise they
                        // appear when it is next selected and posts 102.
                        remarkUserContentBeanList = response.getData().getRecords();
                        if (tabLayout.getSelectedTabPosition() == 1) {
                            activityHandler.sendEmptyMessage(102);
                        }
                    }

                    @Override
                    public void onFailed(int i, @NotNull String s) {

                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        RemarkContentBean remarkContentBean = (RemarkContentBean) baseQuickAdapter.getItem(position);
        // Appends rather than replaces: existing text "A" plus a tapped entry "B" gives "AB".
        String content = editRemark.getText().toString() + remarkContentBean.getContent();
        editRemark.setText(content);
        // Moves the cursor to the end, so typing continues after the appended entry.
        editRemark.setSelection(editRemark.length());
    }
}
