/*
 * Connects a ClassReportFragment target to the views of its report layout, and unbind() later
 * reverses the connection. The constructor looks up each view by id in source and stores it in the
 * matching target field. Six of those views also get a click listener that forwards to
 * target.onViewClicked. Those six views are also kept in this object's own fields, so that
 * unbind() can detach their listeners after it has nulled the target's fields. Construction and
 * unbind() are each meant to happen once, on the UI thread.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.cyrevel.fxmd.evaluation.R;

public class ClassReportFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound object until unbind(). Setting it to null is what marks the bindings as
     * cleared.
     */
    private ClassReportFragment target;

    /**
     * Kept only so that unbind() can detach this view's click listener. Each of the six view
     * fields matches one clickable view below.
     */
    private View view7f08012a;

    private View view7f08012c;

    private View view7f080129;

    private View view7f08026b;

    private View view7f08026a;

    private View view7f080227;

    @UiThread
    public ClassReportFragment_ViewBinding(final ClassReportFragment target, View source) {
        this.target = target;

        // A scratch variable reused for each view that is both a target field and a click source,
        // so the untyped view can get a listener after the cast.
        View view;
        target.tvClassNike = Utils.findRequiredViewAsType(source, R.id.tv_class_nike, "field 'tvClassNike'", TextView.class);
        target.ivArrowClassNike = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class_nike, "field 'ivArrowClassNike'", ImageView.class);
        // Done in two steps, find then cast, because the raw view is needed both for the typed
        // field and for the listener field below.
        view = Utils.findRequiredView(source, R.id.lin_class_nike, "field 'linClassNike' and method 'onViewClicked'");
        target.linClassNike = Utils.castView(view, R.id.lin_class_nike, "field 'linClassNike'", LinearLayout.class);
        view7f08012a = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
        // itself, so a double tap reaches the target only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six listeners call the same method, so onViewClicked must tell the sources
                // apart by the clicked view itself.
                target.onViewClicked(clicked);
            }
        });
        target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
        target.ivArrowGrade = Utils.findRequiredViewAsType(source, R.id.iv_arrow_grade, "field 'ivArrowGrade'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_grade, "field 'linGrade' and method 'onViewClicked'");
        target.linGrade = Utils.castView(view, R.id.lin_grade, "field 'linGrade'", LinearLayout.class);
        view7f08012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.ivArrowClass = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class, "field 'ivArrowClass'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_class, "field 'linClass' and method 'onViewClicked'");
        target.linClass = Utils.castView(view, R.id.lin_class, "field 'linClass'", LinearLayout.class);
        view7f080129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Here the start-time text view is itself the click target, not a surrounding container.
        view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
        target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        view7f08026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivArrowTimeStart = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time_start, "field 'ivArrowTimeStart'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
        target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        view7f08026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivArrowTimeEnd = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time_end, "field 'ivArrowTimeEnd'", ImageView.class);
        target.linTimeSelectDuration = Utils.findRequiredViewAsType(source, R.id.lin_time_select_duration, "field 'linTimeSelectDuration'", LinearLayout.class);
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChart.class);
        target.rcvLabel = Utils.findRequiredViewAsType(source, R.id.rcv_label, "field 'rcvLabel'", RecyclerView.class);
        // The detail text is the sixth and last clickable view.
        view = Utils.findRequiredView(source, R.id.text_detail, "field 'textDetail' and method 'onViewClicked'");
        target.textDetail = Utils.castView(view, R.id.text_detail, "field 'textDetail'", TextView.class);
        view7f080227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so any later call fails fast at the null check above.
        this.target = null;

        target.tvClassNike = null;
        target.ivArrowClassNike = null;
        target.linClassNike = null;
        target.tvGradeName = null;
        target.ivArrowGrade = null;
        target.linGrade = null;
        target.tvClassName = null;
        target.ivArrowClass = null;
        target.linClass = null;
        target.tvTimeStart = null;
        target.ivArrowTimeStart = null;
        target.tvTimeEnd = null;
        target.ivArrowTimeEnd = null;
        target.linTimeSelectDuration = null;
        target.mPieChart = null;
        target.rcvLabel = null;
        target.textDetail = null;
        target.relNoData = null;

        // Detaching each listener removes the anonymous class that captured target. After that,
        // the views no longer keep the fragment reachable.
        view7f08012a.setOnClickListener(null);
        view7f08012a = null;
        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
        view7f080129.setOnClickListener(null);
        view7f080129 = null;
        view7f08026b.setOnClickListener(null);
        view7f08026b = null;
        view7f08026a.setOnClickListener(null);
        view7f08026a = null;
        view7f080227.setOnClickListener(null);
        view7f080227 = null;
    }
}
