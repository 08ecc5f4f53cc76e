/*
 * Shows a title-less dialog with a DatePicker and two buttons. The constructor sets the initial
 * date, and the limit setters pass milliseconds to the picker. Either button dismisses the dialog;
 * only confirm reports the picked date.
 */
package com.lornevik.dateselector;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.cyrevel.fxmd.evaluation.R;

/**
 * 描述：单个日期选择(月份从 0 开始)
 */
public class DateSelectDialog extends Dialog implements View.OnClickListener {
    private final DatePicker mDatePicker;
    private final OnDateSelectListener onDateSelectListener;
    /**
     * Caller-defined payload, read back from the dialog passed to the listener, so one listener
     * can serve several dialogs.
     */
    private Object tag;

    public DateSelectDialog(@NonNull Context context, int year, int month, int day, OnDateSelectListener onDateSelectListener) {
        super(context);
        this.onDateSelectListener = onDateSelectListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_select_single);
        mDatePicker = findViewById(R.id.date_picker);
        // The month is zero-based, as in DatePicker, so 2 means March; no change listener is
        // attached.
        mDatePicker.init(year, month, day, null);
        findViewById(R.id.tv_date_cancel).setOnClickListener(this);
        findViewById(R.id.tv_date_ensure).setOnClickListener(this);
    }

    //最早可选日期(毫秒)
    public void setBeforeLimit(long millis) {
        mDatePicker.setMinDate(millis);
    }

    //最晚可选日期(毫秒)
    public void setAfterLimit(long millis) {
        mDatePicker.setMaxDate(millis);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss and receives this dialog, with the month still
        // zero-based.
        if (v.getId() == R.id.tv_date_ensure && onDateSelectListener != null) {
            onDateSelectListener.onDateSelect(this, mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
        dismiss();
    }

    public interface OnDateSelectListener {
        void onDateSelect(DateSelectDialog dialog, int year, int month, int day);
    }
}
