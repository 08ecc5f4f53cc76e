/*
 * Declares the binding for one option menu row, exposing the icon image view, the label text view
 * and a bindable OptionMenuDialog menu bean. Static factories inflate the item_option_menu layout
 * or attach to an existing view. The overloads without a component go through DataBindingUtil's
 * default component. A subclass implements setItemBean and writes the views.
 */
package com.cyrevel.fxmd.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.dialog.OptionMenuDialog;

public abstract class ItemOptionMenuBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected OptionMenuDialog.Companion.OptionMenuBean mItemBean;
  @NonNull
  public final ImageView ivMenu;

  protected ItemOptionMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMenu, TextView tvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    // tvMenu is declared below this constructor. Java only requires a final field to be assigned
    // once in each constructor, not declared first.
    this.tvMenu = tvMenu;
  }
  @NonNull
  public final TextView tvMenu;

  public abstract void setItemBean(@Nullable OptionMenuDialog.Companion.OptionMenuBean itemBean);

  public @Nullable OptionMenuDialog.Companion.OptionMenuBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root, which may be null.
    return ViewDataBinding.<ItemOptionMenuBinding>inflateInternal(inflater, R.layout.item_option_menu, root, attachToRoot, component);
  }
  @NonNull
  public static ItemOptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ItemOptionMenuBinding>inflateInternal(inflater, R.layout.item_option_menu, null, false, component);
  }
  public static ItemOptionMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemOptionMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from the item_option_menu layout.
    return (ItemOptionMenuBinding)bind(component, view, R.layout.item_option_menu);
  }
}
