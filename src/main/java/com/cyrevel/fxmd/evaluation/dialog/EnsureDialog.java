/*
 * Displays a confirmation dialog with a title and content, forwarding taps on its two buttons to a
 * DialogInterface-style click listener as BUTTON_NEGATIVE or BUTTON_POSITIVE. Neither handler
 * dismisses the dialog, so the listener decides whether to close it.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.cyrevel.fxmd.evaluation.R;

public class EnsureDialog extends BaseDialog {
    private TextView mTVContent;
    private TextView mBTPositive;
    private TextView mBTNegative;

    public EnsureDialog(Context context, String title, CharSequence content, OnClickListener onClickListener) {
        super(context, R.layout.dialog_self_ensure, R.style.dialogSelf);
        TextView tvTitle = findViewById(R.id.title);
        mTVContent = findViewById(R.id.content);
        mBTPositive = findViewById(R.id.bt_positive);
        mBTNegative = findViewById(R.id.bt_negative);

        tvTitle.setText(title);
        mTVContent.setText(content);

        // A null listener makes both buttons do nothing.
        mBTNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(EnsureDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        mBTPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(EnsureDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

    }

    /**
     * The getters expose the buttons and content view so callers can change their text or style
     * after construction.
     */
    public TextView getBTNegative() {
        return mBTNegative;
    }

    public TextView getBTPositive() {
        return mBTPositive;
    }

    public TextView getContentView() {
        return mTVContent;
    }
}
