/*
 * Draws a rounded gray track with a filled bar sized to the score, and a "+ n" or "- n" label to
 * its right. The bar and text use the plus or minus colors. setScore stores the sign and the
 * value. onDraw uses the inherited width, height and density, and scales the bar against the
 * smallest power-of-two multiple of ten that holds the score.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.cyrevel.fxmd.evaluation.R;

public class EvaGroupProgressView extends BaseView {
    private int score = 10;
    private boolean isPlus;

    public int getColorPlus() {
        return colorPlus;
    }

    public void setColorPlus(int colorPlus) {
        this.colorPlus = colorPlus;
    }

    public int getColorMinus() {
        return colorMinus;
    }

    public void setColorMinus(int colorMinus) {
        this.colorMinus = colorMinus;
    }

    public int getColorGray() {
        return colorGray;
    }

    public void setColorGray(int colorGray) {
        this.colorGray = colorGray;
    }

    public int getColorTextPlus() {
        return colorTextPlus;
    }

    public void setColorTextPlus(int colorTextPlus) {
        this.colorTextPlus = colorTextPlus;
    }

    public int getColorTextMinus() {
        return colorTextMinus;
    }

    public void setColorTextMinus(int colorTextMinus) {
        this.colorTextMinus = colorTextMinus;
    }

    public void setColor(int colorPlus,
                         int colorMinus,
                         int colorGray,
                         int colorTextPlus,
                         int colorTextMinus) {
        this.colorPlus = colorPlus;
        this.colorMinus = colorMinus;
        this.colorGray = colorGray;
        this.colorTextPlus = colorTextPlus;
        this.colorTextMinus = colorTextMinus;
    }

    private int colorPlus, colorMinus, colorGray, colorTextPlus, colorTextMinus;

    private Paint paint;

    public EvaGroupProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        colorPlus = context.getResources().getColor(R.color.themeColor);
        colorMinus = context.getResources().getColor(R.color.yellow_color);
        colorGray = Color.parseColor("#f0f0f0");
        colorTextPlus = Color.parseColor("#2c6328");
        colorTextMinus = Color.parseColor("#af924c");
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public EvaGroupProgressView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height is used as the circle radius, so each end cap is a semicircle exactly as
        // tall as the bar.
        int padding = height / 2;

        float textSize = 12 * getDensity();
        int textSizeInt = (int) textSize;

        float textWidth = getTextRect("0", textSizeInt).width();
        float maxScoreTextWidth = textWidth * 11;

        paint.setColor(colorGray);
        float radius = padding;
        canvas.drawCircle(radius, radius, radius, paint);
        // The track is two end circles with a rectangle between them; its right end stops before
        // the label area.
        canvas.drawCircle(width - maxScoreTextWidth - radius, radius, radius, paint);
        canvas.drawRect(radius, 0, width - maxScoreTextWidth - radius, height, paint);
        // A score of zero or less leaves only the gray track, but the label is still drawn.
        if (score > 0) {
            paint.setColor(isPlus ? colorPlus : colorMinus);
            canvas.drawCircle(radius, radius, radius, paint);

            // Subtracting the height removes both radii, so a score equal to fullScore ends its
            // right cap at the track's end.
            int maxBarWidth = (int) (width - maxScoreTextWidth - height);

            // full bar scale: 10 times the next power of two of the score in tens
            int baseScore = score / 10;
            // Rounds the score up to whole tens, for example score 25 gives baseScore 3.
            if (score % 10 != 0) baseScore++;
            int exponent = (int) (Math.log(baseScore) / Math.log(2));
            // Rounds the truncated log2 up unless it was exact: baseScore 3 has log2 about 1.58,
            // so exponent goes from 1 to 2; baseScore 2 stays at 1.
            if (!(Math.log(baseScore) / Math.log(2) == exponent)) {
                exponent++;
            }
            int fullScore = (int) (Math.pow(2, exponent) * 10);


            // Score 25 with fullScore 40 fills 62.5% of maxBarWidth; score 20 gives fullScore 20,
            // which fills the whole bar.
            float scoreLeft = (float) score / fullScore * maxBarWidth;
            canvas.drawCircle(radius, radius, radius, paint);
            canvas.drawCircle(radius + scoreLeft, radius, radius, paint);
            canvas.drawRect(radius, 0, radius + scoreLeft, height, paint);
        }

        paint.setTextSize(textSize);
        paint.setColor(isPlus ? colorTextPlus : colorTextMinus);
        String scoreText = (isPlus ? "+ " : "- ") + score;
        // The baseline sits at the vertical center plus half the text height, which centers the
        // label beside the bar.
        canvas.drawText(scoreText, width - maxScoreTextWidth + textWidth
                , padding + getTextRect(scoreText, textSizeInt).height() / 2, paint);

    }


    public void setScore(boolean isPlus, int score) {
        this.isPlus = isPlus;
        this.score = score;
        // Before layout sets a width, the redraw is skipped; the first onDraw later reads the
        // stored values.
        if (width != 0)
            invalidate();
    }
}
