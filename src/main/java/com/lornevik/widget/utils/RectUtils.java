/*
 * Holds the values for laying out a grid of text strings: their area, padding and font size, the
 * height of a row and width of a column, and the line and column counts.
 */
package com.lornevik.widget.utils;

import android.graphics.RectF;

import java.util.List;

public class RectUtils {

    //文字列表的区域及排布
    public static class TextRectFBean {
        public List<String> texts;
        public RectF rectF;
        public float padding;
        public float textSize;
        //单行高度
        public float perHeight;
        //行间距(单行高度的倍数)
        public float textTimes;
        public int lineNum;
        public int columnNum;
        //单列宽度
        public float perWidth;
        //文字前是否画色条
        public boolean hasColorLine;
        public float singleTextWidth;
    }
}
