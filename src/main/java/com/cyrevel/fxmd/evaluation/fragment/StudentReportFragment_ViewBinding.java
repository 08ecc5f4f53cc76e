/*
 * Connects StudentReportFragment to its layout. The constructor looks up each annotated view by id
 * in the inflated root and stores it in the matching field; unbind sets those fields back to null.
 * ButterKnife.bind in the fragment creates this object, which the fragment keeps as its Unbinder
 * and releases from onDestroyView.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornevik.widget.baseview.ringChart.RingChartView;
import com.cyrevel.fxmd.evaluation.R;

public class StudentReportFragment_ViewBinding implements Unbinder {
  private StudentReportFragment target;

  @UiThread
  public StudentReportFragment_ViewBinding(StudentReportFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type. The error
    // uses the given field text, so a layout mismatch shows up at bind time.
    target.ringChart = Utils.findRequiredViewAsType(source, R.id.ring_chart, "field 'ringChart'", RingChartView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvGoodScore = Utils.findRequiredViewAsType(source, R.id.tv_good_score, "field 'tvGoodScore'", TextView.class);
    target.tvBadScore = Utils.findRequiredViewAsType(source, R.id.tv_bad_score, "field 'tvBadScore'", TextView.class);
    target.evaName = Utils.findRequiredViewAsType(source, R.id.eva_name, "field 'evaName'", TextView.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentReportFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ringChart = null;
    target.line1 = null;
    target.tvGoodScore = null;
    target.tvBadScore = null;
    target.evaName = null;
    target.rel2 = null;
    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.relNoData = null;
  }
}
