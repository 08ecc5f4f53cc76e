/*
 * Robolectric tests for the class-inspection flow, run against the stub server's Store.
 * dimension() holds the navigation both tests share: log in, open the class-select screen from the
 * evaluation tab, pick a class in the bottom menu, then tap a dimension row to get its detail
 * dialog. One test saves after two plus taps and checks that exactly one new record, with the
 * expected fields, was appended to store.evals. The other checks that the score stepper stops at
 * both ends and shows a toast each time. Each test starts the server before calling dimension().
 */
package com.cyrevel.fxmd.evaluation.remark;

import static com.cyrevel.fxmd.evaluation.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.activity.remark.ClassRemarkSelectActivity;
import com.cyrevel.fxmd.evaluation.dialog.BottomSelectDialog;
import com.cyrevel.fxmd.evaluation.dialog.ClassRemarkDetailDialog;
import com.cyrevel.fxmd.evaluation.fragment.ClassRemarkFragment;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ClassInspectionTest {
    /** From the evaluation tab's 班级巡检: picks the class at a row of the class menu and opens a dimension of the first honour. */
    private static ClassRemarkDetailDialog dimension(int classRow, int dimensionRow) throws Exception {
        TestSupport.login("teacher01");
        Fragment eva = TestSupport.homeTab(0);
        // Blocks until the stored user's grade list has been filled, so the later steps run
        // against loaded grade data.
        TestSupport.waitFor(() -> !ShareUtils.getUserBean().getGradeBeanList().isEmpty());
        // Row 3 of the evaluation list is the entry that starts ClassRemarkSelectActivity, as the
        // next() call below expects.
        TestSupport.row(eva.requireView().findViewById(R.id.rcv_eva_list), 3).performClick();
        ClassRemarkSelectActivity screen = TestSupport.next(eva.requireActivity(), ClassRemarkSelectActivity.class);
        ViewPager pages = screen.findViewById(R.id.study_viewpager);
        // The pager gets its adapter asynchronously, and the class menu is only tapped once the
        // adapter exists.
        TestSupport.waitFor(() -> pages.getAdapter() != null);
        screen.findViewById(R.id.tv_menu).performClick();
        BottomSelectDialog classes = (BottomSelectDialog) ShadowDialog.getLatestDialog();
        TestSupport.row(classes.findViewById(R.id.rcv_bottom_select), classRow).performClick();
        // Non-null alone is not enough, because the adapter already existed before the pick; a
        // count of 2 shows the pages for the picked class are in place.
        TestSupport.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        ClassRemarkFragment page = (ClassRemarkFragment) TestSupport.visibleFragment(screen);
        RecyclerView dims = page.requireView().findViewById(R.id.rcv_base);
        TestSupport.waitFor(() -> dims.getAdapter().getItemCount() > 0);
        TestSupport.row(dims, dimensionRow).performClick();
        // The row click opens the detail dialog, so the latest dialog is the one returned.
        return (ClassRemarkDetailDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void inspectionScoreIsSavedForTheClassPicked() throws Exception {
        Store store = TestSupport.server().store();
        ClassRemarkDetailDialog dialog = dimension(1, 0);
        dialog.findViewById(R.id.img_plus).performClick();
        dialog.findViewById(R.id.img_plus).performClick();
        // Counting the records before saving lets the test read the new record by index and check
        // that only one was added.
        int saved = store.evals.size();
        dialog.findViewById(R.id.save_remark).performClick();
        TestSupport.waitFor(() -> "保存成功".equals(TestSupport.toast()));

        // Index saved is the first record appended after the save, for example index 5 when 5
        // records existed.
        Store.Eval eval = store.evals.get(saved);
        assertEquals(saved + 1, store.evals.size());
        assertEquals("class", eval.scene);
        // Class row 1 of the menu is expected to map to class code C0102 in the stub data.
        assertEquals("C0102", eval.classCode);
        assertEquals("green", eval.honorCode);
        assertEquals("gr_01", eval.evalCode);
        // Two plus taps give a score of 2, which fits a start value of 0.
        assertEquals(2, eval.evalScore);
        assertEquals("90001", eval.teacherId);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stepperStaysWithinTheDimensionsBounds() throws Exception {
        // The server is only started here; this test reads the dialog, not the store.
        TestSupport.server();
        ClassRemarkDetailDialog dialog = dimension(0, 1);
        // Reducing at the start value shows the minimum toast and leaves the score at 0.
        dialog.findViewById(R.id.img_reduce).performClick();
        assertEquals("当前已经达到最小值了", TestSupport.toast());
        assertEquals("0", text(dialog.findViewById(R.id.text_score)));
        // Four taps against a maximum of 3: taps one to three reach 3, and the fourth only raises
        // the maximum toast.
        for (int i = 0; i < 4; i++) dialog.findViewById(R.id.img_plus).performClick();
        assertEquals("当前已经达到最大值了", TestSupport.toast());
        assertEquals("3", text(dialog.findViewById(R.id.text_score)));
    }
}
