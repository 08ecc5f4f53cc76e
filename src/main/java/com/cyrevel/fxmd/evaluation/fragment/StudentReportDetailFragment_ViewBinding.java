/*
 * Connects StudentReportDetailFragment's view fields to views in the inflated layout, looking each
 * one up by id and type. The grade row, class row and both date labels also get click listeners,
 * and each listener forwards the click to the fragment's onViewClicked. Those four views are kept
 * in fields so that unbind can remove their listeners. unbind then sets every bound field on the
 * fragment to null, and a second call throws.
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

import com.cyrevel.fxmd.evaluation.R;

public class StudentReportDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is also the marker that bindings were already cleared.
   */
  private StudentReportDetailFragment target;

  /**
   * The four clickable views are stored so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View linGradeView;

  private View linClassView;

  private View tvTimeStartView;

  private View tvTimeEndView;

  @UiThread
  public StudentReportDetailFragment_ViewBinding(final StudentReportDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.tvClassNike = Utils.findRequiredViewAsType(source, R.id.tv_class_nike, "field 'tvClassNike'", TextView.class);
    target.ivArrowClassNike = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class_nike, "field 'ivArrowClassNike'", ImageView.class);
    target.linClassNike = Utils.findRequiredViewAsType(source, R.id.lin_class_nike, "field 'linClassNike'", LinearLayout.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
    target.ivArrowGrade = Utils.findRequiredViewAsType(source, R.id.iv_arrow_grade, "field 'ivArrowGrade'", ImageView.class);
    // Found as a plain View first because the same view fills a field and also gets a click
    // listener. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.lin_grade, "field 'linGrade' and method 'onViewClicked'");
    target.linGrade = Utils.castView(view, R.id.lin_grade, "field 'linGrade'", LinearLayout.class);
    linGradeView = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivArrowClass = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class, "field 'ivArrowClass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_class, "field 'linClass' and method 'onViewClicked'");
    target.linClass = Utils.castView(view, R.id.lin_class, "field 'linClass'", LinearLayout.class);
    linClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date labels are wired to onViewClicked like the grade and class rows. The same view
    // object is both the field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    tvTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrowTimeStart = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time_start, "field 'ivArrowTimeStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    tvTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrowTimeEnd = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time_end, "field 'ivArrowTimeEnd'", ImageView.class);
    // The duration row the fragment's time tool attaches to; it is bound as a plain field with no
    // listener here.
    target.linTimeSelectDuration = Utils.findRequiredViewAsType(source, R.id.lin_time_select_duration, "field 'linTimeSelectDuration'", LinearLayout.class);
    target.rcvStudentReport = Utils.findRequiredViewAsType(source, R.id.rcv_student_report, "field 'rcvStudentReport'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentReportDetailFragment target = this.target;
    // Unbinding twice is an error. The fragment calls unbind once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any repeat call hits the check above.
    this.target = null;

    // Nulls every bound field so the fragment keeps no references to the destroyed view hierarchy.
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
    target.rcvStudentReport = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.relNoData = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment held through
    // target.
    linGradeView.setOnClickListener(null);
    linGradeView = null;
    linClassView.setOnClickListener(null);
    linClassView = null;
    tvTimeStartView.setOnClickListener(null);
    tvTimeStartView = null;
    tvTimeEndView.setOnClickListener(null);
    tvTimeEndView = null;
  }
}
