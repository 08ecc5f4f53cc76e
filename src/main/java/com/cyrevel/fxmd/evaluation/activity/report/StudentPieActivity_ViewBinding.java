/*
 * Binds StudentPieActivity's annotated fields to views in a layout. Taps on the back image and on
 * the menu text both go to the activity's single onViewClicked(View), which switches on the view
 * id. Every lookup is required, so a layout missing any of these ids fails during binding. unbind
 * reverses all of this once: it nulls the activity's fields, detaches both click listeners and
 * refuses a second call.
 */
package com.cyrevel.fxmd.evaluation.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.widget.baseview.ringChart.RingChartViewNew;
import com.cyrevel.fxmd.evaluation.R;

public class StudentPieActivity_ViewBinding implements Unbinder {
    private StudentPieActivity target;

    /**
     * The two clickable views are held here so their listeners can still be removed in unbind
     * after the target's fields are cleared.
     */
    private View ivBackView;
    private View tvMenuView;

    @UiThread
    public StudentPieActivity_ViewBinding(StudentPieActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentPieActivity_ViewBinding(final StudentPieActivity target, View source) {
        this.target = target;

        View view;
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through so that onViewClicked can tell the back image
                // from the menu text by id.
                target.onViewClicked(p0);
            }
        });
        // The menu text shares the back image's handler; its view is saved in tvMenuView so unbind
        // can detach its listener too.
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        tvMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        // The chart is bound as RingChartViewNew, so a different view type at pie_chart fails this
        // cast here rather than later.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", RingChartViewNew.class);
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentPieActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivBack = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.actionBarTitle = null;
        target.viewLine = null;
        target.textTitle = null;
        target.pieChart = null;
        target.rcvBase = null;

        // Listeners are removed last, through the saved references, because the target's fields
        // were already nulled above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvMenuView.setOnClickListener(null);
        tvMenuView = null;
    }
}
