/*
 * Fills LoginActivity's eleven annotated view fields from the given view tree and wires the login
 * button's click to onViewClicked, then undoes both in unbind. The one-argument constructor, used
 * by ButterKnife.bind(this), searches the activity window's decor view, and unbind clears every
 * field and the click listener and can run only once.
 */
package com.cyrevel.fxmd.evaluation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.fxmd.evaluation.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Keeps the login button so unbind can still remove its click listener after btLogin on the
   * target is cleared.
   */
  private View view7f080067;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from source or the view is not of the given
    // class.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    target.etLoginUserName = Utils.findRequiredViewAsType(source, R.id.et_login_user_name, "field 'etLoginUserName'", EditText.class);
    target.linLoginUserName = Utils.findRequiredViewAsType(source, R.id.lin_login_user_name, "field 'linLoginUserName'", RelativeLayout.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.linLoginPassword = Utils.findRequiredViewAsType(source, R.id.lin_login_password, "field 'linLoginPassword'", RelativeLayout.class);
    // The button is fetched once as a plain View for the listener, then cast for the typed btLogin
    // field.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    view7f080067 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onViewClicked, and
    // so login, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These two fields are plain Views, so no cast is needed.
    target.viewUserNameLine = Utils.findRequiredView(source, R.id.view_user_name_line, "field 'viewUserNameLine'");
    target.viewPwdLine = Utils.findRequiredView(source, R.id.view_pwd_line, "field 'viewPwdLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.ivAccount = null;
    target.etLoginUserName = null;
    target.linLoginUserName = null;
    target.ivPassword = null;
    target.checkBox = null;
    target.etLoginPassword = null;
    target.linLoginPassword = null;
    target.btLogin = null;
    target.viewUserNameLine = null;
    target.viewPwdLine = null;

    // Removing the listener stops later clicks from reaching the unbound activity.
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
  }
}
