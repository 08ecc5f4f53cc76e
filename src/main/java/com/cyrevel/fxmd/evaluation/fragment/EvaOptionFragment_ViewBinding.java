/*
 * Connects the two views of the evaluation menu to an EvaOptionFragment's fields and clears them
 * again in unbind(). Both lookups are required, so construction fails if either view is missing or
 * has the wrong type. Neither view gets a listener, so unbind() only resets the fields.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.fxmd.evaluation.R;

public class EvaOptionFragment_ViewBinding implements Unbinder {
    private EvaOptionFragment target;

    @UiThread
    public EvaOptionFragment_ViewBinding(EvaOptionFragment target, View source) {
        this.target = target;

        target.rcvEvaList = Utils.findRequiredViewAsType(source, R.id.rcv_eva_list, "field 'rcvEvaList'", RecyclerView.class);
        // The title id comes from the image-select library's R, not from this module's R.
        target.mTVActionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'mTVActionBarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaOptionFragment target = this.target;
        // A second unbind() call throws, because the first one leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvEvaList = null;
        target.mTVActionBarTitle = null;
    }
}
