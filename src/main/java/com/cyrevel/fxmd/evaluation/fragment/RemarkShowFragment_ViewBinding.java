/*
 * Connects RemarkShowFragment's four view fields to views in an inflated layout and clears them
 * again. The constructor looks up each id in the source view and assigns it with a type check, and
 * unbind sets the same fields to null. unbind works once: it clears target first, so a second call
 * throws IllegalStateException.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.fxmd.evaluation.R;

public class RemarkShowFragment_ViewBinding implements Unbinder {
  private RemarkShowFragment target;

  @UiThread
  public RemarkShowFragment_ViewBinding(RemarkShowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    target.rcvSmart = Utils.findRequiredViewAsType(source, R.id.rcv_smart, "field 'rcvSmart'", SmartRefreshLayout.class);
    target.mRLNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRLNoData'", RelativeLayout.class);
    target.mTVNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTVNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBase = null;
    target.rcvSmart = null;
    target.mRLNoData = null;
    target.mTVNoData = null;
  }
}
