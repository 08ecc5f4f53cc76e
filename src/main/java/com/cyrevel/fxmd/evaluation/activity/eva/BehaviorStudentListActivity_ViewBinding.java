/*
 * Binds the views of BehaviorStudentListActivity's layout to its annotated fields and routes
 * clicks on tv_back, iv_back and lin_select_more to its onViewClicked. The constructor must run
 * after setContentView, because every lookup searches the given source view and fails if an id is
 * missing. unbind reverses all of this once. It nulls each field and removes the three click
 * listeners, which are kept in the view7f08024f, view7f080112 and view7f08012f fields for that
 * purpose.
 */
package com.cyrevel.fxmd.evaluation.activity.eva;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.fxmd.evaluation.R;

public class BehaviorStudentListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private BehaviorStudentListActivity target;

    private View view7f08024f;
    private View view7f080112;
    private View view7f08012f;

    @UiThread
    public BehaviorStudentListActivity_ViewBinding(BehaviorStudentListActivity target) {
        // For an activity, the lookups search its window's decor view, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BehaviorStudentListActivity_ViewBinding(final BehaviorStudentListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source. The message text names the field and
        // method, so a layout mismatch can be traced to its binding.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f08024f = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a double tap reaches onViewClicked only once. This adds to the canShowEvaDialog gate
        // in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        // viewLine is declared as a plain View, so no type cast is applied.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_select_more, "field 'mLLSelectMore' and method 'onViewClicked'");
        target.mLLSelectMore = Utils.castView(view, R.id.lin_select_more, "field 'mLLSelectMore'", LinearLayout.class);
        view7f08012f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTVSelectMore = Utils.findRequiredViewAsType(source, R.id.tv_select_more, "field 'mTVSelectMore'", TextView.class);
        target.mIVSelectMore = Utils.findRequiredViewAsType(source, R.id.iv_select_more, "field 'mIVSelectMore'", ImageView.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BehaviorStudentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.relNoData = null;
        target.mLLSelectMore = null;
        target.mTVSelectMore = null;
        target.mIVSelectMore = null;
        target.lin = null;

        view7f08024f.setOnClickListener(null);
        view7f08024f = null;
        view7f080112.setOnClickListener(null);
        view7f080112 = null;
        view7f08012f.setOnClickListener(null);
        view7f08012f = null;
    }
}
