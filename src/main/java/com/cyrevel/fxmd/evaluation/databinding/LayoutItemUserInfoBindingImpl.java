/*
 * Binds one ItemInfoBean to a row layout made of a ConstraintLayout root, two ImageViews, two
 * TextViews and a plain View. Setting the bean, either through setVariable or setItemBean, sets
 * bit 0x1 in mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * later takes a snapshot of the flags and clears them under the same lock, reads every bean field
 * once, and pushes the values to the views. mDirtyFlags is the only state shared between the
 * setters and executeBindings, and every access to it is guarded by synchronized(this).
 */
package com.cyrevel.fxmd.evaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils;
import com.cyrevel.fxmd.evaluation.BR;
import com.cyrevel.fxmd.evaluation.bean.ItemInfoBean;

public class LayoutItemUserInfoBindingImpl extends LayoutItemUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView5;

    public LayoutItemUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views from the root's tree into the array; indices 0 to 5 are
        // exactly the ones the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views at indices 1 and 4 go to the superclass and come back as ivIcon and
        // ivRightArrow; the remaining views are kept here as mboundView fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            );
        this.ivIcon.setTag(null);
        this.ivRightArrow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even before a bean is set: with a null bean every visibility
        // resolves to GONE, both ints to 0 and both strings to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is harmless because executeBindings tests the
                // mask 0x3, so bit 0x2 already covers a pending bean change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setItemBean or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemBean id is accepted; any other id returns false. A null variable still
        // counts as set and clears the row on the next pass.
        if (BR.itemBean == variableId) {
            setItemBean((ItemInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable ItemInfoBean ItemBean) {
        // The field is written before the flag is raised, so the pass requested below reads the
        // new bean.
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setItemBean that arrives during the
            // view updates sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer itemBeanTop = null;
        boolean itemBeanShowBottomLine = false;
        String itemBeanHint = null;
        boolean itemBeanShowArrow = false;
        Integer itemBeanIcon = null;
        ItemInfoBean itemBean = mItemBean;
        int itemBeanShowIconViewGONEViewVISIBLE = 0;
        int itemBeanShowBottomLineViewGONEViewVISIBLE = 0;
        int itemBeanShowArrowViewGONEViewVISIBLE = 0;
        int itemBeanTopInt = 0;
        int itemBeanIconInt = 0;
        String itemBeanContent = null;
        String itemBeanTitle = null;
        boolean itemBeanShowIcon = false;

        // Bit 0x1 (bean set) or bit 0x2 (invalidate all) both lead to a full re-read; there is no
        // per-field dirty tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the bean is null the defaults stay in place: the three booleans are false,
                // the two Integers are null and the two Strings are null.
                if (itemBean != null) {
                    // read itemBean.showIcon
                    itemBeanShowIcon = itemBean.isShowIcon();
                    // read itemBean.showBottomLine
                    itemBeanShowBottomLine = itemBean.isShowBottomLine();
                    // read itemBean.top
                    itemBeanTop = itemBean.getTop();
                    // read itemBean.hint
                    itemBeanHint = itemBean.getHint();
                    // read itemBean.showArrow
                    itemBeanShowArrow = itemBean.isShowArrow();
                    // read itemBean.icon
                    itemBeanIcon = itemBean.getIcon();
                    // read itemBean.content
                    itemBeanContent = itemBean.getContent();
                    // read itemBean.title
                    itemBeanTitle = itemBean.getTitle();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemBeanShowIcon) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemBeanShowBottomLine) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemBeanShowArrow) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }


                // read itemBean.showIcon ? View.VISIBLE : View.GONE
                itemBeanShowIconViewGONEViewVISIBLE = ((itemBeanShowIcon) ? (View.VISIBLE) : (View.GONE));
                // read itemBean.showBottomLine ? View.VISIBLE : View.GONE
                itemBeanShowBottomLineViewGONEViewVISIBLE = ((itemBeanShowBottomLine) ? (View.VISIBLE) : (View.GONE));
                // read ItemBean.top
                itemBeanTopInt = ViewDataBinding.safeUnbox(itemBeanTop);
                // read itemBean.showArrow ? View.VISIBLE : View.GONE
                itemBeanShowArrowViewGONEViewVISIBLE = ((itemBeanShowArrow) ? (View.VISIBLE) : (View.GONE));
                // read ItemBean.icon
                itemBeanIconInt = ViewDataBinding.safeUnbox(itemBeanIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivIcon.setVisibility(itemBeanShowIconViewGONEViewVISIBLE);
            DataBindingUtils.loadUrlFromRes(this.ivIcon, itemBeanIconInt);
            this.ivRightArrow.setVisibility(itemBeanShowArrowViewGONEViewVISIBLE);
            // The root layout goes through the same DataBindingUtils.loadUrlFromRes call as the
            // icon, but receives the unboxed top value.
            DataBindingUtils.loadUrlFromRes(this.mboundView0, itemBeanTopInt);
            TextViewBindingAdapter.setText(this.mboundView2, itemBeanTitle);
            // The hint is set before the content, so it shows whenever the content is null or
            // empty.
            this.mboundView3.setHint(itemBeanHint);
            TextViewBindingAdapter.setText(this.mboundView3, itemBeanContent);
            this.mboundView5.setVisibility(itemBeanShowBottomLineViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
