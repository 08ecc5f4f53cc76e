/*
 * An AppCompatImageView that carries one arbitrary object through the SetTagInt interface, kept in
 * its own field apart from View's tag. setObject replaces any earlier value, and getObject returns
 * null until something is set.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.cyrevel.fxmd.evaluation.interfance.SetTagInt;

public class SelfForTagImageView extends AppCompatImageView implements SetTagInt {
    private Object object;

    public SelfForTagImageView(Context context) {
        super(context);
    }

    public SelfForTagImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfForTagImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public Object getObject() {
        return object;
    }
}
