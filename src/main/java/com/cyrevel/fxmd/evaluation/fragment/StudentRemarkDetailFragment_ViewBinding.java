/*
 * Fills each view field of StudentRemarkDetailFragment from the inflated layout by id when the
 * fragment binds in onCreateView, and clears those fields again when unbind is called from
 * onDestroyView.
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
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.cyrevel.fxmd.evaluation.R;

public class StudentRemarkDetailFragment_ViewBinding implements Unbinder {
  private StudentRemarkDetailFragment target;

  @UiThread
  public StudentRemarkDetailFragment_ViewBinding(StudentRemarkDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type, so the layout must contain all eight ids.
    target.studentBar = Utils.findRequiredViewAsType(source, R.id.student_bar, "field 'studentBar'", BarChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentRemarkDetailFragment target = this.target;
    // A second unbind throws here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views from the destroyed layout.
    target.studentBar = null;
    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.relNoData = null;
    target.tabLayout = null;
    target.lin1 = null;
    target.textDesc = null;
  }
}
