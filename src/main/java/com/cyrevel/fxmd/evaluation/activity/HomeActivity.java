/*
 * Main screen after login: it reads the saved user, fills a bottom navigation bar with four tab
 * fragments, and refreshes the user's class list from the server. The user's menu flags decide
 * which bottom menu is shown, whether the third position also opens the face recognition screen,
 * and whether all classes or only this user's classes are fetched. Fetched classes are written
 * into the same UserBean instance and saved through ShareUtils, so later readers of the stored
 * user see the new list.
 */
package com.cyrevel.fxmd.evaluation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornevik.utils.ToolBarUtils;
import com.lornevik.widget.baseview.BottomNavigationBar;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.aiface.AiFaceActivity;
import com.cyrevel.fxmd.evaluation.bean.GradeBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.fragment.ClassListFragment;
import com.cyrevel.fxmd.evaluation.fragment.EvaOptionFragment;
import com.cyrevel.fxmd.evaluation.fragment.MineFragment;
import com.cyrevel.fxmd.evaluation.fragment.ReportMainFragment;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListResponseNew;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import org.jetbrains.annotations.NotNull;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    RelativeLayout viewPager;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    private UserBean userBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binds the annotated fields; it follows setContentView so the view ids already exist in
        // the window.
        ButterKnife.bind(this);
        // The stored user is needed at once: the menu checks below and in initBottom dereference
        // it directly.
        userBean = ShareUtils.getUserBean();
        initBottom();
        // Only index 2 is read, matching the third name passed, "evaluation_all_class", and it
        // picks between the two class queries.
        boolean[] booleans = userBean.containsMenu("evaluation_mobile", "daily_evaluation", "evaluation_all_class");
        if (booleans[2]) {
            queryAllClass();
        } else {
            queryClass();
        }
    }

    private void initBottom() {
        boolean[] booleans = userBean.containsMenu("AI_face_recognition"
        );
        // The "AI_face_recognition" flag picks the teacher menu; without it the student menu is
        // used.
        if (booleans[0]) {
            bottomNavigationBar.setMenu(R.menu.menu_teacher);
        } else {
            bottomNavigationBar.setMenu(R.menu.menu_student);
        }
        // The fragment manager and the viewPager container are set up before the tabs are added to
        // them.
        bottomNavigationBar.setFragmentManager(getSupportFragmentManager(), viewPager);
        bottomNavigationBar.addFragment(R.id.tab1, EvaOptionFragment.newInstance());
        bottomNavigationBar.addFragment(R.id.tab2, ReportMainFragment.newInstance());
        bottomNavigationBar.addFragment(R.id.tab3, ClassListFragment.Companion.newInstance());
        bottomNavigationBar.addFragment(R.id.tab4, MineFragment.Companion.newInstance());
        bottomNavigationBar.setOnItemSelectedListener(new BottomNavigationBar.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomNavigationBar.Item item, int position) {
                // Position 2 with the face recognition flag also launches AiFaceActivity on top of
                // this screen; without the flag nothing extra happens here.
                if (position == 2) {
                    if (userBean.containsMenu("AI_face_recognition"
                    )[0]) {
                        startActivity(new Intent(HomeActivity.this, AiFaceActivity.class));
                    }
                }

                // Positions 0 and 4 call ToolBarUtils.trans with false, every other position with
                // true.
                if (position == 4 || position == 0) {
                    ToolBarUtils.trans(HomeActivity.this, false);
                } else {
                    ToolBarUtils.trans(HomeActivity.this, true);
                }
            }
        });
        bottomNavigationBar.setSelected(0);
    }

    private void queryClass() {
        // Asks for the classes of this user's id and type; the callback is tagged with this
        // activity's toString().
        RetrofitRequest.getInstance().getNormalRetrofit().getClassListByTeacher(userBean.getUserId(), userBean.getUserType()).enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>(toString(), false) {
            @Override
            public void onSuccess(@NotNull BaseListResponseNew<GradeBean> response) {
                // A missing or empty list keeps the stored class list as it was, and onFailed does
                // nothing, so a failed refresh also leaves the previous list.
                if (response.getData() != null && response.getData().size() != 0) {
                    userBean.setGradeBeanList(response.getData());
                    ShareUtils.saveUserBean(userBean);
                }
            }

            @Override
            public void onFailed(int code, @NotNull String message) {

            }

        });
    }

    private void queryAllClass() {
        // Same handling as queryClass, but the request carries no user parameters and runs only
        // when the user has the all-classes menu.
        RetrofitRequest.getInstance().getNormalRetrofit().getAllClassListByTeacher().enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>(toString(), false) {
            @Override
            public void onSuccess(@NotNull BaseListResponseNew<GradeBean> response) {
                if (response.getData() != null && response.getData().size() != 0) {
                    userBean.setGradeBeanList(response.getData());
                    ShareUtils.saveUserBean(userBean);
                }
            }

            @Override
            public void onFailed(int code, @NotNull String message) {

            }

        });
    }

}
