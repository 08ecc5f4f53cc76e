/*
 * Looks up RankShowClassFragment's list, title, no-data layout and no-data text by id in the given
 * view and stores them in the fragment's fields; unbind nulls the same four fields. Each lookup
 * requires the view to exist and to have the stated type. unbind may run only once: it clears
 * target, so a second call throws IllegalStateException.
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

import com.cyrevel.fxmd.evaluation.R;

public class RankShowClassFragment_ViewBinding implements Unbinder {
  private RankShowClassFragment target;

  @UiThread
  public RankShowClassFragment_ViewBinding(RankShowClassFragment target, View source) {
    this.target = target;

    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.mRLNoData = Utils.findRequiredViewAsType(source, R.id.mRLNoData, "field 'mRLNoData'", RelativeLayout.class);
    target.mTVNoData = Utils.findRequiredViewAsType(source, R.id.mTVNoData, "field 'mTVNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankShowClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBase = null;
    target.textTitle = null;
    target.mRLNoData = null;
    target.mTVNoData = null;
  }
}
