/*
 * A RecyclerView that reports downward drags as unhandled while the list sits at its top, so a
 * parent can take them as a pull-down gesture. onTouchEvent runs RecyclerView's own handling
 * first, then uses canPullDown to decide whether to return false instead; canPullUp gives the
 * matching bottom test for callers.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    private Float lastY;
    /**
     * Whether the list was at the top when the current gesture began; only such gestures can be
     * handed off.
     */
    private boolean isOriCanPulDown;
    /**
     * Set once a downward move finds the list at the top; it stays true for the rest of the
     * gesture and is cleared on ACTION_UP.
     */
    private boolean canPullDown;
    private int lastAction2;
    private int lastAction1;

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Super runs before any check, so the list still handles the event even when this method
        // then reports it as unhandled.
        boolean finalTouch = super.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //当down时判断是否可以下拉
            isOriCanPulDown = canPullDown();
        }

        if (isOriCanPulDown) {
            //down时可以在往下拉
            if (lastY != null && event.getY() > lastY) {
                //手指向下移动时重新判断是否到顶
                canPullDown = canPullDown();
                if (canPullDown) {
                    //可以下拉
                    lastY = null;
                    // Returning false here, and on later events while canPullDown holds, tells the
                    // caller the event was not handled.
                    return false;
                }
            }
            lastY = event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                lastY = null;
            }

            if (canPullDown) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    canPullDown = false;
                }
                return false;
            }
        }
        return finalTouch;
    }

    public boolean canPullDown() {
        boolean isTop = false;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // Only LinearLayoutManager and its subclasses are checked; any other manager, or none,
        // never counts as top. An empty list counts as top.
        if (!(layoutManager instanceof LinearLayoutManager)) return false;
        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
        if (getLayoutManager().getItemCount() == 0) {
            isTop = true;
        } else {
            if (llm.findFirstVisibleItemPosition() == 0 && getChildAt(0).getTop() >= 0) {
                isTop = true;
            }
        }
        return isTop;
    }

    public boolean canPullUp() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) return false;
        boolean isBottom = false;
        int count = layoutManager.getItemCount();
        if (count == 0) {
            isBottom = true;
        } else {
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                if (llm.findLastVisibleItemPosition() == count - 1) {
                    // The last visible item's view sits at child index last minus first. For
                    // example, with first 5 and last 9 of 10 items, child 4 is checked, and its
                    // bottom must lie within the measured height.
                    if (getChildAt(llm.findLastVisibleItemPosition() - llm.findFirstVisibleItemPosition()) != null
                            && getChildAt(llm.findLastVisibleItemPosition() - llm.findFirstVisibleItemPosition()).getBottom() <= getMeasuredHeight()) {
                        isBottom = true;
                    }
                }
            }
        }
        return isBottom;
    }
}
