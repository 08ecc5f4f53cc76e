/*
 * Binds item_class_list_title, whose root is a single TextView showing the bean's title. Setting a
 * bean or calling invalidateAll records a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then consumes the bits and writes getTitle() to the root view, or null
 * when no bean is set.
 */
package com.cyrevel.fxmd.evaluation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.fxmd.evaluation.BR;

public class ItemClassListTitleBindingImpl extends ItemClassListTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    private long mDirtyFlags = -1L;

    public ItemClassListTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree yields a one-slot array that holds only the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemClassListTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets bit 0x2, which the 0x3 mask in executeBindings also accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.itemBean; any other id changes nothing.
        boolean variableSet = true;
        // variable id of itemBean
        if (BR.itemBean == variableId) {
            setItemBean((com.cyrevel.fxmd.evaluation.bean.ClassListTitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.fxmd.evaluation.bean.ClassListTitleBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrevel.fxmd.evaluation.bean.ClassListTitleBean itemBean = mItemBean;
        java.lang.String itemBeanTitle = null;

        // Example: after setItemBean the flags are 0x1, and 0x1 & 0x3 = 1, so the title is read
        // and set. Flags of 0 skip the update.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemBean != null) {
                    // read itemBean.title
                    itemBeanTitle = itemBean.getTitle();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemBeanTitle);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
