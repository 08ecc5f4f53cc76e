/*
 * Robolectric tests for the class report page on the reports tab. The first reads the pie chart
 * total and the per-label thumb counts, then follows the detail link to the label list and on to a
 * single label's records, checking the HonorCode extra passed along the way. The second puts a
 * grade with no classes at the front of the saved user's grade list and checks that the page opens
 * on it and that grades can be switched through the picker popup. pickGrade drives that popup and
 * runs pending main-looper work.
 */
package com.cyrevel.fxmd.evaluation.report;

import static com.cyrevel.fxmd.evaluation.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.activity.remark.ClassRemarkDetailListActivity;
import com.cyrevel.fxmd.evaluation.activity.report.ClassReportDetailActivity;
import com.cyrevel.fxmd.evaluation.bean.GradeBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ClassReportTest {

    @Test
    public void pieAndDetailListShowTheClassesEvaluations() throws Exception {
        TestSupport.server();
        TestSupport.login("teacher01");
        Fragment reports = ReportPages.open();
        View page = ReportPages.reportTab(reports, 1).requireView();
        RecyclerView labels = page.findViewById(R.id.rcv_label);
        TestSupport.waitFor(() -> labels.getAdapter().getItemCount() == 2);
        // The text helper joins the views' texts with spaces, so one string covers check name,
        // grade and class.
        assertEquals("卫生检查 一年级 (1)班", text(page, R.id.tv_class_nike, R.id.tv_grade_name, R.id.tv_class_name));
        // The pie's centre shows the total, 6 = 4 + 2, the two label counts asserted below.
        assertEquals(Arrays.asList("6", "总大拇指数"), ReportPages.drawnText(page.findViewById(R.id.pie_chart)));
        assertEquals("地面整洁 4", text(TestSupport.row(labels, 0), R.id.item_title, R.id.item_value));
        assertEquals("桌椅整齐 2", text(TestSupport.row(labels, 1), R.id.item_title, R.id.item_value));

        page.findViewById(R.id.text_detail).performClick();
        ClassReportDetailActivity detail = TestSupport.next(reports.requireActivity(), ClassReportDetailActivity.class);
        RecyclerView items = detail.findViewById(R.id.rcv_base);
        assertEquals(2, items.getAdapter().getItemCount());
        View item = TestSupport.row(items, 1);
        // Row 1 of the detail list is the second label, with the same 2 thumbs as on the report
        // page.
        assertEquals("桌椅整齐 获得大拇指：2", text(item, R.id.user_name, R.id.class_name));

        item.performClick();
        // The intent is peeked before next() takes it, to check that the label's honour code
        // travels as the HonorCode extra.
        assertEquals("green", shadowOf(detail).peekNextStartedActivity().getStringExtra("HonorCode"));
        ClassRemarkDetailListActivity list = TestSupport.next(detail, ClassRemarkDetailListActivity.class);
        RecyclerView records = list.findViewById(R.id.rcv_base);
        TestSupport.waitFor(() -> records.getAdapter().getItemCount() > 0);
        // Waits for any rows, then requires exactly one record for this label.
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals("陈静教师 +2个大拇指", text(TestSupport.row(records, 0), R.id.text_title, R.id.eva_score));
    }

    @Test
    public void aGradeWithoutClassesOpensFirstAndCanBePicked() throws Exception {
        TestSupport.server();
        TestSupport.login("teacher01");
        Fragment home = TestSupport.homeTab(0);
        TestSupport.waitFor(() -> !ShareUtils.getUserBean().getGradeBeanList().isEmpty());
        UserBean user = ShareUtils.getUserBean();
        // A grade with no classes is added at position 0 and saved, so the report page opened
        // afterwards starts on it.
        GradeBean noClasses = new GradeBean(3);
        noClasses.setGradeName("三年级");
        user.getGradeBeanList().add(0, noClasses);
        ShareUtils.saveUserBean(user);
        // The reports tab is opened only after the user is saved, so the page reads the changed
        // grade list.
        View page = ReportPages.reportTab(TestSupport.homeTab(home.requireActivity(), 1), 1).requireView();
        RecyclerView labels = page.findViewById(R.id.rcv_label);
        // With no class to show, the class label keeps its placeholder text.
        assertEquals("三年级 班级", text(page, R.id.tv_grade_name, R.id.tv_class_name));

        pickGrade(page, 1);
        // Grade 1 is the first real grade; picking it loads its class and the two labels.
        TestSupport.waitFor(() -> labels.getAdapter().getItemCount() == 2);
        assertEquals("一年级 (1)班", text(page, R.id.tv_grade_name, R.id.tv_class_name));
        pickGrade(page, 0);
        assertEquals("三年级", text(page, R.id.tv_grade_name));
    }

    /** Opens the grade picker of a report page and taps the grade at the given position. */
    private static void pickGrade(View page, int position) {
        TestSupport.tap(page.findViewById(R.id.lin_grade));
        RecyclerView grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rcv_select);
        TestSupport.row(grades, position).performClick();
        // Runs the work the click posted to the main looper, so the page is updated by the time
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
