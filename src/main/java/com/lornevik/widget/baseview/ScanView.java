/*
 * Animates a gradient band that sweeps down the view and back up every four seconds while scanning
 * is on. startAnimation and stopAnimation set only a start time and a volatile flag, then post a
 * redraw, so they can be called from any thread. While the flag holds, onDraw keeps the animation
 * going by asking for the next frame.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrevel.fxmd.evaluation.R;

/**
 * 描述：扫描线动画(上下往复的渐变扫描线)，可在任意线程开始/停止
 */
public class ScanView extends View {
    private static final long DURATION = 2000;
    private volatile boolean scanning;
    private long startTime;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private final float lineHeight;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        color = context.getResources().getColor(R.color.themeColor);
        lineHeight = 24 * getResources().getDisplayMetrics().density;
    }

    public void startAnimation() {
        startTime = SystemClock.uptimeMillis();
        scanning = true;
        postInvalidate();
    }

    public void stopAnimation() {
        scanning = false;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scanning || getHeight() <= 0) return;
        //0~1~0 往复
        float t = (SystemClock.uptimeMillis() - startTime) % (DURATION * 2) / (float) DURATION;
        if (t > 1) t = 2 - t;
        float y = t * (getHeight() - lineHeight);
        paint.setShader(new LinearGradient(0, y, 0, y + lineHeight,
                color & 0x00FFFFFF, color, Shader.TileMode.CLAMP));
        canvas.drawRect(0, y, getWidth(), y + lineHeight, paint);
        postInvalidateOnAnimation();
    }
}
