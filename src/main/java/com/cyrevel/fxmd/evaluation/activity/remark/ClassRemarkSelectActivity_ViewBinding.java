/*
 * Binds ClassRemarkSelectActivity's back icon, class menu, title, tab strip and pager to views
 * under a root view; the back icon and the class menu both call onViewClicked with the tapped
 * view. unbind clears the fields, detaches both listeners and throws if it is called again.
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

public class ClassRemarkSelectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a second call.
     */
    private ClassRemarkSelectActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners directly.
     */
    private View ivBackView;
    private View tvMenuView;

    @UiThread
    public ClassRemarkSelectActivity_ViewBinding(ClassRemarkSelectActivity target) {
        // The decor view is the root, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassRemarkSelectActivity_ViewBinding(final ClassRemarkSelectActivity target, View source) {
        this.target = target;

        View view;
        // Required view: binding throws if the layout lacks iv_back, naming the field and method
        // in the error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The clicked view p0 is passed on, so onViewClicked can switch on its id; debouncing lets
        // a quick double tap through only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same wiring for tv_menu, sharing the single onViewClicked handler with the back icon.
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        tvMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title id comes from the com.lornevik.imageselect library's R, as it does on the
        // activity's field.
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_List, "field 'tabList'", TabLayout.class);
        target.studyViewpager = Utils.findRequiredViewAsType(source, R.id.study_viewpager, "field 'studyViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassRemarkSelectActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvMenu = null;
        target.actionBarTitle = null;
        target.tabList = null;
        target.studyViewpager = null;

        // Both anonymous listeners capture the activity, so detaching them stops the views from
        // keeping it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvMenuView.setOnClickListener(null);
        tvMenuView = null;
    }
}
