/*
 * Connects StudyRemarkFragment to its layout. The constructor finds the recycler, the save button
 * and the container by id, stores them in the fragment's fields and routes save button clicks to
 * onViewClicked. unbind clears those fields and removes the click listener, and it can run only
 * once.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.fxmd.evaluation.R;

public class StudyRemarkFragment_ViewBinding implements Unbinder {
  private StudyRemarkFragment target;

  /**
   * Keeps the save button so that unbind can detach its listener.
   */
  private View view7f0801bc;

  @UiThread
  public StudyRemarkFragment_ViewBinding(final StudyRemarkFragment target, View source) {
    this.target = target;

    View view;
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_remark, "field 'saveRemark' and method 'onViewClicked'");
    target.saveRemark = Utils.castView(view, R.id.save_remark, "field 'saveRemark'", TextView.class);
    view7f0801bc = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re_1, "field 're1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRemarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBase = null;
    target.saveRemark = null;
    target.re1 = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which the
    // cleared target field no longer holds.
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
  }
}
