/*
 * Draws a ring chart whose arcs split 360 degrees in proportion to each entry's positive value,
 * with an optional title and total in the middle. The setters only store their input and redraw.
 * onDraw sizes the ring from the padded area and sums the positive values. It draws a grey ring
 * when the sum is not positive, and otherwise draws arcs clockwise from the top. getColor picks
 * each arc's colour, and getTextHeight measures the text so the title and total can be stacked
 * around the centre.
 */
package com.lornevik.widget.baseview.ringChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrevel.fxmd.evaluation.R;

import java.util.List;

/**
 * 描述：环形图，中间显示标题和总数。
 * 扇区颜色取 RingChartEntity.getType()，为 0 时按顺序取 setColorList 的颜色。
 */
public class RingChartView extends View {
    private List<RingChartEntity> data;
    private int[] colorList;
    private String textTitle;
    private String totalNumText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final Rect textRect = new Rect();
    private final float density;
    private final int colorEmpty;
    private final int colorTitle;
    private final int colorTotal;

    public RingChartView(Context context) {
        this(context, null);
    }

    public RingChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        colorEmpty = context.getResources().getColor(R.color.widget_gray);
        colorTitle = context.getResources().getColor(R.color.widget_text_gray);
        colorTotal = context.getResources().getColor(R.color.widget_text_dark);
        paint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    //中间标题
    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
        invalidate();
    }

    /**
     * 中间总数
     *
     * @param show 是否显示
     */
    public void setTotalNumText(int total, boolean show) {
        // A null text hides the total, and the title is then centred on its own.
        totalNumText = show ? String.valueOf(total) : null;
        invalidate();
    }

    public void setColorList(int[] colorList) {
        this.colorList = colorList;
        invalidate();
    }

    public void setData(List<RingChartEntity> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 180dp square, which resolveSize may shrink or override.
        int size = (int) (180 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring is centred on the whole view but sized from the smaller side of the padded
        // area.
        float outRadius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (outRadius <= 0) return;
        // The stroke is a quarter of the outer radius and is drawn along its middle; an outer
        // radius of 100 gives a 25 px stroke at radius 87.5.
        float ringWidth = outRadius * 0.25f;
        float radius = outRadius - ringWidth / 2;
        ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStrokeWidth(ringWidth);

        float sum = 0;
        if (data != null) {
            for (RingChartEntity entity : data) {
                // Zero and negative values are left out of the sum and skipped below, so they get
                // no arc.
                if (entity.getValue() > 0) sum += entity.getValue();
            }
        }
        if (sum <= 0) {
            paint.setColor(colorEmpty);
            canvas.drawCircle(cx, cy, radius, paint);
        } else {
            float startAngle = -90;
            for (int i = 0; i < data.size(); i++) {
                RingChartEntity entity = data.get(i);
                if (entity.getValue() <= 0) continue;
                // Values 1 and 3 sum to 4, which gives arcs of 90 and 270 degrees starting from
                // -90, the top.
                float sweepAngle = entity.getValue() / sum * 360;
                // The index is the entry's position in the list, skipped entries included, so
                // colorList colours stay tied to list positions.
                paint.setColor(getColor(entity, i));
                canvas.drawArc(ringRect, startAngle, sweepAngle, false, paint);
                startAngle += sweepAngle;
            }
        }

        //标题在上，总数在下
        if (textTitle != null) {
            textPaint.setTextSize(13 * density);
            textPaint.setColor(colorTitle);
            textPaint.setFakeBoldText(false);
            // With a total shown, the title's baseline sits 4dp above centre; on its own, the
            // baseline drops by half the text height to centre it.
            canvas.drawText(textTitle, cx, totalNumText != null ? cy - 4 * density : cy + getTextHeight(textTitle) / 2f, textPaint);
        }
        if (totalNumText != null) {
            textPaint.setTextSize(22 * density);
            textPaint.setColor(colorTotal);
            textPaint.setFakeBoldText(true);
            // Below a title, the baseline is 4dp under centre plus the total's own height, so the
            // number's top starts about 4dp below centre.
            float y = textTitle != null ? cy + 4 * density + getTextHeight(totalNumText) : cy + getTextHeight(totalNumText) / 2f;
            canvas.drawText(totalNumText, cx, y, textPaint);
        }
    }

    private int getColor(RingChartEntity entity, int index) {
        // A non-zero type is used directly as the colour; zero falls back to colorList by index,
        // wrapping around, and then to grey.
        if (entity.getType() != 0) return entity.getType();
        if (colorList != null && colorList.length > 0) return colorList[index % colorList.length];
        return Color.GRAY;
    }

    private int getTextHeight(String text) {
        // Measures with textPaint's current size and bold setting, so those must be set for the
        // text before this is called.
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        return textRect.height();
    }
}
