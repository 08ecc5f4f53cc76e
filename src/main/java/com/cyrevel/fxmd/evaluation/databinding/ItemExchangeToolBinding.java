/*
 * Declares the binding for the exchange tool item layout. It holds the icon view and the bindable
 * ItemBean, and offers static factories that inflate that layout or attach to an existing view.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one, and those hand the layout id to ViewDataBinding. A subclass supplies
 * setItemBean and the actual view updates.
 */
package com.cyrevel.fxmd.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ItemBean;

public abstract class ItemExchangeToolBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ItemBean mItemBean;
  @NonNull
  public final ImageView ivIcon;

  protected ItemExchangeToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  public abstract void setItemBean(@Nullable ItemBean itemBean);

  public @Nullable ItemBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemExchangeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemExchangeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. root may be null.
    return ViewDataBinding.<ItemExchangeToolBinding>inflateInternal(inflater, R.layout.item_exchange_tool, root, attachToRoot, component);
  }
  @NonNull
  public static ItemExchangeToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemExchangeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<ItemExchangeToolBinding>inflateInternal(inflater, R.layout.item_exchange_tool, null, false, component);
  }
  public static ItemExchangeToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemExchangeToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the item_exchange_tool layout.
    return (ItemExchangeToolBinding)bind(component, view, R.layout.item_exchange_tool);
  }
}
