/*
 * Binds UpdateClassInfoActivity's views by id into its fields, checking each view's type. It
 * routes clicks on the back icon, the menu text, the logo row and the three ChoiceLayout rows to
 * the activity's onViewClicked. Each clickable view is kept in its own field so unbind can strip
 * its listener before dropping it. unbind also nulls every bound field and may run only once.
 */
package com.cyrevel.fxmd.evaluation.activity.classInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.widget.ChoiceLayout;

public class UpdateClassInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private UpdateClassInfoActivity target;

  /**
   * Each of these six view fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131230994;

  private View view2131231325;

  private View view2131231132;

  private View view2131230849;

  private View view2131231078;

  private View view2131230851;

  @UiThread
  public UpdateClassInfoActivity_ViewBinding(UpdateClassInfoActivity target) {
    // Looks up ids across the whole decor view, so setContentView must have run first; a missing
    // required id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateClassInfoActivity_ViewBinding(final UpdateClassInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The text names the field and method that need this id and appears only in the error raised
    // when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230994 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap on a view reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // action_bar_title is resolved from the com.lornevik.imageselect R class rather than from
    // the app's own.
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.classLogo = Utils.findRequiredViewAsType(source, R.id.class_logo, "field 'classLogo'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_choice_img, "field 'reChoiceImg' and method 'onViewClicked'");
    target.reChoiceImg = Utils.castView(view, R.id.re_choice_img, "field 'reChoiceImg'", RelativeLayout.class);
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ChoiceLayout rows are bound and clickable, and every tap goes to the same
    // onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.class_name, "field 'className' and method 'onViewClicked'");
    target.className = Utils.castView(view, R.id.class_name, "field 'className'", ChoiceLayout.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nike_name, "field 'nikeName' and method 'onViewClicked'");
    target.nikeName = Utils.castView(view, R.id.nike_name, "field 'nikeName'", ChoiceLayout.class);
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_sign, "field 'classSign' and method 'onViewClicked'");
    target.classSign = Utils.castView(view, R.id.class_sign, "field 'classSign'", ChoiceLayout.class);
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateClassInfoActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references after unbind.
    target.tvBack = null;
    target.ivBack = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.actionBarTitle = null;
    target.classLogo = null;
    target.iv1 = null;
    target.reChoiceImg = null;
    target.className = null;
    target.nikeName = null;
    target.classSign = null;

    // Listeners are removed before the stored views are dropped, so the views stop pointing back
    // to the activity.
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
  }
}
