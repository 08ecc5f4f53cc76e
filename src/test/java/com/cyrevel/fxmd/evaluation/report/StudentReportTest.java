/*
 * Drives the student report as teacher01: the student list with its praise and reminder counts,
 * and the pie splitting one student's evaluations by category. Beyond the pie it reaches the
 * tabbed detail screen and the record list behind one dimension. studentsPage opens the report tab
 * and waits for its three students. record taps a dimension, expects exactly one record and
 * returns that record's texts. Several tests copy a stored evaluation through a Gson round trip,
 * change its id, date, student or score, and add it to the store before the page loads, so the
 * counts shift by a known amount.
 */
package com.cyrevel.fxmd.evaluation.report;

import static com.cyrevel.fxmd.evaluation.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.activity.remark.StudentRemarkDetailListActivity;
import com.cyrevel.fxmd.evaluation.activity.report.StudentPieActivity;
import com.cyrevel.fxmd.evaluation.activity.report.StudentRemakeDetailActivity;
import com.cyrevel.fxmd.evaluation.fragment.StudentReportDetailFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class StudentReportTest {

    @Test
    public void reportPieAndDrillDownShowTheWeeksEvaluations() throws Exception {
        TestSupport.server();
        StudentReportDetailFragment page = studentsPage();
        RecyclerView students = page.requireView().findViewById(R.id.rcv_student_report);
        View first = TestSupport.row(students, 0);
        // right_num and wrong_num hold the student's praise and reminder totals; the first student
        // has 11 and 0.
        assertEquals("张小明 11 0", text(first, R.id.user_name, R.id.right_num, R.id.wrong_num));
        assertEquals("李小红 0 -1", text(TestSupport.row(students, 1), R.id.user_name, R.id.right_num, R.id.wrong_num));

        first.performClick();
        StudentPieActivity pie = TestSupport.next(page.requireActivity(), StudentPieActivity.class);
        RecyclerView labels = pie.findViewById(R.id.rcv_base);
        TestSupport.waitFor(() -> labels.getAdapter().getItemCount() == 3);
        // The pie's drawn texts include 11, the same total the first student's row showed.
        assertTrue(ReportPages.drawnText(pie.findViewById(R.id.pie_chart)).contains("11"));
        // Each label shows its share of the total to one decimal: 4 of 11 is 36.36, shown as
        // 36.4%, and 3 of 11 is 27.27, shown as 27.3%.
        assertEquals("行为规范 36.4%", text(TestSupport.row(labels, 0), R.id.item_title, R.id.item_value));
        assertEquals("作业习惯 27.3%", text(TestSupport.row(labels, 2), R.id.item_title, R.id.item_value));

        pie.findViewById(R.id.tv_menu).performClick();
        StudentRemakeDetailActivity detail = TestSupport.next(pie, StudentRemakeDetailActivity.class);
        assertEquals(3, ((TabLayout) detail.findViewById(R.id.tab_List)).getTabCount());
        View red = ReportPages.tab(detail, 0).requireView();
        RecyclerView dims = red.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> dims.getAdapter().getItemCount() == 3);
        // The first detail tab sums praise and reminders separately; its ring chart draws the same
        // praise total of 4.
        assertEquals("表扬+4 提醒0", text(red, R.id.tv_good_score, R.id.tv_bad_score));
        assertTrue(ReportPages.drawnText(red.findViewById(R.id.ring_chart)).contains("4"));
        View praise = TestSupport.row(dims, 1);
        assertEquals("积极发言 获得大拇指：2", text(praise, R.id.user_name, R.id.class_name));
        // The dimension with 2 thumbs leads to a single record carrying that +2.
        assertEquals("陈静  表扬 +2个大拇指", record(praise, detail));

        View orange = ReportPages.tab(detail, 1).requireView();
        RecyclerView subjectDims = orange.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> subjectDims.getAdapter().getItemCount() == 1);
        assertEquals("语文", ((TabLayout) orange.findViewById(R.id.tab_layout)).getTabAt(0).getText());
        // The subject tab's total of 4 equals the one record listed under its only dimension.
        assertEquals("总大拇指数：4", text(orange, R.id.text_desc));
        assertEquals("陈静  表扬 +4个大拇指", record(TestSupport.row(subjectDims, 0), detail));
    }

    @Test
    public void dateRangeLeavesOutOtherDays() throws Exception {
        Store store = TestSupport.server().store();
        // Serialising and parsing back gives a separate Eval object, so setting id and date
        // changes only the copy, not store.evals.get(1).
        Store.Eval again = new Gson().fromJson(new Gson().toJson(store.evals.get(1)), Store.Eval.class);
        again.id = 99;
        // LocalDate prints as yyyy-MM-dd, so this sets yesterday at 08:00:00.
        again.evalDate = LocalDate.now().minusDays(1) + " 08:00:00";
        store.evals.add(again);
        StudentReportDetailFragment page = studentsPage();
        RecyclerView students = page.requireView().findViewById(R.id.rcv_student_report);
        LocalDate day = LocalDate.now().minusDays(2);
        ReportPages.pickDate(page.requireView().findViewById(R.id.tv_time_start), day);
        // Waiting for 12 confirms the list reloaded for the new start day with yesterday's copy
        // still inside the range.
        TestSupport.waitFor(() -> text(TestSupport.row(students, 0), R.id.right_num).equals("12"));
        ReportPages.pickDate(page.requireView().findViewById(R.id.tv_time_end), day);
        // An end on the same day narrows the range to that one day, which drops yesterday's copy
        // and everything later, so the count falls to 9.
        TestSupport.waitFor(() -> text(TestSupport.row(students, 0), R.id.right_num).equals("9"));
        assertEquals("0", text(TestSupport.row(students, 1), R.id.wrong_num));

        TestSupport.row(students, 0).performClick();
        StudentPieActivity pie = TestSupport.next(page.requireActivity(), StudentPieActivity.class);
        TestSupport.waitFor(() -> ReportPages.drawnText(pie.findViewById(R.id.pie_chart)).contains("9"));
        pie.findViewById(R.id.tv_menu).performClick();
        StudentRemakeDetailActivity detail = TestSupport.next(pie, StudentRemakeDetailActivity.class);
        View red = ReportPages.tab(detail, 2).requireView();
        RecyclerView dims = red.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> dims.getAdapter().getItemCount() == 1);
        assertEquals("表扬+2", text(red, R.id.tv_good_score));
        // The only record left on the third tab is dated the chosen day, at 10:05:00.
        assertEquals(day + " 10:05:00", record(TestSupport.row(dims, 0), detail, R.id.text_time));
    }

    @Test
    public void aPraiseAndAnEqualReminderShowHalfEach() throws Exception {
        Store store = TestSupport.server().store();
        // A copy of evals.get(7) is moved to student 1002 with score 1; that student's row showed
        // a reminder of -1 in the first test.
        Store.Eval praise = new Gson().fromJson(new Gson().toJson(store.evals.get(7)), Store.Eval.class);
        praise.id = 99;
        praise.studentId = "1002";
        praise.evalScore = 1;
        store.evals.add(praise);
        StudentReportDetailFragment page = studentsPage();
        TestSupport.row(page.requireView().findViewById(R.id.rcv_student_report), 1).performClick();
        StudentPieActivity pie = TestSupport.next(page.requireActivity(), StudentPieActivity.class);
        RecyclerView labels = pie.findViewById(R.id.rcv_base);
        TestSupport.waitFor(() -> labels.getAdapter().getItemCount() == 3);
        // One praise of +1 and one reminder of -1 are weighed by size, 1 out of 2 each, so both
        // categories show 50.0%.
        assertEquals("作业习惯 50.0%", text(TestSupport.row(labels, 0), R.id.item_title, R.id.item_value));
        assertEquals("行为规范 50.0%", text(TestSupport.row(labels, 2), R.id.item_title, R.id.item_value));
    }

    @Test
    public void detailTotalStaysTheSameWhenItsTabIsShownAgain() throws Exception {
        TestSupport.server();
        StudentReportDetailFragment page = studentsPage();
        RecyclerView students = page.requireView().findViewById(R.id.rcv_student_report);
        TestSupport.row(students, 0).performClick();
        StudentPieActivity pie = TestSupport.next(page.requireActivity(), StudentPieActivity.class);
        TestSupport.waitFor(() -> ((RecyclerView) pie.findViewById(R.id.rcv_base)).getAdapter().getItemCount() == 3);
        pie.findViewById(R.id.tv_menu).performClick();
        StudentRemakeDetailActivity detail = TestSupport.next(pie, StudentRemakeDetailActivity.class);

        // Each visit switches to tab 0 and then back to tab 2; the second pass checks that showing
        // the page again does not add its total a second time.
        for (int visit = 0; visit < 2; visit++) {
            ReportPages.tab(detail, 0);
            View homework = ReportPages.tab(detail, 2).requireView();
            // Waiting until the text leaves 0 lets the page finish loading before the exact total
            // of 3 is checked.
            TestSupport.waitFor(() -> !text(homework, R.id.text_desc).equals("总大拇指数：0"));
            assertEquals("总大拇指数：3", text(homework, R.id.text_desc));
        }
    }

    /** The student report page as teacher01, its three students listed. */
    private static StudentReportDetailFragment studentsPage() throws Exception {
        TestSupport.login("teacher01");
        StudentReportDetailFragment page = ReportPages.page(ReportPages.open(), StudentReportDetailFragment.class);
        RecyclerView students = page.requireView().findViewById(R.id.rcv_student_report);
        // Every test here expects teacher01's three students; waiting on the count keeps callers
        // from reading rows before the list loads.
        TestSupport.waitFor(() -> students.getAdapter().getItemCount() == 3);
        return page;
    }

    /** Taps a dimension and returns the texts of its only evaluation record. */
    private static String record(View dimension, StudentRemakeDetailActivity from, int... ids) {
        dimension.performClick();
        StudentRemarkDetailListActivity list = TestSupport.next(from, StudentRemarkDetailListActivity.class);
        RecyclerView records = list.findViewById(R.id.rcv_base);
        TestSupport.waitFor(() -> records.getAdapter().getItemCount() > 0);
        // Exactly one record is expected; a second row would show that the list holds more than
        // this dimension's evaluation.
        assertEquals(1, records.getAdapter().getItemCount());
        View row = TestSupport.row(records, 0);
        // Without ids the record's title and score are returned, as in "陈静  表扬 +2个大拇指"; with ids
        // only those views are read, e.g. text_time.
        return ids.length > 0 ? text(row, ids) : text(row, R.id.text_title, R.id.eva_score);
    }
}
