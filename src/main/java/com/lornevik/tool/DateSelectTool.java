/*
 * Builds the option lists for a date-range picker (weeks, months, quarters, years and school
 * terms), each running from a fixed starting point up to the current clock time, and offers small
 * helpers for today's week, month and year. getMonth and getQuarter both start from the year list
 * that getYear returns, giving every past year a full set of entries and cutting the last year off
 * at the current month. getWeek instead steps forward in whole weeks from the start timestamp.
 * Each call reads a fresh default Calendar, and the class keeps no mutable state between calls.
 */
package com.lornevik.tool;

import com.cyrevel.fxmd.evaluation.dialog.DateSelectDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DateSelectTool {

    private static long startMillTime = 1514649601000l;//2017.12.31 00:00:01 (UTC+8)

    public static void main(String[] args) {
        getMonthEndDay(2019, 7);
    }

    /**
     * The long literal makes the products long arithmetic: a week is 604,800,000 ms and a day is
     * 86,400,000 ms.
     */
    private static final long weekMillTime = 7l * 24 * 3600 * 1000;
    private static final long dayMillTime = 24l * 3600 * 1000;
    /**
     * First year offered by the year, month, quarter and term lists.
     */
    private static final int startYear = 2018;
    private static final String TAG = "dateSelectTool";


    /**
     * @return 从2018年第1周开始到现在的周列表
     */
    public static List<DateSelectDialog.DateBean> getWeek() {
        List<DateSelectDialog.DateBean> weekList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        long nowTime = calendar.getTimeInMillis();
        // Starts one week early so that the first pass of the loop lands exactly on startMillTime.
        long tempStartTime = startMillTime - weekMillTime;
        int tempYear = startYear - 1;
        do {
            tempStartTime += weekMillTime;//从此为该周的开始时间
            // Stops at the first week starting at or after now, so the week in progress is
            // included and no future week is. If now is before the start, the list is empty.
            if (tempStartTime >= nowTime) {
                break;
            } else {

                calendar.setTimeInMillis(tempStartTime);
                int week = calendar.get(Calendar.WEEK_OF_YEAR);
                // The year label counts week-1 hits instead of reading Calendar.YEAR, so a week
                // starting in late December that is numbered week 1 gets the next year. Weeks
                // before the first such hit keep startYear - 1.
                if (week == 1) {
                    tempYear++;
                }
                //2018年 第1周:12月31日-1月6日
                String textStr = tempYear + "年 第" + week + "周:";
                String textNum = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日-";
                // Start plus 7 days minus 1 day is the week's sixth day after its start, which is
                // its last day.
                calendar.setTimeInMillis(tempStartTime + weekMillTime - dayMillTime);
                String textEndNum = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";

                DateSelectDialog.DateBean dateBean = new DateSelectDialog.DateBean(textStr + textNum + textEndNum, tempYear).setWeek(week);
                dateBean.setType(DateSelectDialog.DateBean.TYPE_WEEK);
                weekList.add(dateBean);
            }
        } while (true);
        return weekList;
    }

    public static List<DateSelectDialog.DateBean> getMonth() {
        List<DateSelectDialog.DateBean> monthList = new ArrayList<>();
        List<DateSelectDialog.DateBean> yearList = getYear();
        Calendar instance = Calendar.getInstance();
        int nowMonth = instance.get(Calendar.MONTH);
        for (int i = 0; i < yearList.size(); i++) {
            int year = yearList.get(i).getYear();
            int max;
            // Only the current (last) year is cut short. For example, in July MONTH is 6, so max
            // is 7 and months 1 to 7 are listed. An empty year list gives an empty result.
            if (i == yearList.size() - 1) {
                max = nowMonth + 1;
            } else {
                max = 12;
            }
            for (int m = 0; m < max; m++) {
                DateSelectDialog.DateBean dateBean = new DateSelectDialog.DateBean(year + "年 " + (m + 1) + "月", year).setMonth(m + 1);
                dateBean.setType(DateSelectDialog.DateBean.TYPE_MONTH);
                monthList.add(dateBean);
            }
        }
        return monthList;
    }

    public static List<DateSelectDialog.DateBean> getQuarter() {
        List<DateSelectDialog.DateBean> yearList = getYear();
        List<DateSelectDialog.DateBean> quarterList = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        int nowMonth = instance.get(Calendar.MONTH);
        nowMonth += 1;
        for (int i = 0; i < yearList.size(); i++) {
            int year = yearList.get(i).getYear();
            int max = 4;
            if (i == yearList.size() - 1) {
                // This takes the ceiling of month/3. For July, 7/3 is 2 with a remainder, so 3
                // quarters are listed. For September the result is exactly 3.
                max = nowMonth / 3;
                if (nowMonth % 3 != 0) {
                    max++;
                }
            }
            for (int m = 0; m < max; m++) {
                DateSelectDialog.DateBean dateBean = new DateSelectDialog.DateBean(year + "年 第" + (m + 1) + "季", year).setSeason(m + 1);
                dateBean.setType(DateSelectDialog.DateBean.TYPE_SEASON);
                quarterList.add(dateBean);
            }
        }
        return quarterList;
    }

    public static List<DateSelectDialog.DateBean> getYear() {
        List<DateSelectDialog.DateBean> yearList = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        long nowTime = instance.getTimeInMillis();
        if (nowTime < startMillTime) {
            return yearList;
        }
        int nowYear = instance.get(Calendar.YEAR);
        // Inclusive range. In 2020, for example, this gives 3 entries (2018, 2019 and 2020).
        int max = nowYear - startYear + 1;
        for (int i = 0; i < max; i++) {
            int year = startYear + i;
            DateSelectDialog.DateBean dateBean = new DateSelectDialog.DateBean(year + "年", year);
            dateBean.setType(DateSelectDialog.DateBean.TYPE_YEAR);
            yearList.add(dateBean);
        }
        return yearList;
    }

    public static int getCurrentWeek() {
        Calendar instance = Calendar.getInstance();
        int weekOfYear = instance.get(Calendar.WEEK_OF_YEAR);
        return weekOfYear;
    }

    public static int getCurrentMonth() {
        Calendar instance = Calendar.getInstance();
        int month = instance.get(Calendar.MONTH);
        return month + 1;
    }

    public static int getCurrentYear() {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        return year;
    }


    public static List<DateSelectDialog.DateBean> getTerm() {
        List<DateSelectDialog.DateBean> termList = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        long nowTime = instance.getTimeInMillis();
        if (nowTime < startMillTime) {
            return termList;
        }
        int year = instance.get(Calendar.YEAR);
        // Every academic year starting before the current calendar year gets both terms, labelled
        // with its start year. In March 2020, for example, this gives 2018-2019 and 2019-2020, two
        // terms each.
        int max = year - startYear;
        for (int i = 0; i < max; i++) {
            int tempYear = startYear + i;
            DateSelectDialog.DateBean dateBean = new DateSelectDialog.DateBean(tempYear + "-" + (tempYear + 1) + "学年 上学期", tempYear).setTerm(1);
            dateBean.setType(DateSelectDialog.DateBean.TYPE_TERM);
            termList.add(dateBean);
            DateSelectDialog.DateBean dateBean2 = new DateSelectDialog.DateBean(tempYear + "-" + (tempYear + 1) + "学年 下学期", tempYear).setTerm(2);
            dateBean2.setType(DateSelectDialog.DateBean.TYPE_TERM);
            termList.add(dateBean2);
        }
        // The first term of the academic year that starts this year is added only from September.
        // The second term of that academic year never appears.
        if (instance.get(Calendar.MONTH) + 1 >= 9) {
            DateSelectDialog.DateBean dateBean = new DateSelectDialog.DateBean(year + "-" + (year + 1) + "学年 上学期", year).setTerm(1);
            dateBean.setType(DateSelectDialog.DateBean.TYPE_TERM);
            termList.add(dateBean);
        }
        return termList;
    }


    /**
     * @param year
     * @param month 这里月份从1开始 切记(如果不需要必须要+1)
     * @return
     */
    public static int getMonthEndDay(int year, int month) {
        // Converts to Calendar's zero-based month. The next line then moves to the first day of
        // the following month, rolling December over into January of the next year.
        month = month - 1;
        Calendar instance = Calendar.getInstance();
        instance.set(month == 11 ? year + 1 : year, month == 11 ? 0 : month + 1, 1);
        // Stepping back one day from the first of the following month lands on the month's last
        // day. For example, (2019, 2) sets 2019-03-01, and one day earlier is February 28, so it
        // returns 28.
        long timeInMillis = instance.getTimeInMillis() - dayMillTime;
        instance.setTimeInMillis(timeInMillis);
        return instance.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * Returns a bean for the current year and WEEK_OF_YEAR, labelled as the current week.
     */
    @NotNull
    public static DateSelectDialog.DateBean getCurrentWeekBean() {
        DateSelectDialog.DateBean weekDateBean = new DateSelectDialog.DateBean("当前周", DateSelectTool.getCurrentYear());
        weekDateBean.setWeek(getCurrentWeek());
        return weekDateBean;
    }
}
