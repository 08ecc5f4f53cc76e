/*
 * Binds item_class_list to a ClassBean, copying its icon URL, full class name and discipline text
 * into the card's views. setItemBean and invalidateAll set bits in mDirtyFlags under the object
 * lock and then request a rebind. executeBindings later takes and clears those bits, and if either
 * known bit is set it reads the bean and pushes the values to the views. A null bean clears both
 * texts and passes a null URL to the image loader.
 */
package com.cyrevel.fxmd.evaluation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils;
import com.cyrevel.fxmd.evaluation.BR;
import com.cyrevel.fxmd.evaluation.R;

public class ItemClassListBindingImpl extends ItemClassListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // rel_content has no binding expression, so it is found by id and stored in slot 4 of the
        // bindings array that the constructor unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rel_content, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full refresh. The constructor's invalidateAll
     * replaces this all-ones starting value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemClassListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 5-slot array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemClassListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.img.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvStudentNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x2. Both bits pass the same 0x3 mask
                // in executeBindings.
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
            // A non-ClassBean object throws ClassCastException here. Any other id leaves the
            // binding unchanged and returns false.
            setItemBean((com.cyrevel.fxmd.evaluation.bean.ClassBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.fxmd.evaluation.bean.ClassBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a setItemBean call during the
            // update sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String classBeanDisciplineAndNum = null;
        java.lang.String classBeanClassIconUrl = null;
        com.cyrevel.fxmd.evaluation.bean.ClassBean itemBean = mItemBean;
        java.lang.String classBeanFullClassName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itemBean != null) {
                    // read itemBean.classIconUrl
                    classBeanClassIconUrl = itemBean.getClassIconUrl();
                    // read itemBean.disciplineAndNum
                    classBeanDisciplineAndNum = itemBean.getDisciplineAndNum();
                    // read itemBean.fullClassName
                    classBeanFullClassName = itemBean.getFullClassName();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes icon_class_2 for both drawable parameters of DataBindingUtils.loadUrl, along
            // with the flag true.
            DataBindingUtils.loadUrl(this.img, classBeanClassIconUrl, getDrawableFromResource(img, R.drawable.icon_class_2), getDrawableFromResource(img, R.drawable.icon_class_2), true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, classBeanFullClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentNum, classBeanDisciplineAndNum);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
