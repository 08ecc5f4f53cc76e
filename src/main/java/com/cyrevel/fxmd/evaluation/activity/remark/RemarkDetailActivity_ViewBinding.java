/*
 * Binds RemarkDetailActivity's view fields to its layout and routes clicks on the back icon and
 * the save text to the single onViewClicked(View), which tells them apart by id. unbind clears the
 * fields first and then detaches both click listeners.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyrevel.fxmd.evaluation.R;

public class RemarkDetailActivity_ViewBinding implements Unbinder {
  private RemarkDetailActivity target;

  /**
   * Keeps the iv_back view so unbind can remove its listener.
   */
  private View view2131230994;

  /**
   * Keeps the tv_menu view so unbind can remove its listener.
   */
  private View view2131231325;

  @UiThread
  public RemarkDetailActivity_ViewBinding(RemarkDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkDetailActivity_ViewBinding(final RemarkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230994 = view;
    // The clicked view is passed on, so the activity's switch can read its id. Debouncing drops a
    // repeat tap until the pending re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_menu is both the tvMenu field and a click target, which is how the save action reaches
    // saveRemark.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view2131231325 = view;
    // Also debounced, so a quick double tap on save sends one request from this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // action_bar_title is looked up through the image-select library's R class, matching the
    // activity's annotation.
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Every lookup is required, so a missing id or a wrong view type throws while binding.
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
    target.rcvRemark = Utils.findRequiredViewAsType(source, R.id.rcv_remark, "field 'rcvRemark'", RecyclerView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivBack = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.actionBarTitle = null;
    target.viewLine = null;
    target.editRemark = null;
    target.tabLayout = null;
    target.lin1 = null;
    target.rcvRemark = null;
    target.textNum = null;

    // Removing the listeners stops a late click from calling into an activity whose fields are
    // already null.
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
  }
}
