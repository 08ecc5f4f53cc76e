/*
 * Binds item_exchange to an ExchangeBean, filling the card's image, title, price, count text, and
 * online status text and color. hasSurplus also sets the visibility of a TextView held only
 * privately as mboundView2. setItemBean and invalidateAll record bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings takes and clears the bits, reads every bean
 * property in one pass, and writes all views together. With a null bean, the texts and URL become
 * null, the status color becomes 0 and mboundView2 is shown.
 */
package com.cyrevel.fxmd.evaluation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.fxmd.evaluation.BR;
import com.cyrevel.fxmd.evaluation.R;

public class ItemExchangeBindingImpl extends ItemExchangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // iv_corn and tv_handle have no binding expressions, so they are found by id and placed in
        // slots 7 and 8 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_corn, 7);
        sViewsWithIds.put(R.id.tv_handle, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Has no public field; only its visibility is bound.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ItemExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 6 hold views with bindings, whose tags the constructor clears, and 7
        // and 8 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Only views found by binding tag have their tags cleared. ivCorn and tvHandle, found by
        // id, are left as they are.
        this.ivExchange.setTag(null);
        this.ivTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCorn.setTag(null);
        this.tvCount.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-refresh bit 0x2. Either bit passes the 0x3
                // mask in executeBindings.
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
        // variable id of itemBean
        if (BR.itemBean == variableId) {
            setItemBean((com.cyrevel.fxmd.evaluation.bean.ExchangeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.fxmd.evaluation.bean.ExchangeBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed field by field, so changes inside it show only after
        // setItemBean or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setItemBean call during the update sets
            // new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence exchangeBeanNumHtml = null;
        java.lang.String exchangeBeanImgUrl = null;
        int viewGONEViewVISIBLE = 0;
        com.cyrevel.fxmd.evaluation.bean.ExchangeBean itemBean = mItemBean;
        int exchangeBeanOnLineStatusColor = 0;
        boolean itemBeanHasSurplus = false;
        java.lang.String exchangeBeanOnLineStatus = null;
        java.lang.String exchangeBeanPriceStr = null;
        java.lang.String exchangeBeanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itemBean != null) {
                    // read itemBean.numHtml
                    exchangeBeanNumHtml = itemBean.getNumHtml();
                    // read itemBean.imgUrl
                    exchangeBeanImgUrl = itemBean.getImgUrl();
                    // read itemBean.onLineStatus
                    exchangeBeanOnLineStatus = itemBean.getOnLineStatus();
                    // read itemBean.hasSurplus
                    itemBeanHasSurplus = itemBean.getHasSurplus();
                    // read itemBean.priceStr
                    exchangeBeanPriceStr = itemBean.getPriceStr();
                    // read itemBean.onLineStatusColor
                    exchangeBeanOnLineStatusColor = itemBean.getOnLineStatusColor();
                    // read itemBean.title
                    exchangeBeanTitle = itemBean.getTitle();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(itemBeanHasSurplus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemBean.hasSurplus ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = ((itemBeanHasSurplus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrl(this.ivExchange, exchangeBeanImgUrl, getDrawableFromResource(ivExchange, R.drawable.icon_no_img), getDrawableFromResource(ivExchange, R.drawable.icon_no_img));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, exchangeBeanTitle);
            this.mboundView2.setVisibility(viewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCorn, exchangeBeanPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, exchangeBeanNumHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, exchangeBeanOnLineStatus);
            // The color int is applied as is, so a null bean sets color 0 on the status text,
            // which Android draws as fully transparent.
            this.tvState.setTextColor(exchangeBeanOnLineStatusColor);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
