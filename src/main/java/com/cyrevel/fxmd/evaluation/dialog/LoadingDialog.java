/*
 * Shows a loading dialog with an optional message line; setContent hides the message view for null
 * or empty text, shows it otherwise, and can be called again to update a dialog that is already
 * open.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrevel.fxmd.evaluation.R;

/**
 * 加载对话框
 */
public class LoadingDialog extends BaseDialog {
    private TextView mTVContent;

    public LoadingDialog(Context context, String content) {
        super(context, R.layout.dialog_loading, R.style.dialogTransBg);
        mTVContent = findViewById(R.id.content);
        mTVContent.setVisibility(View.GONE);
        setContent(content);
    }

    public void setContent(String content) {
        if (mTVContent != null) {
            if (TextUtils.isEmpty(content)) {
                mTVContent.setVisibility(View.GONE);
            } else {
                mTVContent.setVisibility(View.VISIBLE);
            }
            mTVContent.setText(content);
        }
    }


}
