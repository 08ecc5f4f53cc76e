/*
 * Declares the binding for item_exchange: seven view fields for the exchange card, the bindable
 * ExchangeBean in mItemBean, and static factories that inflate the layout or bind an existing
 * view. Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * versions that take one. Those versions give ViewDataBinding the layout id. The subclass supplies
 * setItemBean, which stores the bean and schedules the views to be refreshed.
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
import com.cyrevel.fxmd.evaluation.bean.ExchangeBean;

public abstract class ItemExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCorn;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView tvCorn;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final TextView tvState;

  /**
   * Null until setItemBean is called; getItemBean returns this reference.
   */
  @Bindable
  protected ExchangeBean mItemBean;

  /**
   * Each field is final and assigned once here, so swapping a view means creating a new binding.
   */
  protected ItemExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCorn, ImageView ivExchange, TextView ivTitle, TextView tvCorn, TextView tvCount,
      TextView tvHandle, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCorn = ivCorn;
    this.ivExchange = ivExchange;
    this.ivTitle = ivTitle;
    this.tvCorn = tvCorn;
    this.tvCount = tvCount;
    this.tvHandle = tvHandle;
    this.tvState = tvState;
  }

  public abstract void setItemBean(@Nullable ExchangeBean itemBean);

  @Nullable
  public ExchangeBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExchangeBinding>inflateInternal(inflater, R.layout.item_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root.
    return ViewDataBinding.<ItemExchangeBinding>inflateInternal(inflater, R.layout.item_exchange, null, false, component);
  }

  public static ItemExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_exchange instead of creating new views.
    return (ItemExchangeBinding)bind(component, view, R.layout.item_exchange);
  }
}
