/*
 * Binds one exchange order record to a card layout. The bean's image value, title, order info and
 * order time go to an image view and three text views, and its showHandle flag shows or hides a
 * fourth text view. Setting the bean or calling invalidateAll marks bits in mDirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits and pushes every value in
 * one pass. A null bean leaves the texts null and hides the handle view.
 */
package com.cyrevel.fxmd.evaluation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrevel.fxmd.evaluation.BR;

public class ItemExchangeOrderBindingImpl extends ItemExchangeOrderBinding {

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
    private final androidx.cardview.widget.CardView rootView;

    public ItemExchangeOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 6 slots, one for each tagged
        // view. There are no included layouts and no views bound only by id, so both static tables
        // stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemExchangeOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.ivExchange.setTag(null);
        this.ivTitle.setTag(null);
        // Slot 0 is the root card, which this class keeps as its own private field.
        this.rootView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootView.setTag(null);
        this.tvCount.setTag(null);
        this.tvHandle.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views get filled even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Assigning it instead of OR-ing drops other
                // bits, but executeBindings treats 0x1 and 0x2 the same.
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
        // Only the itemBean id is accepted. Any other id returns false so the caller knows nothing
        // was applied, and a value of another type fails the cast.
        if (BR.itemBean == variableId) {
            setItemBean((com.cyrevel.fxmd.evaluation.bean.ExchangeOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.fxmd.evaluation.bean.ExchangeOrderBean ItemBean) {
        // The field is written before the flag is set, so the scheduled executeBindings reads the
        // new bean.
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the bindable itemBean changed.
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setItemBean that runs during
            // binding sets its flag again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrevel.fxmd.evaluation.bean.ExchangeOrderBean itemBean = mItemBean;
        java.lang.String itemBeanGetOrderTime = null;
        java.lang.String itemBeanGetImgUrl = null;
        int itemBeanShowHandleBooleanViewVISIBLEViewGONE = 0;
        java.lang.String itemBeanGetOrderInfo = null;
        java.lang.String itemBeanGetCommodityTitle = null;
        boolean itemBeanShowHandle = false;

        // Mask 0x3 covers both the bean bit and the invalidate-all bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the locals keep their defaults: null texts and showHandle
                // false, which gives GONE below.
                if (itemBean != null) {
                    // read itemBean.showHandle
                    itemBeanShowHandle = itemBean.getShowHandle();
                    // read itemBean.orderTime
                    itemBeanGetOrderTime = itemBean.getOrderTime();
                    // read itemBean.imgUrl
                    itemBeanGetImgUrl = itemBean.getImgUrl();
                    // read itemBean.orderInfo
                    itemBeanGetOrderInfo = itemBean.getOrderInfo();
                    // read itemBean.commodityTitle
                    itemBeanGetCommodityTitle = itemBean.getCommodityTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanShowHandle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemBean.showHandle ? View.VISIBLE : View.GONE
                itemBeanShowHandleBooleanViewVISIBLEViewGONE = ((itemBeanShowHandle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a bean with showHandle true makes tvHandle VISIBLE, orderTime goes to tvState,
        // orderInfo to tvCount and commodityTitle to ivTitle.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image value and its target view are handed to a DataBindingUtils helper in
            // another package.
            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrlFromRes(this.ivExchange, itemBeanGetImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, itemBeanGetCommodityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, itemBeanGetOrderInfo);
            this.tvHandle.setVisibility(itemBeanShowHandleBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, itemBeanGetOrderTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
        flag 2 (0x4L): itemBean.showHandle ? View.VISIBLE : View.GONE
        flag 3 (0x8L): itemBean.showHandle ? View.VISIBLE : View.GONE
    flag mapping end*/
}
