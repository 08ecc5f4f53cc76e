/*
 * Shows the detail screen for one class. The ClassBean from the intent fills the header and is the
 * input to three ClassListModel requests: class info, teachers and students. The model answers
 * through the IClassListModel callbacks, which fill the header and two five-column grids. onCreate
 * must run bind, getExtra, initView and initData in that order, because initView reads classBean
 * and the callbacks from initData's requests use the adapters that initView creates. The full
 * teacher and student lists are kept so that header taps can open ShowPeopleActivity with them.
 * Pull-to-refresh, or a successful edit, requests the data again.
 */
package com.cyrevel.fxmd.evaluation.activity.classInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.DataTransUtils;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.ClassPeopleAdapter;
import com.cyrevel.fxmd.evaluation.application.MyApp;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.model.ClassListModel;
import com.cyrevel.fxmd.evaluation.view.IClassListModel;
import com.cyrevel.fxmd.evaluation.widget.ChoiceLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target of its own ClassListModel and as the refresh listener of the swipe
 * layout.
 */
public class ClassDetailActivity extends BaseActivity implements IClassListModel, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.class_photo)
    ImageView classPhoto;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.modify_img)
    ImageView modifyImg;
    @BindView(R.id.other_name)
    TextView classOtherName;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.class_sign)
    TextView classSign;
    @BindView(R.id.choice_teacher)
    ChoiceLayout choiceTeacher;
    @BindView(R.id.rcv_teacher)
    RecyclerView rcvTeacher;
    @BindView(R.id.choice_student)
    ChoiceLayout choiceStudent;
    @BindView(R.id.rcv_student)
    RecyclerView rcvStudent;
    @BindView(R.id.re_content)
    RelativeLayout reContent;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Current class. It is first read from the intent, replaced by each onGetClassBean result, and
     * passed to every model request and to the edit and people screens.
     */
    private ClassBean classBean;
    private ClassListModel classListModel;
    private ClassPeopleAdapter teacherAdapter;
    private ClassPeopleAdapter studentAdapter;
    /**
     * Full, untrimmed teacher list from the last onGetTeacherList. While it is null or empty, a
     * header tap shows a toast instead of opening the list.
     */
    private List<UserBean> teacherUserBeans;
    /**
     * Full student list, set from onGetStudentList before the grid copy is trimmed.
     */
    private List<UserBean> studentUserBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        ButterKnife.bind(this);
        getExtra();
        initView();
        initData();

    }

    private void getExtra() {
        // Read under the key "class_bean". initView dereferences it without a null check, so the
        // launching intent must carry it.
        classBean = getIntent().getParcelableExtra("class_bean");
    }

    private void initView() {
        ToolBarUtils.trans(this, false);
        // keep the content below the status bar
        ((ViewGroup.MarginLayoutParams) swipeRefreshLayout.getLayoutParams()).topMargin = ToolBarUtils.getStatusBarHeight(this);
        //刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(DataTransUtils.getSchemeColors());
        // The spinner starts on and is cleared only by onGetClassBean or getClassInfoError, so the
        // list callbacks alone never stop it.
        swipeRefreshLayout.setRefreshing(true);
        //适配器
        teacherAdapter = new ClassPeopleAdapter(this);
        studentAdapter = new ClassPeopleAdapter(this);
        //列表
        rcvTeacher.setLayoutManager(new GridLayoutManager(this, 5));
        rcvStudent.setLayoutManager(new GridLayoutManager(this, 5));
        rcvTeacher.setAdapter(teacherAdapter);
        rcvStudent.setAdapter(studentAdapter);
        // The edit icon appears only when getIsHeadMaster() equals the string "1". Any other
        // value, including null, hides it.
        if (TextUtils.equals(classBean.getIsHeadMaster(), "1")) {
            modifyImg.setVisibility(View.VISIBLE);
        } else {
            modifyImg.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The model gets this activity as its callback target. onRefresh and onActivityResult
        // reuse the same instance for later requests.
        classListModel = new ClassListModel(this);
        classListModel.getClassInfo(classBean);
        classListModel.getTeacherList(classBean);
        classListModel.getStudentList(classBean);
    }


    /**
     * Six views route here. view_teacher and view_student share the branches of the header
     * choices.
     */
    @OnClick({R.id.iv_back, R.id.modify_img, R.id.choice_teacher, R.id.choice_student, R.id.view_teacher, R.id.view_student})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.modify_img:
                // Guards the edit screen against a missing class bean.
                if (classBean == null) {
                    ToastUtils.show("未获取到班级信息,请稍候再试!");
                    return;
                }
                Intent intent = new Intent(this, UpdateClassInfoActivity.class);
                intent.putExtra("class_bean", classBean);
                // Request code 1001 is matched in onActivityResult to reload class info and
                // students when the edit screen returns RESULT_OK.
                startActivityForResult(intent, 1001);
                break;
            case R.id.view_teacher:
            case R.id.choice_teacher:
                // Opens the full list only after a non-empty teacher list has arrived. Otherwise a
                // toast asks the user to try again later.
                if (teacherUserBeans != null && teacherUserBeans.size() != 0) {
                    //非内嵌
                    ShowPeopleActivity.openActivity(this, classBean, getAllPeople(teacherUserBeans), "teacher");
                } else {
                    ToastUtils.show("未获取到教师信息,请稍候再试!");
                    return;
                }
                break;
            case R.id.view_student:
            case R.id.choice_student:
                // Same rule for students: a null or empty list gives a toast instead of the list
                // screen.
                if (studentUserBeans != null && studentUserBeans.size() != 0) {
                    ShowPeopleActivity.openActivity(this, classBean, getAllPeople(studentUserBeans), "student");
                } else {
                    ToastUtils.show("未获取到学生信息,请稍候再试!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new list that keeps only entries whose getId() is not 0. For ids [5, 0, 7] it
     * returns [5, 7].
     */
    private ArrayList<UserBean> getAllPeople(List<UserBean> list) {
        ArrayList<UserBean> people = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            UserBean userBean = list.get(i);
            if (userBean.getId() != 0)
                people.add(userBean);
        }
        return people;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1001://修改班级信息
                // Only class info and students are reloaded after an edit. The teacher list is
                // left as it was.
                classListModel.getClassInfo(classBean);
                classListModel.getStudentList(classBean);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Sends all three requests again. The pull spinner stops when the class info callback or
        // its error handler runs.
        classListModel.getTeacherList(classBean);
        classListModel.getStudentList(classBean);
        classListModel.getClassInfo(classBean);
    }

    @Override
    public void onGetClassBean(ClassBean classBean) {
        // Carries the discipline of the bean shown so far over, then replaces the field so that
        // later requests, the edit screen and the people lists all use the fresh bean.
        classBean.setDisciplineCode(this.classBean.getDisciplineCode());
        classBean.setDisciplineName(this.classBean.getDisciplineName());
        this.classBean = classBean;
        swipeRefreshLayout.setRefreshing(false);
        classOtherName.setText(classBean.getOtherName());
        // With no icon URL the default class drawable is shown. With a URL the same drawable is
        // the error fallback. Both are cropped to a circle.
        if (TextUtils.isEmpty(classBean.getClassIcon())) {
            Glide.with(this).load(R.drawable.icon_class_2).transform(new BitmapCircleTransformation()).into(classPhoto);
        } else
            Glide.with(this).load(classBean.getClassIcon())
                    .error(R.drawable.icon_class_2)
                    .transform(new BitmapCircleTransformation())
                    .into(classPhoto);
        className.setText(classBean.getFullClassName());
        classSign.setText(classBean.getClassSlogan());
    }

    @Override
    public void getClassInfoError() {
        // Stops the spinner so a failed load does not leave it running. The header keeps what it
        // showed before.
        ToastUtils.show("获取数据失败，请重试");
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void getTeacherListError() {

    }

    @Override
    public void onGetTeacherList(List<UserBean> teacherUserBeans) {
        // The title counts the full list before trimming, so 12 teachers show as "老师(12)".
        if (teacherUserBeans != null) {
            choiceTeacher.setTitle("老师(" + teacherUserBeans.size() + ")");
        }
        // The field holds the full list so that header taps pass every teacher on.
        this.teacherUserBeans = teacherUserBeans;
        // With more than five entries the grid gets the first four plus a blank UserBean as the
        // fifth cell. For example, 8 teachers show four faces and one extra cell. Exactly five are
        // shown as they are.
        if (teacherUserBeans != null && teacherUserBeans.size() > 5) {
            // show the first four and a placeholder item
            teacherUserBeans = teacherUserBeans.subList(0, 4);
            teacherUserBeans.add(new UserBean());
        }
        teacherAdapter.setNewData(teacherUserBeans);
    }

    @Override
    public void getStudentListError() {

    }

    @Override
    public void onGetStudentList(List<UserBean> studentUserBeans) {
        this.studentUserBeans = studentUserBeans;
        if (studentUserBeans != null) {
            choiceStudent.setTitle("学生(" + studentUserBeans.size() + ")");
            // Walks the signed-in user's teacher info list and sets the fetched student count on
            // the entry for this class, so the app-wide user bean matches the list just loaded.
            ArrayList<ClassBean> teacherInfoList = MyApp.Companion.getInstance().getUserBean().getTeacherInfoList();
            if (teacherInfoList != null) {
                for (int i = 0; i < teacherInfoList.size(); i++) {
                    ClassBean classBean = teacherInfoList.get(i);
                    // The loop variable shadows the field, so this.classBean is the class shown
                    // here and classBean is the entry being checked.
                    if (TextUtils.equals(this.classBean.getClassCode(), classBean.getClassCode())) {
                        if (studentUserBeans.size() != classBean.getStudentNum()) {
                            classBean.setStudentNum(studentUserBeans.size());
                        }
                    }
                }
            }
        }
        // Same trimming as for teachers. For example, 30 students show four entries and a blank
        // fifth cell, while the title still reads "学生(30)".
        if (studentUserBeans != null && studentUserBeans.size() > 5) {
            // show the first four and a placeholder item
            studentUserBeans = studentUserBeans.subList(0, 4);
            studentUserBeans.add(new UserBean());
        }
        studentAdapter.setNewData(studentUserBeans);
    }
}
