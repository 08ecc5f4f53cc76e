/*
 * Declares the binding for a user info list item layout. It holds an icon image view, a right
 * arrow image view and a bindable ItemInfoBean. Static factories inflate layout_item_user_info,
 * either under a parent or detached, or attach to a view that is already inflated. The overloads
 * without a component use DataBindingUtil's default component, and a subclass implements
 * setItemBean to write the views.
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
import com.cyrevel.fxmd.evaluation.bean.ItemInfoBean;

public abstract class LayoutItemUserInfoBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ItemInfoBean mItemBean;
  @NonNull
  public final ImageView ivIcon;

  protected LayoutItemUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivRightArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    // ivRightArrow is declared after the constructor. Java allows this for a final field that is
    // assigned here.
    this.ivRightArrow = ivRightArrow;
  }
  @NonNull
  public final ImageView ivRightArrow;

  public abstract void setItemBean(@Nullable ItemInfoBean itemBean);

  public @Nullable ItemInfoBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static LayoutItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the item is added to root, which may be null.
    return ViewDataBinding.<LayoutItemUserInfoBinding>inflateInternal(inflater, R.layout.layout_item_user_info, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutItemUserInfoBinding>inflateInternal(inflater, R.layout.layout_item_user_info, null, false, component);
  }
  public static LayoutItemUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutItemUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from the layout_item_user_info layout.
    return (LayoutItemUserInfoBinding)bind(component, view, R.layout.layout_item_user_info);
  }
}
