/*
 * Declares the binding for the item_class_list layout: four view fields that the constructor sets
 * once, a bindable ClassBean held in mItemBean, and static factories that either inflate the
 * layout or attach to a view that is already inflated. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads give the
 * layout id to ViewDataBinding, which builds the binding. setItemBean is abstract; the subclass
 * stores the bean and schedules the view update.
 */
package com.cyrevel.fxmd.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;

public abstract class ItemClassListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStudentNum;

  /**
   * Holds the bean from the last setItemBean call. It is null until a bean is set, and getItemBean
   * returns it unchanged.
   */
  @Bindable
  protected ClassBean mItemBean;

  protected ItemClassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, RelativeLayout relContent, TextView title, TextView tvStudentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.relContent = relContent;
    this.title = title;
    this.tvStudentNum = tvStudentNum;
  }

  public abstract void setItemBean(@Nullable ClassBean itemBean);

  @Nullable
  public ClassBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    // With true, the inflated view is added to root.
    return ViewDataBinding.<ItemClassListBinding>inflateInternal(inflater, R.layout.item_class_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClassListBinding>inflateInternal(inflater, R.layout.item_class_list, null, false, component);
  }

  public static ItemClassListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassListBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from item_class_list instead of inflating a new one.
    return (ItemClassListBinding)bind(component, view, R.layout.item_class_list);
  }
}
