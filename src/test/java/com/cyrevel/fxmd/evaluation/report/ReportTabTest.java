/*
 * Checks teacher02's report tab as reached through TestSupport.homeTab(1). The first test matches
 * its tab strip and tab order against the pages it opens. The second test empties a stored
 * teacher's teach list, then picks a start date on both the student and the class page and expects
 * the not-found toast from each.
 */
package com.cyrevel.fxmd.evaluation.report;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.fragment.ClassReportFragment;
import com.cyrevel.fxmd.evaluation.fragment.StudentReportDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** teacher02's report tab: only the student and class reports among its menus. */
@RunWith(RobolectricTestRunner.class)
public class ReportTabTest {

    @Test
    public void tabsFollowTheReportMenus() throws Exception {
        TestSupport.server();
        TestSupport.login("teacher02");
        Fragment reports = TestSupport.homeTab(1);
        ViewGroup tabs = reports.requireView().findViewById(R.id.tab_List);
        // teacher01's report pager holds four pages in StartTest; here the strip is expected to
        // hold just two tabs.
        assertEquals(2, tabs.getChildCount());
        assertEquals("班级报告", TestSupport.text(tabs.getChildAt(1), R.id.text_title));
        // Tapping the second tab must show a ClassReportFragment, so the strip's tab order agrees
        // with the pager's page order.
        assertEquals(ClassReportFragment.class, ReportPages.reportTab(reports, 1).getClass());
    }

    @Test
    public void noCachedGradeShowsDataNotFound() throws Exception {
        // This empties the teach list of the second stored teacher; the test relies on that entry
        // being the one teacher02 logs in as, so no grade is cached for a report query.
        TestSupport.server().store().teachers.get(1).teach.clear();
        TestSupport.login("teacher02");
        Fragment reports = TestSupport.homeTab(1);
        StudentReportDetailFragment students = ReportPages.page(reports, StudentReportDetailFragment.class);
        ReportPages.pickDate(students.requireView().findViewById(R.id.tv_time_start), LocalDate.now().minusDays(3));
        assertEquals("数据未找到", TestSupport.toast());
        // Resetting the toasts makes the second assertion see only the class page's toast, not the
        // one left by the student page.
        ShadowToast.reset();
        ClassReportFragment classes = ReportPages.page(reports, ClassReportFragment.class);
        ReportPages.pickDate(classes.requireView().findViewById(R.id.tv_time_start), LocalDate.now().minusDays(3));
        assertEquals("数据未找到", TestSupport.toast());
    }
}
