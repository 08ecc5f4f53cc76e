/*
 * Formats dates and trims date-time strings to their date part.
 */
package com.lornevik.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getDateStr(Date date, String pattern) {
        // A new formatter is made per call, using Chinese locale rules.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 服务器时间 "yyyy-MM-dd HH:mm:ss" 只显示日期部分
     */
    public static String handlerData(String date) {
        if (TextUtils.isEmpty(date)) return "";
        int index = date.indexOf(' ');
        // Keeps the text before the first space; text with no space comes back unchanged, and null
        // or empty gives empty.
        return index == -1 ? date : date.substring(0, index);
    }
}
