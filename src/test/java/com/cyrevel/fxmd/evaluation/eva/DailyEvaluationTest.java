/*
 * Covers daily behaviour evaluation from teacher01's evaluation tab. classPicker opens the class
 * picker, studentGrid continues to the first class's student grid, and counts reads a cell's
 * praise and reminder totals from its progress view by reflection. Grid position 0 is the
 * whole-class cell and positions 1 to 3 are students 1001 to 1003, so evaluating one student must
 * also move the class totals. Saves go through TestSupport.evaluate and are checked against new
 * entries at the end of the stub store's evals list, the grid counts, the success dialog and
 * sound, and failure or empty states.
 */
package com.cyrevel.fxmd.evaluation.eva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.activity.ShowSchoolClassActivity;
import com.cyrevel.fxmd.evaluation.activity.eva.BehaviorStudentListActivity;
import com.cyrevel.fxmd.evaluation.dialog.EvaSuccessDialog;
import com.lornevik.widget.utils.Mp3PlayTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DailyEvaluationTest {
    /** The student grid of the first class, reached from the evaluation tab as teacher01. */
    static BehaviorStudentListActivity studentGrid() throws Exception {
        // Passes an empty action, since this path needs no store change before the picker opens.
        ShowSchoolClassActivity picker = classPicker(() -> {
        });
        // The picker adds its class fragment only after loading, so the fragment list is polled
        // first.
        TestSupport.waitFor(() -> picker.getSupportFragmentManager().getFragments().size() > 0);
        Fragment classes = picker.getSupportFragmentManager().getFragments().get(0);
        // The fragment's list holds one row per grade, each with an inner list of classes; the
        // first class of the first grade is tapped.
        View grade = TestSupport.row(classes.requireView().findViewById(R.id.recyclerView), 0);
        TestSupport.row(grade.findViewById(R.id.recycler), 0).performClick();
        BehaviorStudentListActivity grid = TestSupport.next(picker, BehaviorStudentListActivity.class);
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        // More than one item means student cells have arrived beyond the whole-class cell at
        // position 0.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1);
        return grid;
    }

    /** The class picker behind the evaluation tab's first entry, as teacher01; {@code first} runs just before it opens. */
    static ShowSchoolClassActivity classPicker(Runnable first) throws Exception {
        TestSupport.login("teacher01");
        Fragment eva = TestSupport.homeTab(0);
        // first runs after the evaluation tab exists but before its first entry is tapped, so
        // store changes made there apply to the picker's first load.
        first.run();
        TestSupport.row(eva.requireView().findViewById(R.id.rcv_eva_list), 0).performClick();
        return TestSupport.next(eva.requireActivity(), ShowSchoolClassActivity.class);
    }

    /** Praise (表扬) and reminder (提醒) counts the grid cell shows. */
    static int[] counts(BehaviorStudentListActivity grid, int position) {
        View cell = TestSupport.row(grid.findViewById(R.id.recycler_view), position);
        View progress = cell.findViewById(R.id.eva_progress_view);
        // scorePlus and scoreMinus are private fields of the progress view, read directly instead
        // of from rendered text.
        return new int[]{ReflectionHelpers.getField(progress, "scorePlus"), ReflectionHelpers.getField(progress, "scoreMinus")};
    }

    @Test
    public void savedEvaluationShowsInTheStudentsCount() throws Exception {
        Store store = TestSupport.server().store();
        List<DataSource> played = new ArrayList<>();
        // Answers every media source with a 1000 ms clip and no preparation delay, and records
        // each source so the success sound can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        BehaviorStudentListActivity grid = studentGrid();
        // Student 1001 at position 1 and the whole-class cell at position 0, taken before the
        // save.
        int[] before = counts(grid, 1), classBefore = counts(grid, 0);
        int saved = store.evals.size();

        TestSupport.evaluate(store, grid, TestSupport.row(grid.findViewById(R.id.recycler_view), 1).findViewById(R.id.view_click), true);

        Store.Eval eval = store.evals.get(store.evals.size() - 1);
        assertEquals(saved + 1, store.evals.size());
        assertEquals("1001", eval.studentId);
        assertEquals("90001", eval.teacherId);
        assertEquals("red_d01", eval.evalCode);
        assertEquals(1, eval.evalScore);
        assertEquals(before[0] + 1, counts(grid, 1)[0]);
        assertEquals(before[1], counts(grid, 1)[1]);
        // The class cell's praise rises by the same one.
        assertEquals(classBefore[0] + 1, counts(grid, 0)[0]);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof EvaSuccessDialog && shown.isShowing());
        // The player must have been given this exact file path from the app's files directory, and
        // it must be started, not just prepared.
        String sound = new File(RuntimeEnvironment.getApplication().getFilesDir(), "audio/eva_success.mp3").getPath();
        assertTrue(played.contains(DataSource.toDataSource(sound)));
        // Reaches the MediaPlayer through the private mp3Player field of the Mp3PlayTool singleton
        // and then that object's mediaPlayer field.
        MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(Mp3PlayTool.getInstance(), "mp3Player"), "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    @Test
    public void wholeClassEntryEvaluatesEveryStudentAndMultiSelectTheChosenOnes() throws Exception {
        Store store = TestSupport.server().store();
        BehaviorStudentListActivity grid = studentGrid();
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        // Snapshots the whole-class cell and all three student cells before evaluating.
        int[][] before = {counts(grid, 0), counts(grid, 1), counts(grid, 2), counts(grid, 3)};
        int saved = store.evals.size();

        // Evaluating the whole-class cell with false is expected to save one red_b01 record scored
        // -1 per student, in student order.
        TestSupport.evaluate(store, grid, TestSupport.row(list, 0).findViewById(R.id.view_click), false);
        List<String> students = new ArrayList<>();
        for (Store.Eval e : store.evals.subList(saved, store.evals.size())) {
            assertEquals("red_b01", e.evalCode);
            assertEquals(-1, e.evalScore);
            students.add(e.studentId);
        }
        assertEquals(List.of("1001", "1002", "1003"), students);
        // The class reminder count rises by three, one per student, and each student's by one.
        assertEquals(before[0][1] + 3, counts(grid, 0)[1]);
        for (int i = 1; i <= 3; i++) assertEquals(before[i][1] + 1, counts(grid, i)[1]);

        saved = store.evals.size();
        // Switches the grid into multi-select. Taps on cells then toggle selection, and the button
        // text shows the count, which is two here.
        grid.findViewById(R.id.lin_select_more).performClick();
        TestSupport.row(list, 1).findViewById(R.id.view_click).performClick();
        TestSupport.row(list, 3).findViewById(R.id.view_click).performClick();
        assertEquals("开始评价(2)", TestSupport.text(grid.findViewById(R.id.tv_select_more)));
        // The same button that started multi-select now submits the chosen students.
        TestSupport.evaluate(store, grid, grid.findViewById(R.id.lin_select_more), true);
        students.clear();
        for (Store.Eval e : store.evals.subList(saved, store.evals.size())) students.add(e.studentId);
        // The save order is not asserted, so the ids are sorted in natural order first.
        students.sort(null);
        assertEquals(List.of("1001", "1003"), students);
        // The class praise rises by two, one per chosen student, while student 1002, who was not
        // chosen, keeps its count.
        assertEquals(before[0][0] + 2, counts(grid, 0)[0]);
        assertEquals(before[1][0] + 1, counts(grid, 1)[0]);
        assertEquals(before[2][0], counts(grid, 2)[0]);
        assertEquals(before[3][0] + 1, counts(grid, 3)[0]);
    }

    @Test
    public void everyStudentPickedKeepsTheClassAtTheirSum() throws Exception {
        Store store = TestSupport.server().store();
        BehaviorStudentListActivity grid = studentGrid();
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        grid.findViewById(R.id.lin_select_more).performClick();
        // Chooses students 1001 to 1003 in multi-select mode, so the class cell's praise must end
        // up equal to the sum of theirs.
        for (int i = 1; i <= 3; i++) TestSupport.row(list, i).findViewById(R.id.view_click).performClick();
        TestSupport.evaluate(store, grid, grid.findViewById(R.id.lin_select_more), true);
        assertEquals(counts(grid, 1)[0] + counts(grid, 2)[0] + counts(grid, 3)[0], counts(grid, 0)[0]);
    }

    @Test
    public void aRefreshAfterAFailedLoadShowsTheClassesWithoutTheEmptyPanel() throws Exception {
        Store store = TestSupport.server().store();
        // Copies the classes before clearing them, so the same list can be restored for the
        // refresh.
        List<Store.Clazz> classes = new ArrayList<>(store.classes);
        // Clearing runs before the picker opens, so its first load finds no classes and shows the
        // empty panel.
        ShowSchoolClassActivity picker = classPicker(store.classes::clear);
        View empty = picker.findViewById(R.id.rel_no_data);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);

        store.classes.addAll(classes);
        // Calls the SwipeRefreshLayout's private refresh listener directly, as a pull gesture
        // would, without simulating touch.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(picker.findViewById(R.id.swipeRefreshLayout), "mListener").onRefresh();
        TestSupport.waitFor(() -> picker.getSupportFragmentManager().getFragments().size() > 0);
        // Once classes arrive, the empty panel must be hidden again.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aFailedSaveCanBeTriedAgain() throws Exception {
        Store store = TestSupport.server().store();
        BehaviorStudentListActivity grid = studentGrid();
        // Opens the dimension list for student 1001's cell. The same list is tapped again after
        // the failure, so it must stay usable.
        RecyclerView dims = TestSupport.dimensions(grid, TestSupport.row(grid.findViewById(R.id.recycler_view), 1).findViewById(R.id.view_click), true);
        // With student 0 removed from the store, the save fails with a not-found toast naming
        // 1001.
        Store.Student student = store.students.remove(0);
        TestSupport.row(dims, 0).findViewById(R.id.img_icon).performClick();
        TestSupport.waitFor(() -> "学生不存在:1001".equals(TestSupport.toast()));

        // Restores the student at the same index. The retry on the same dimension must then save a
        // record for 1001.
        store.students.add(0, student);
        int saved = store.evals.size();
        TestSupport.row(dims, 0).findViewById(R.id.img_icon).performClick();
        TestSupport.waitFor(() -> store.evals.size() > saved);
        assertEquals("1001", store.evals.get(saved).studentId);
    }

    @Test
    public void aClassWhoseStudentsLeftRefreshesToNoRows() throws Exception {
        Store store = TestSupport.server().store();
        BehaviorStudentListActivity grid = studentGrid();
        // Drops every student whose class code is C0101, which the assertions expect to empty this
        // grid.
        store.students.removeIf(s -> "C0101".equals(s.classCode));
        // Calls the grid's refresh handler directly instead of swiping.
        grid.onRefresh();
        TestSupport.waitFor(() -> TestSupport.text(grid.findViewById(R.id.action_bar_title)).endsWith("(0人)"));
        // No rows remain at all, not even the whole-class cell.
        assertEquals(0, ((RecyclerView) grid.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
