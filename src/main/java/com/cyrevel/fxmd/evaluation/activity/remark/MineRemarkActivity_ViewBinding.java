/*
 * Binds MineRemarkActivity's view fields to the views in its layout and routes the back icon's
 * click to onViewClicked; unbind undoes both steps. Every lookup is required, so the binding must
 * be built after the activity's content view is set.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyrevel.fxmd.evaluation.R;

public class MineRemarkActivity_ViewBinding implements Unbinder {
  private MineRemarkActivity target;

  /**
   * Keeps the iv_back view so unbind can still remove its click listener after the activity's
   * fields are cleared.
   */
  private View view2131230994;

  @UiThread
  public MineRemarkActivity_ViewBinding(MineRemarkActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRemarkActivity_ViewBinding(final MineRemarkActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, so a layout
    // mismatch fails at bind time.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // One lookup serves both the ivBack field and the click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230994 = view;
    // The debouncing listener drops further clicks until its pending re-enable runs, so a quick
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // The action_bar_title id comes from the image-select library's R class, which matches the
    // activity's own annotation.
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRemarkActivity target = this.target;
    // A second unbind throws. Clearing target before the fields makes any repeat call fail right
    // away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivBack = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.actionBarTitle = null;
    target.viewLine = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener stops a late click from reaching an activity whose fields are already
    // null.
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
  }
}
