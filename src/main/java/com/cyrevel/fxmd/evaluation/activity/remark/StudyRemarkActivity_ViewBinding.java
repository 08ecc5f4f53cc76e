/*
 * Binds StudyRemarkActivity's toolbar, tab strip and pager fields to views under a root view. Only
 * the back icon is wired, to onViewClicked, which closes the screen. The constructor needs every
 * id to be present, since each lookup is required. unbind nulls all eight fields, removes the back
 * icon's listener and throws if run a second time.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyrevel.fxmd.evaluation.R;

public class StudyRemarkActivity_ViewBinding implements Unbinder {
    private StudyRemarkActivity target;

    /**
     * Held only so unbind can detach the listener from it.
     */
    private View ivBackView;

    @UiThread
    public StudyRemarkActivity_ViewBinding(StudyRemarkActivity target) {
        // Binds against the window's decor view, which holds the layout once setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyRemarkActivity_ViewBinding(final StudyRemarkActivity target, View source) {
        this.target = target;

        View view;
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores a click that comes right after another; the view is not
        // passed on because the handler takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // tabList and studyViewpager are bound as the TabLayout and ViewPager that postUiHandler
        // later connects.
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_List, "field 'tabList'", TabLayout.class);
        target.studyViewpager = Utils.findRequiredViewAsType(source, R.id.study_viewpager, "field 'studyViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyRemarkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields turns any later unbind into the exception above.
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.tabList = null;
        target.studyViewpager = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
