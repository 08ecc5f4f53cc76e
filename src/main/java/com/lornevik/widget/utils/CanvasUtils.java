/*
 * Static drawing helpers for a Canvas. One strokes and then fills a rounded rectangle built by
 * PathUtils.getCorner. The other lays out a list of texts in a grid of rows and columns inside a
 * rectangle, each text optionally preceded by a short colored line. Both create their own Paint
 * when given null, and both put back some of a passed Paint's settings when done.
 */
package com.lornevik.widget.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class CanvasUtils {
    //画圆角
    public static void drawCorner(Canvas canvas, RectF rectF, int corner, float strokeWidth, int strokeColor, int fillColor, Paint paint) {
        // The outline is drawn first with STROKE and then the same path with FILL, so the fill
        // covers the inner half of the stroke. When a Paint is passed in, its stroke width and
        // style are saved and set back afterwards, but its color is left as fillColor.
        if (canvas == null || rectF == null) return;
        float tempStrokeWidth = 0;
        Paint.Style tempStyle = null;
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(strokeWidth);
        } else {
            tempStrokeWidth = paint.getStrokeWidth();
            tempStyle = paint.getStyle();
            paint.setStrokeWidth(strokeWidth);
        }
        Path cornerPath = PathUtils.getCorner(rectF, corner);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        canvas.drawPath(cornerPath, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(cornerPath, paint);
        if (tempStyle != null) paint.setStyle(tempStyle);
        paint.setStrokeWidth(tempStrokeWidth);
    }

    //画列表文字
    public static void drawHorTextList(Canvas canvas, RectUtils.TextRectFBean textRectFBean, int[] colors, Paint paint) {
        if (canvas == null || textRectFBean == null || textRectFBean.texts == null)
            return;
        if (textRectFBean.padding < 0) textRectFBean.padding = 0;
        if (colors == null || colors.length == 0) {
            colors = new int[]{Color.GRAY};
        }
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(textRectFBean.textSize);
        }
        float tempStrokeWidth = paint.getStrokeWidth();
        int tempColor = paint.getColor();
        float tempTextSize = paint.getTextSize();
        // Line pitch is perHeight times (1 + textTimes). For example, perHeight 20 and textTimes
        // 0.5 give 30, so baselines fall at top + padding + 20, then + 50, then + 80.
        float textTimes = textRectFBean.perHeight * (1 + textRectFBean.textTimes);
        paint.setStrokeWidth(textRectFBean.perHeight / 4);
        paint.setTextSize(textRectFBean.textSize);
        for (int lineIndex = 0; lineIndex < textRectFBean.lineNum; lineIndex++) {
            float currentY = 0;
            if (lineIndex == 0) {
                currentY = textRectFBean.rectF.top + textRectFBean.padding + textRectFBean.perHeight;
            } else {
                currentY = textRectFBean.rectF.top + textRectFBean.padding + textRectFBean.perHeight + textTimes * lineIndex;
            }


            // The colored marker is drawn a third of perHeight above the text baseline.
            float lineY = currentY - textRectFBean.perHeight / 3;
            for (int columnIndex = 0; columnIndex < textRectFBean.columnNum; columnIndex++) {
                int textIndex = textRectFBean.columnNum * lineIndex + columnIndex;
                if (textRectFBean.texts.size() > textIndex) {
                    paint.setColor(colors[textIndex % colors.length]);
                    String text = textRectFBean.texts.get(textIndex);
                    float currentX = columnIndex * textRectFBean.perWidth + textRectFBean.padding + textRectFBean.rectF.left;
                    if (textRectFBean.hasColorLine) {
                        paint.setStrokeWidth(textRectFBean.perHeight / 4);
                        canvas.drawLine(currentX, lineY, currentX + textRectFBean.singleTextWidth, lineY, paint);
                        // The text starts after the marker plus a gap of half the marker's width.
                        currentX += textRectFBean.singleTextWidth * 1.5F;
                    }
                    // Stroke width goes back to the caller's value before each drawText, so the
                    // marker width does not carry over to the text.
                    paint.setStrokeWidth(tempStrokeWidth);
                    canvas.drawText(text, currentX, currentY, paint);
                }
            }
        }
        paint.setTextSize(tempTextSize);
        paint.setColor(tempColor);
    }

}
