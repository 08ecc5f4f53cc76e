/*
 * Declares the binding for item_exchange_order: five final view fields for an order row, the
 * bindable ExchangeOrderBean in mItemBean, and static factories that inflate the layout or bind an
 * existing view. Factories without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the component versions. Those versions give ViewDataBinding the layout id so it can
 * create the binding for that layout. setItemBean is abstract; that is where the bean is stored
 * and the refresh scheduled.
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
import com.cyrevel.fxmd.evaluation.bean.ExchangeOrderBean;

public abstract class ItemExchangeOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final TextView tvState;

  /**
   * Holds the bean from the last setItemBean call, which getItemBean returns unchanged. It is null
   * before any bean is set.
   */
  @Bindable
  protected ExchangeOrderBean mItemBean;

  protected ItemExchangeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExchange, TextView ivTitle, TextView tvCount, TextView tvHandle, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExchange = ivExchange;
    this.ivTitle = ivTitle;
    this.tvCount = tvCount;
    this.tvHandle = tvHandle;
    this.tvState = tvState;
  }

  public abstract void setItemBean(@Nullable ExchangeOrderBean itemBean);

  @Nullable
  public ExchangeOrderBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemExchangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    // With true, the view is added to root.
    return ViewDataBinding.<ItemExchangeOrderBinding>inflateInternal(inflater, R.layout.item_exchange_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExchangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExchangeOrderBinding>inflateInternal(inflater, R.layout.item_exchange_order, null, false, component);
  }

  public static ItemExchangeOrderBinding bind(@NonNull View view) {
    // Reuses a view already inflated from item_exchange_order rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExchangeOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExchangeOrderBinding)bind(component, view, R.layout.item_exchange_order);
  }
}
