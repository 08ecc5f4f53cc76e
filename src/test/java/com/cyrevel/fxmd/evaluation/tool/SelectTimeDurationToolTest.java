package com.cyrevel.fxmd.evaluation.tool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cyrevel.fxmd.evaluation.R;
import com.lornevik.dateselector.DateSelectDialog;
import com.lornevik.tool.SelectTimeDurationTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SelectTimeDurationToolTest {
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    /** Taps the date, turns the dialog's picker to the given day and confirms. */
    private static void pick(TextView date, int year, int month, int day) {
        date.performClick();
        DateSelectDialog dialog = (DateSelectDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
        dialog.findViewById(R.id.tv_date_ensure).performClick();
    }

    @Test
    public void startsOnLastWeekAndKeepsTheDatesInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View filter = LayoutInflater.from(activity).inflate(R.layout.layout_report_filter, null);
        activity.setContentView(filter);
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
        assertEquals(DAY.format(new Date(System.currentTimeMillis() - 7 * 86400000L)), start.getText().toString());
        assertEquals(today, end.getText().toString());

        pick(end, 2099, 0, 1);
        assertEquals(today, end.getText().toString());
        pick(start, 2099, 0, 1);
        assertEquals(today, start.getText().toString());
        pick(start, 2024, 0, 31);
        pick(start, 2024, 1, 15);
        assertEquals("2024-02-15", start.getText().toString());
        pick(end, 2000, 0, 1);
        assertEquals("2024-02-15", end.getText().toString());
        assertEquals("2024-02-15 2024-02-15", DAY.format(duration[0]) + " " + DAY.format(duration[1]));
    }
}
