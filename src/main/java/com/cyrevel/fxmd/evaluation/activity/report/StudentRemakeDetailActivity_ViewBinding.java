/*
 * Fills the @BindView fields of StudentRemakeDetailActivity from its layout and connects the back
 * icon's click to onViewClicked. unbind undoes both steps. The one-argument constructor searches
 * the window's decor view. Each required lookup throws, quoting its description, when a view is
 * missing or has the wrong type. unbind nulls every field, detaches the listener, and throws on a
 * second call.
 */
package com.cyrevel.fxmd.evaluation.activity.report;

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

public class StudentRemakeDetailActivity_ViewBinding implements Unbinder {
    private StudentRemakeDetailActivity target;

    /**
     * The back icon is kept here so unbind can remove its click listener after the activity's
     * field has been cleared.
     */
    private View ivBackView;

    @UiThread
    public StudentRemakeDetailActivity_ViewBinding(StudentRemakeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentRemakeDetailActivity_ViewBinding(final StudentRemakeDetailActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // This id comes from the imageselect library's R class, not the app's R class.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        // No cast is done here because the field is a plain View.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_List, "field 'tabList'", TabLayout.class);
        target.studyViewpager = Utils.findRequiredViewAsType(source, R.id.study_viewpager, "field 'studyViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentRemakeDetailActivity target = this.target;
        // Clearing target first makes any later unbind call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.tabList = null;
        target.studyViewpager = null;

        // Removing the listener drops the view's reference to the activity through the click
        // callback.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
