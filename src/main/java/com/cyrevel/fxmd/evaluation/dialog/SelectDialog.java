/*
 * Forwards context, margin and column count unchanged to GridSelectDialog and adds no behavior of
 * its own.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 年级/班级网格选择(即 GridSelectDialog)
 */
public class SelectDialog extends GridSelectDialog {

    public SelectDialog(@NonNull Context context, int margin, int column) {
        super(context, margin, column);
    }
}
