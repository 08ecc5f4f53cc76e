/*
 * Shows a detail dialog with a dimension name as its title and the dimension value as its body
 * text; tapping the close icon dismisses it.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevel.fxmd.evaluation.R;

public class StudyRemarkDetailDialog extends BaseDialog {
    private RelativeLayout rootView;
    private ImageView imgClose;
    private TextView tvTitle;
    private TextView tvContent;

    public StudyRemarkDetailDialog(Context context, String dimensionName, String dimensionValue) {
        super(context, R.layout.dialog_remark_detail, R.style.DialogTheme);
        rootView = findViewById(R.id.content_view);
        imgClose = findViewById(R.id.img_close);
        tvTitle = findViewById(R.id.text_title);
        tvContent = findViewById(R.id.text_context);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both strings go straight to setText, so a null value shows as empty text; the content is
        // filled before the dialog is shown.
        tvContent.setText(dimensionValue);
        tvTitle.setText(dimensionName);
    }
}
