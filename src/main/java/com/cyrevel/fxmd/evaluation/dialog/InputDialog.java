/*
 * Builds a modal text-input dialog on top of BaseDialog. The main constructor fills in the title,
 * the optional hint and the button labels, then attaches click handlers. The confirm handler
 * checks the typed text and passes it to an OnInputListener. The setters change the same EditText
 * after construction and do nothing if that view was not found.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.R;

public class InputDialog extends BaseDialog {

    private EditText tvContent;
    /**
     * Defaults to true; when false, the confirm button leaves the dialog open after valid input,
     * so the listener has to close it.
     */
    private boolean clickDismiss = true;
    /**
     * Set by setLimit; zero means the constructor applies no length filter.
     */
    private int contentMaxLen;

    public InputDialog(Context context, String title, OnInputListener listener) {
        // Passes an empty hint, which the main constructor skips because TextUtils.isEmpty is
        // true, so the layout's own hint stays.
        this(context, title, "", "取消", "确定", listener);
    }

    public InputDialog(Context context, String title, String cancelStr, String okStr, OnInputListener listener) {
        this(context, title, "", cancelStr, okStr, listener);
    }

    public void setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
    }

    public void setText(String text) {
        if (tvContent != null) {
            tvContent.setText(text);
        }
    }

    public void setLimit(int maxLen) {
        this.contentMaxLen = maxLen;
        if (tvContent != null) {
            // setFilters replaces the whole filter array, so setLimit(10) followed by setLimit(5)
            // leaves a limit of 5 rather than both.
            tvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        }
    }

    public void setInputType(int inputType) {
        if (tvContent != null) {
            tvContent.setInputType(inputType);
        }
    }

    public EditText getEditText() {
        return tvContent;
    }

    public InputDialog(Context context, String title, String hint, String cancelStr, String okStr, OnInputListener onInputListener) {
        super(context, R.layout.dialog_input, R.style.dialogSelf);
        TextView tvLeft = findViewById(R.id.bt_negative);
        TextView tvRight = findViewById(R.id.bt_positive);
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(title);
        tvContent = findViewById(R.id.et_input);
        if (contentMaxLen != 0) {
            tvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(contentMaxLen)});
        }
        // A null or empty label keeps the button text defined in the layout; the same rule applies
        // to okStr and hint below.
        if (!TextUtils.isEmpty(cancelStr)) {
            tvLeft.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(okStr)) {
            tvRight.setText(okStr);
        }
        if (!TextUtils.isEmpty(hint)) {
            tvContent.setHint(hint);
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs first, then the space check; for example "a b" shows a
                // toast, keeps the dialog open and never reaches the listener.
                String content = tvContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入内容!");
                    return;
                }
                // Only the plain space character is tested, anywhere in the string, including
                // leading or trailing spaces.
                if (content.contains(" ")) {
                    ToastUtils.show("请不要输入空格!");
                    return;
                }
                // Dismissal happens before the callback, so when clickDismiss is true the listener
                // receives a dialog that is already closed.
                if (clickDismiss) {
                    dismiss();
                }
                if (onInputListener != null) {
                    // The dialog itself is passed so a listener can call dismiss when clickDismiss
                    // is false, or read the EditText again.
                    onInputListener.onInput(InputDialog.this, content);
                }
            }
        });

    }

    public void setHint(String string) {
        if (tvContent != null) {
            tvContent.setHint(string);
        }
    }

    public interface OnInputListener {
        void onInput(InputDialog dialog, String content);
    }
}
