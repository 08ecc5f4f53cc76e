/*
 * Shows one student's photo, loaded with Glide from the bean's face URL, together with a name, sex
 * and class summary. Each of the two buttons first dismisses the dialog and then reports the
 * choice to the listener: remark passes the same bean back, cancel passes nothing.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.StudentInfoBean;

public class ShowStudentDialog extends BaseDialog {
    private static final String TAG = "ShowStudentDialog";

    public ShowStudentDialog(@NonNull Context context, StudentInfoBean bean, final OnItemClickListener onItemClickListener) {
        super(context, R.layout.dialog_show_student, R.style.dialogSelf);
        ImageView ivIcon = findViewById(R.id.user_icon);
        TextView tvInfo = findViewById(R.id.user_info);
        TextView tvComment = findViewById(R.id.text_remark);
        TextView tvCancel = findViewById(R.id.text_cancel);
        Glide.with(context).load(bean.getFaceUrl()).into(ivIcon);
        // The grade name is followed directly by the class name with no separator, and a blank
        // line sits between each labelled field.
        tvInfo.setText("姓名：" + bean.getUserName() + "\n\n性别：" + bean.getUserSex() + "\n\n班级：" + bean.getGradeName() + bean.getClassName());
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The listener is called without a null check, so callers must always supply one;
                // the dialog is dismissed before it runs.
                onItemClickListener.toRemark(bean);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onItemClickListener.toCancel();
            }
        });


    }

    public interface OnItemClickListener {
        void toRemark(StudentInfoBean bean);

        void toCancel();
    }

}
