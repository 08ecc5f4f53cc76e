/*
 * Binds ClassRemarkFragment's rcvBase field to the R.id.rcv_base view under a given root, throwing
 * if that view is missing or of the wrong type. unbind clears the field, and a second unbind
 * throws because target is nulled on the first.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.fxmd.evaluation.R;

public class ClassRemarkFragment_ViewBinding implements Unbinder {
  private ClassRemarkFragment target;

  @UiThread
  public ClassRemarkFragment_ViewBinding(ClassRemarkFragment target, View source) {
    this.target = target;

    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcv_base, "field 'rcvBase'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRemarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBase = null;
  }
}
