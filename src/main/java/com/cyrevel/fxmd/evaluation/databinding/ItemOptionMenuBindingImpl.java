/*
 * Renders one option menu row. The bean's text goes to tvMenu. Its nullable Integer icon decides
 * whether ivMenu is shown and is also passed to a DataBindingUtils helper. Its newAction flag
 * shows or hides a divider view. Changes set dirty bits and request a rebind, and executeBindings
 * takes the bits, works out the visibilities and applies everything in one pass. A null bean or a
 * null icon counts as icon 0, which hides the image, and newAction then defaults to false, which
 * hides the divider.
 */
package com.cyrevel.fxmd.evaluation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.fxmd.evaluation.BR;

public class ItemOptionMenuBindingImpl extends ItemOptionMenuBinding {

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
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.view.View divider;

    public ItemOptionMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged slots: 0 is the root RelativeLayout, 1 the icon, 2 the text and 3 the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOptionMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivMenu.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The divider is reached only through this class, so it is a private field here.
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.tvMenu.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the row is filled before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind.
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
        // Only the itemBean id is applied. Other ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.itemBean == variableId) {
            setItemBean((com.cyrevel.fxmd.evaluation.dialog.OptionMenuDialog.Companion.OptionMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.fxmd.evaluation.dialog.OptionMenuDialog.Companion.OptionMenuBean ItemBean) {
        // Written before the flag is set so the pending bind reads the new bean.
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered. If a bean changes in place, the change shows only
        // after setItemBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a change made during binding
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanGetText = null;
        com.cyrevel.fxmd.evaluation.dialog.OptionMenuDialog.Companion.OptionMenuBean itemBean = mItemBean;
        java.lang.Integer itemBeanGetIcon = null;
        int itemBeanIcon = 0;
        int itemBeanNewActionDividerVISIBLEDividerGONE = 0;
        boolean itemBeanIconInt0 = false;
        boolean itemBeanNewAction = false;
        int itemBeanIconInt0IvMenuGONEIvMenuVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the icon null, the text null and newAction false.
                if (itemBean != null) {
                    // read itemBean.icon
                    itemBeanGetIcon = itemBean.getIcon();
                    // read itemBean.text
                    itemBeanGetText = itemBean.getText();
                    // read itemBean.newAction
                    itemBeanNewAction = itemBean.getNewAction();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanNewAction) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(itemBean.icon)
                itemBeanIcon = ViewDataBinding.safeUnbox(itemBeanGetIcon);
                // read ViewDataBinding.safeUnbox(itemBean.icon) == 0
                itemBeanIconInt0 = (itemBeanIcon) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanIconInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemBean.icon == 0 ? View.GONE : View.VISIBLE
                itemBeanIconInt0IvMenuGONEIvMenuVISIBLE = ((itemBeanIconInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read itemBean.newAction ? View.VISIBLE : View.GONE
                itemBeanNewActionDividerVISIBLEDividerGONE = ((itemBeanNewAction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: icon null and newAction true give icon 0, so ivMenu is GONE and the divider is
        // VISIBLE. An icon of 7 with newAction false shows ivMenu and hides the divider.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivMenu.setVisibility(itemBeanIconInt0IvMenuGONEIvMenuVISIBLE);
            // The helper still receives 0 when the image is hidden. Visibility is set first in the
            // same pass.
            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrlFromRes(this.ivMenu, itemBeanIcon);
            this.divider.setVisibility(itemBeanNewActionDividerVISIBLEDividerGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMenu, itemBeanGetText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
        flag 2 (0x4L): itemBean.icon == 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): itemBean.icon == 0 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): itemBean.newAction ? View.VISIBLE : View.GONE
        flag 5 (0x20L): itemBean.newAction ? View.VISIBLE : View.GONE
    flag mapping end*/
}
