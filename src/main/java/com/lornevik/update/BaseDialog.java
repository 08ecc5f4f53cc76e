/*
 * Dialog base that inflates the given layout into a root view sized to fill the dialog, then calls
 * three empty hooks (initData1, initView, initData) in that order while still inside the
 * constructor, for subclasses to override.
 */
package com.lornevik.update;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrevel.fxmd.evaluation.R;

public class BaseDialog extends Dialog {


    protected View mRootView;
    protected Context mContext;

    private Object object;

    public BaseDialog(Context context, int layoutResId) {
        this(context, layoutResId, R.style.update_dialog);
    }

    public BaseDialog(Context context, int layoutResId, int themeStyleId) {
        super(context, themeStyleId);
        this.mContext = context;
        mRootView = LayoutInflater.from(context).inflate(layoutResId, null);
        this.addContentView(mRootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The hooks run before any subclass constructor body or field initializer, so overrides
        // see mRootView and mContext set but their own fields still at default values.
        initData1();
        initView();
        initData();
    }

    /**
     * Passing false clears the listener instead of leaving one that ignores clicks.
     */
    public void setCanClickBGDismiss(boolean canClick) {
        if (canClick) {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else {
            mRootView.setOnClickListener(null);
        }
    }

    protected void initView() {

    }

    protected void initData1() {

    }

    protected void initData() {

    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
