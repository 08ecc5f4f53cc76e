/*
 * Tests two report filter helpers from com.lornevik.tool on layout_report_filter, inflated into a
 * bare Activity. SelectTimeDurationTool fills the start and end date fields and passes each
 * accepted range to onGetDateDuration. The first test shows which date picks it keeps and what a
 * refused pick leaves behind. With the server running and teacher01 logged in,
 * SelectSchoolClassTool reports a grade and class through onGetGradeAndClassData, once after its
 * grade row is tapped and again on queryData.
 */
package com.cyrevel.fxmd.evaluation.tool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.GradeBean;
import com.lornevik.dateselector.DateSelectDialog;
import com.lornevik.tool.SelectSchoolClassTool;
import com.lornevik.tool.SelectTimeDurationTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectTimeDurationToolTest {
    /**
     * Day-only format matching the text the date fields show.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    /** Taps the date, turns the dialog's picker to the given day and confirms. */
    private static void pick(TextView date, int year, int month, int day) {
        date.performClick();
        DateSelectDialog dialog = (DateSelectDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
        dialog.findViewById(R.id.tv_date_ensure).performClick();
    }

    /** The report filter (time, grade and class rows) shown in an activity. */
    private static View filter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View filter = LayoutInflater.from(activity).inflate(R.layout.layout_report_filter, null);
        activity.setContentView(filter);
        return filter;
    }

    @Test
    public void startsOnLastWeekAndKeepsTheDatesInOrder() {
        View filter = filter();
        Date[] duration = new Date[2];
        new SelectTimeDurationTool() {
            @Override
            public void onGetDateDuration(Date dateStart, Date dateEnd) {
                duration[0] = dateStart;
                duration[1] = dateEnd;
            }
        }.initData(filter);
        TextView start = filter.findViewById(R.id.tv_time_start);
        TextView end = filter.findViewById(R.id.tv_time_end);
        String today = DAY.format(new Date());
        // The start field defaults to 7 × 86,400,000 ms before now, and the end field to today.
        assertEquals(DAY.format(new Date(System.currentTimeMillis() - 7 * 86400000L)), start.getText().toString());
        assertEquals(today, end.getText().toString());

        // A day in 2099 lies after today: the end field keeps today, and the start field is left
        // at today rather than its seven-day-old default.
        pick(end, 2099, 0, 1);
        assertEquals(today, end.getText().toString());
        pick(start, 2099, 0, 1);
        assertEquals(today, start.getText().toString());
        pick(start, 2024, 0, 31);
        // Both past days are taken; the later pick replaces the earlier, leaving the start at
        // 2024-02-15.
        pick(start, 2024, 1, 15);
        assertEquals("2024-02-15", start.getText().toString());
        pick(end, 2000, 0, 1);
        // An end before the start does not stick; the end field shows the start day, 2024-02-15,
        // instead.
        assertEquals("2024-02-15", end.getText().toString());
        // The last range passed to onGetDateDuration is that single day at both ends.
        assertEquals("2024-02-15 2024-02-15", DAY.format(duration[0]) + " " + DAY.format(duration[1]));
    }

    @Test
    public void schoolClassRowsLoadTheFirstClassAndLoadAgainWhenAsked() throws Exception {
        TestSupport.server();
        TestSupport.login("teacher01");
        View filter = filter();
        List<String> loaded = new ArrayList<>();
        SelectSchoolClassTool tool = new SelectSchoolClassTool() {
            @Override
            public void onGetGradeAndClassData(GradeBean gradeBean, ClassBean classBean) {
                loaded.add(gradeBean.getGradeName() + classBean.getClassName());
            }

            @Override
            public void onGetGradeAndClassDataError() {
                loaded.add("error");
            }
        };
        tool.initData(filter, 0);
        filter.findViewById(R.id.lin_grade).performClick();
        // The first callback is awaited after the grade row is tapped.
        TestSupport.waitFor(() -> loaded.size() == 1);
        tool.queryData();
        TestSupport.waitFor(() -> loaded.size() == 2);
        // Both loads report the first class of the first grade.
        assertEquals(List.of("一年级(1)班", "一年级(1)班"), loaded);
        // The grade and class views are joined by a space, so "一年级" and "(1)班" read as "一年级 (1)班".
        assertEquals("一年级 (1)班", TestSupport.text(filter, R.id.tv_grade_name, R.id.tv_class_name));
    }
}
