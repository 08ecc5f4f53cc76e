/*
 * Exercises the ranking screens reached from the report tab, logged in as teacher01, against the
 * server started by TestSupport.server(). The ranking helper taps the first row of a report tab's
 * list and follows the RankingActivity it starts. It then flattens that screen's title, page
 * count, page heading and row texts into one string, so each test compares a whole ranking in a
 * single assertEquals. The second test removes the server's ranking data before a pull-to-refresh
 * and checks where the list ends up.
 */
package com.cyrevel.fxmd.evaluation.report;

import static com.cyrevel.fxmd.evaluation.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.activity.report.RankingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Test
    public void rankingsOpenWithTheirClassesAndStudentsInOrder() throws Exception {
        TestSupport.server();
        TestSupport.login("teacher01");
        Fragment reports = ReportPages.open();
        // Tabs 2 and 3 of the report strip each list rankings. Each expected string reads title
        // texts, then the ViewPager's page count, then the first page's heading, then each row's
        // name and number in adapter order.
        assertEquals("班级榜 文明班级 2 一年级: 一年级(1)班 6, 一年级(2)班 3", ranking(reports, 2));
        assertEquals("学生榜 阅读之星 3 一年级(1)班: 李小红 5, 张小明 3, 王小刚 1", ranking(reports, 3));
    }

    @Test
    public void aFailedRefreshLetsTheListGo() throws Exception {
        Store store = TestSupport.server().store();
        TestSupport.login("teacher01");
        View page = ReportPages.reportTab(ReportPages.open(), 2).requireView();
        RecyclerView ranks = page.findViewById(R.id.rcv_base);
        // Waiting for both rows makes sure the first load has finished before the data is removed,
        // so the refresh below is the request that fails.
        TestSupport.waitFor(() -> ranks.getAdapter().getItemCount() == 2);
        // With rankLists null the refresh gets an error answer, which shows up as the 500 toast
        // awaited next.
        store.rankLists = null;
        TestSupport.pull(page.findViewById(R.id.refreshLayout), 400);
        TestSupport.waitFor(() -> "请求失败(500)".equals(TestSupport.toast()));
        // A translation of zero means the pulled list went back to its rest position after the
        // failed refresh.
        assertEquals(0f, ranks.getTranslationY(), 0f);
    }

    /** Opens the newest ranking of a report tab: title, cover, page count and the first page's rows. */
    private static String ranking(Fragment reports, int tab) {
        View page = ReportPages.reportTab(reports, tab).requireView();
        RecyclerView ranks = page.findViewById(R.id.rcv_base);
        // Both tabs are expected to hold two rankings; waiting on the count keeps row(ranks, 0)
        // from reading an empty adapter.
        TestSupport.waitFor(() -> ranks.getAdapter().getItemCount() == 2);
        TestSupport.row(ranks, 0).performClick();
        RankingActivity ranking = TestSupport.next(reports.requireActivity(), RankingActivity.class);
        ViewPager pages = ranking.findViewById(R.id.frag_viewpage);
        // The pager's current item is read, not index 0, so the page the activity opened on is the
        // one described.
        View first = TestSupport.page(pages, pages.getCurrentItem()).requireView();
        RecyclerView rows = first.findViewById(R.id.rcv_base);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // text joins the texts of the given views with spaces, so tv_title and title1 give the
        // first two words, e.g. "班级榜 文明班级".
        StringBuilder sb = new StringBuilder(text(ranking.getWindow().getDecorView(), R.id.tv_title, R.id.title1))
                .append(' ').append(pages.getAdapter().getCount()).append(' ').append(text(first, R.id.text_title)).append(':');
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // The first row is prefixed by a space and each later row by ", ", giving ": 李小红 5,
            // 张小明 3, 王小刚 1" for three rows.
            sb.append(i > 0 ? ", " : " ").append(text(TestSupport.row(rows, i), R.id.text_title, R.id.text_num));
        }
        return sb.toString();
    }
}
