/*
 * Draws a pill split at the middle: the left half in the theme colour for the plus score, the
 * right half in yellow for the minus score, each capped by a circle of radius height/2, with white
 * score text on top. setScore stores both values and redraws once the view has a size.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.cyrevel.fxmd.evaluation.R;

public class EvaProgressView extends BaseView {

    private int scorePlus = 10;
    private int scoreMinus = 10;
    private Paint paint;
    private int colorPlus;
    private int colorMinus;
    private int colorGray;

    public EvaProgressView(Context context) {
        this(context, null);
    }

    public EvaProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        colorPlus = context.getResources().getColor(R.color.themeColor);
        colorMinus = context.getResources().getColor(R.color.yellow_color);
        colorGray = context.getResources().getColor(R.color.gray);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, width 200 and height 40 give a left circle at (20,20) plus a rect over x
        // 20..100, and a right circle at (180,20) plus a rect over x 100..180.
        int r = height / 2;
        paint.setColor(colorPlus);
        canvas.drawCircle(r, r, r, paint);
        canvas.drawRect(r, 0, width / 2f, height, paint);
        paint.setColor(colorMinus);
        canvas.drawCircle(width - r, r, r, paint);
        canvas.drawRect(width - width / 2.0f, 0, width - r, height, paint);
        float sp_12 = getDensity() * 12;
        paint.setTextSize(sp_12);
        paint.setColor(Color.parseColor("#FFFFFF"));
        // When both scores are non-negative, each is centred in its half at width/4 and 3*width/4,
        // with the baseline half the text height below mid-height.
        if (scoreMinus >= 0 && scorePlus >= 0) {
            String plusString = "" + scorePlus;
            Rect rect = getTextRect(plusString, (int) sp_12);
            canvas.drawText(plusString, width / 4.0f - rect.width() / 2.0f, height / 2f + rect.height() / 2.0f, paint);
            String minusString = "" + scoreMinus;
            rect = getTextRect(minusString, (int) sp_12);
            canvas.drawText(minusString, width * 3.0f / 4.0f - rect.width() / 2, height / 2f + rect.height() / 2.0f, paint);
        } else {
            String text;
            // One centred label is drawn instead: "0" if both scores are negative, "-" plus the
            // minus score if only the plus score is negative, else the plus score.
            if (scoreMinus < 0 && scorePlus < 0) {
                text = "0";
            } else {
                if (scorePlus < 0) {
                    text = "-" + scoreMinus;
                } else {
                    if (scoreMinus < 0) {
                        text = "" + scorePlus;
                    } else {
                        text = "";
                    }
                }
            }
            Rect rect = getTextRect(text, (int) sp_12);
            canvas.drawText(text, width / 2.0f - rect.width() / 2.0f, height / 2f + rect.height() / 2.0f, paint);

        }

    }

    public void setScore(int scorePlus, int scoreMinus) {
        this.scorePlus = scorePlus;
        this.scoreMinus = scoreMinus;
        // Before layout the width is still 0, so no redraw is requested; the first onDraw picks up
        // the stored values.
        if (width != 0) {
            invalidate();
        }
    }
}
