/*
 * Shows an image in a non-cancelable dialog that dismisses itself 1300 ms after show(int), through
 * a delayed Handler message.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cyrevel.fxmd.evaluation.R;

public class EvaSuccessDialog extends BaseDialog {
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };
    private ImageView imageView;

    public EvaSuccessDialog(@NonNull Context context) {

        super(context, R.layout.layout_toast);
        imageView = findViewById(R.id.img_head);
        setCancelable(false);
    }

    public void show(int head) {
        imageView.setImageResource(head);
        show();
        // The Handler is built without a Looper, so the message runs on the thread that created
        // the dialog.
        handler.sendEmptyMessageDelayed(0, 1300);
    }
}
