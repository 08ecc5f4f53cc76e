/*
 * A CoordinatorLayout that ignores touch while disabled: both touch hooks return false when
 * isEnabled() is false and otherwise defer to CoordinatorLayout.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class MyCoordinateLayout extends CoordinatorLayout {
    public MyCoordinateLayout(@NonNull Context context) {
        super(context);
    }

    public MyCoordinateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCoordinateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false here skips CoordinatorLayout's own interception, so touches still reach
        // the child views.
        if (!isEnabled()) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, the layout consumes nothing, so events the children leave unhandled pass
        // on to the parent.
        if (!isEnabled()) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
