/*
 * Fills the exchange tool item. The bean's title goes to a text view, and its int icon value is
 * passed, with the icon view, to a DataBindingUtils helper. setItemBean and invalidateAll set
 * dirty bits and request a rebind. executeBindings later clears the bits and applies both values.
 * A null bean gives a null title and icon 0.
 */
package com.cyrevel.fxmd.evaluation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrevel.fxmd.evaluation.BR;

public class ItemExchangeToolBindingImpl extends ItemExchangeToolBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;

    public ItemExchangeToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: slot 0 is the root LinearLayout, slot 1 the icon and slot 2 the
        // title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemExchangeToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled even before a bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind on the next executeBindings.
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
        boolean variableSet = true;
        // Any id other than itemBean returns false, and a value of another type fails the cast.
        if (BR.itemBean == variableId) {
            setItemBean((com.cyrevel.fxmd.evaluation.bean.ItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.fxmd.evaluation.bean.ItemBean ItemBean) {
        // Stored before the flag is set, so the pending bind sees the new bean.
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that itemBean changed.
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setItemBean or invalidateAll cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a concurrent setItemBean queue
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanItemTitle = null;
        int itemBeanIcon = 0;
        com.cyrevel.fxmd.evaluation.bean.ItemBean itemBean = mItemBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the title stays null and the icon stays 0, and both are still
                // pushed to the views.
                if (itemBean != null) {
                    // read itemBean.itemTitle
                    itemBeanItemTitle = itemBean.getItemTitle();
                    // read itemBean.icon
                    itemBeanIcon = itemBean.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a bean with icon 5 passes 5 to the helper, and its itemTitle is set on
            // titleView in the same pass.
            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrlFromRes(this.ivIcon, itemBeanIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemBeanItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
