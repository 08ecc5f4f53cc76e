/*
 * Base dialog that inflates a given layout as full-size content and keeps it in mRootView for
 * subclasses. If the inflated root has the id root_view, tapping it dismisses the dialog, but only
 * while Dialog's private mCancelable field, read by reflection, allows it. setCanClickBGDismiss
 * replaces that tap handler, and setObject/getObject attach an arbitrary value to the dialog.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrevel.fxmd.evaluation.R;

import java.lang.reflect.Field;

public class BaseDialog extends Dialog implements View.OnClickListener {

    private Object object;
    private DialogInterface.OnDismissListener onDismissListener;
    protected Context mContext;
    protected View mRootView;

    public BaseDialog(Context context, int layoutResID) {
        // Uses R.style.baseDialog when no style is given.
        this(context, layoutResID, R.style.baseDialog);
    }

    public BaseDialog(Context context, int layoutResID, int styleID) {
        super(context, styleID);
        this.mContext = context;
        // Inflating with a null parent discards the root's own layout params; addContentView then
        // supplies MATCH_PARENT in both directions.
        mRootView = LayoutInflater.from(context).inflate(layoutResID, null);
        addContentView(mRootView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        // Only a root with the id root_view gets the built-in tap handler; other layouts get no
        // background tap behaviour.
        if (mRootView.getId() == R.id.root_view) {
            mRootView.setOnClickListener(this);
        }
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setCanClickBGDismiss(boolean canClick) {
        if (canClick) {
            // When true, the dialog dismisses on any root tap regardless of setCancelable. When
            // false, the listener is removed, including the built-in root_view one.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mRootView.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.root_view) {
            // can starts as true, and every reflection failure is caught and leaves it unchanged,
            // so in that case the tap still dismisses.
            boolean can = true;
            try {
                // read Dialog's private cancelable flag
                Class<?> aClass = Class.forName("android.app.Dialog");
                Field mCancelable = aClass.getDeclaredField("mCancelable");
                can = mCancelable.getBoolean(this);
            } catch (ClassNotFoundException |
                    NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (can) {
                dismiss();
            }
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
        this.onDismissListener = listener;
    }
}
