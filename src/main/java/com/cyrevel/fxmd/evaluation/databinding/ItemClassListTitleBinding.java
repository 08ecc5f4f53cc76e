/*
 * Declares the binding for item_class_list_title, a layout that exposes no view as a field; its
 * only state is the bindable ClassListTitleBean in mItemBean. Static inflate and bind factories
 * fill in DataBindingUtil.getDefaultComponent() when no component is given. They then pass the
 * layout id to ViewDataBinding, which builds the binding. Subclasses implement setItemBean to
 * store the bean and schedule a refresh.
 */
package com.cyrevel.fxmd.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ClassListTitleBean;

public abstract class ItemClassListTitleBinding extends ViewDataBinding {
  /**
   * Holds the bean given to setItemBean, unchanged. It is null until one is set.
   */
  @Bindable
  protected ClassListTitleBean mItemBean;

  protected ItemClassListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemBean(@Nullable ClassListTitleBean itemBean);

  @Nullable
  public ClassListTitleBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemClassListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassListTitleBinding>inflateInternal(inflater, R.layout.item_class_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemClassListTitleBinding>inflateInternal(inflater, R.layout.item_class_list_title, null, false, component);
  }

  public static ItemClassListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_class_list_title rather than creating new
    // views.
    return (ItemClassListTitleBinding)bind(component, view, R.layout.item_class_list_title);
  }
}
