/*
 * Binds ShowPeopleActivity's views by id into its fields and wires click handling for the back
 * icon and the menu text. It keeps those two views so unbind can later detach their listeners and
 * clear every field. The one-argument constructor binds against the window's decor view, so the
 * layout must already be set, and unbind may be called only once.
 */
package com.cyrevel.fxmd.evaluation.activity.classInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.fxmd.evaluation.R;

public class ShowPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind is detected.
   */
  private ShowPeopleActivity target;

  /**
   * Kept only so unbind can remove the listener set on the iv_back view.
   */
  private View view2131230994;

  private View view2131231325;

  @UiThread
  public ShowPeopleActivity_ViewBinding(ShowPeopleActivity target) {
    // Searches the whole window, so every required id must already be in the content view or the
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPeopleActivity_ViewBinding(final ShowPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230994 = view;
    // A debouncing listener ignores rapid repeat taps; for iv_back the one-argument onViewClicked
    // runs first, then the no-argument overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // action_bar_title comes from the com.lornevik.imageselect R class, so the id lives in that
    // library's resources.
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.rcvShowPeople = Utils.findRequiredViewAsType(source, R.id.rcv_show_people, "field 'rcvShowPeople'", RecyclerView.class);
    target.mRLNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRLNoData'", RelativeLayout.class);
    target.mTVNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTVNoData'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPeopleActivity target = this.target;
    // A second unbind reaches here with target null and fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivBack = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.actionBarTitle = null;
    target.rcvShowPeople = null;
    target.mRLNoData = null;
    target.mTVNoData = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
  }
}
