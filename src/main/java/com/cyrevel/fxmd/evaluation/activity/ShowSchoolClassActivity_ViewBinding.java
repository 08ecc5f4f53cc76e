/*
 * Binds only a click handler and no fields: clicks on the back button of ShowSchoolClassActivity
 * go to its onViewClicked, and unbind removes that listener again.
 */
package com.cyrevel.fxmd.evaluation.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.fxmd.evaluation.R;

public final class ShowSchoolClassActivity_ViewBinding implements Unbinder {
  private ShowSchoolClassActivity target;

  /**
   * Held only so unbind can reach the back button; the activity gets no field for it.
   */
  private View view7f080112;

  @UiThread
  public ShowSchoolClassActivity_ViewBinding(ShowSchoolClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowSchoolClassActivity_ViewBinding(final ShowSchoolClassActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view tree has no iv_back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShowSchoolClassActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f080112.setOnClickListener(null);
    view7f080112 = null;
  }
}
