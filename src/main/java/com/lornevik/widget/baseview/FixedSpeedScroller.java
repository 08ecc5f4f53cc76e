/*
 * A Scroller that ignores any requested duration and runs every scroll over its own mDuration,
 * which is 250 ms unless changed through setmDuration.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 描述：固定时长的 Scroller(替换 ViewPager 的 mScroller 控制翻页速度)
 */
public class FixedSpeedScroller extends Scroller {
    private int mDuration = 250;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is dropped, so this form behaves exactly like the four-argument
        // one.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    public void setmDuration(int duration) {
        mDuration = duration;
    }
}
