/*
 * Binds ReportMainFragment's tab strip and pager fields to the layout's views in the constructor
 * and sets them back to null in unbind. unbind may be called only once; after that it throws
 * IllegalStateException.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornevik.widget.baseview.TabLayoutNew;
import com.cyrevel.fxmd.evaluation.R;

public class ReportMainFragment_ViewBinding implements Unbinder {
  private ReportMainFragment target;

  @UiThread
  public ReportMainFragment_ViewBinding(ReportMainFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so the layout must
    // contain both views.
    target.tabList = Utils.findRequiredViewAsType(source, R.id.tab_List, "field 'tabList'", TabLayoutNew.class);
    target.reportViewpager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'reportViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabList = null;
    target.reportViewpager = null;
  }
}
