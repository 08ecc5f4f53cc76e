/*
 * Robolectric tests for task evaluation, run against the stub server's Store after a teacher
 * login. They cover comments saved for several students, study star ratings, the history tabs, the
 * 200-character remark limit, per-student cells after the whole-class cell, task-list paging,
 * refresh and retry, and history tabs that follow the user's menus. The navigation chains
 * openTasks into openStudents, with tap, star and titles as small UI helpers. Saves are checked by
 * filtering Store records by scene, task and student.
 */
package com.cyrevel.fxmd.evaluation.remark;

import static com.cyrevel.fxmd.evaluation.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.activity.remark.MineRemarkActivity;
import com.cyrevel.fxmd.evaluation.activity.remark.RemarkDetailActivity;
import com.cyrevel.fxmd.evaluation.activity.remark.RemarkListActivity;
import com.cyrevel.fxmd.evaluation.activity.remark.RemarkSelectStudentActivity;
import com.cyrevel.fxmd.evaluation.activity.remark.StudyRemarkActivity;
import com.cyrevel.fxmd.evaluation.adapter.RemarkAdapter;
import com.cyrevel.fxmd.evaluation.bean.PostStudentBean;
import com.cyrevel.fxmd.evaluation.bean.PyRemarkPostBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.fragment.StudyRemarkFragment;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lornevik.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class TaskEvaluationTest {
    /**
     * Row positions in the evaluation tab's list: row 1 opens the comment tasks and row 2 the
     * study tasks.
     */
    private static final int REMARKS = 1, STUDY = 2;

    @Test
    public void remarkSavedForTwoStudentsMarksBoth() throws Exception {
        Store store = TestSupport.server().store();
        TestSupport.login("teacher01");
        RemarkSelectStudentActivity select = openStudents(openTasks(REMARKS));
        // The stub task has three students, one of them already evaluated.
        assertEquals("已评：1", text(select.findViewById(R.id.text_already)));
        assertEquals("未评：2", text(select.findViewById(R.id.text_not)));
        // The first click turns on multi-select, and the second click further down starts the
        // evaluation; the button label counts the picked students, two here.
        select.findViewById(R.id.lin_select_more).performClick();
        // Rows 1 and 3 are students; row 0 is the whole-class cell, as the loop at the end and the
        // whole-class tests show.
        tap(select, 1);
        tap(select, 3);
        assertEquals("开始评价(2)", text(select.findViewById(R.id.tv_select_more)));
        select.findViewById(R.id.lin_select_more).performClick();

        RemarkDetailActivity detail = TestSupport.next(select, RemarkDetailActivity.class);
        RecyclerView library = detail.findViewById(R.id.rcv_remark);
        TestSupport.waitFor(() -> library.getAdapter().getItemCount() == 3);
        // The library's remark content is held in a private list, so the wait reads it by
        // reflection before any entry is tapped.
        TestSupport.waitFor(() -> !ReflectionHelpers.<List<?>>getField(detail, "remarkUserContentBeanList").isEmpty());
        TestSupport.row(library, 1).performClick();
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TestSupport.row(library, 0).performClick();
        String remark = "上课认真听讲，积极发言，朗读声音洪亮。继续加油，老师相信你！";
        // After the taps the editor holds exactly this one remark, so that is the text the save
        // must store.
        assertEquals(remark, text(detail.findViewById(R.id.edit_remark)));
        // The counter reads length/200, for example 30/200 for a 30-character remark.
        assertEquals(remark.length() + "/200", text(detail.findViewById(R.id.text_num)));
        // The menu button saves, and the activity finishes once the save succeeds.
        detail.findViewById(R.id.tv_menu).performClick();
        TestSupport.waitFor(detail::isFinishing);

        assertEquals("保存成功", TestSupport.toast());
        List<String> saved = new ArrayList<>();
        // Only comment records for task 1 with this exact text count, which keeps records from
        // other stub data out of the check.
        for (Store.Eval e : store.evals("comment")) {
            if (e.taskId == 1 && remark.equals(e.evalContent)) saved.add(e.studentId);
        }
        // Sorting makes the assertion independent of the order the server stored the two students
        // in.
        Collections.sort(saved);
        assertEquals(List.of("1001", "1003"), saved);
        // Robolectric does not deliver activity results on its own; this hands the detail screen's
        // result code back to the select screen so it reloads.
        shadowOf(select).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        // Three evaluated: the one from the stub data plus the two just saved.
        TestSupport.waitFor(() -> text(select.findViewById(R.id.text_already)).equals("已评：3"));
        RecyclerView students = select.findViewById(R.id.rcv_base);
        for (int i = 1; i <= 3; i++) {
            assertEquals(View.VISIBLE, TestSupport.row(students, i).findViewById(R.id.img_selected).getVisibility());
        }
    }

    @Test
    public void studyStarsSavedForAStudentReachTheBackend() throws Exception {
        Store store = TestSupport.server().store();
        TestSupport.login("teacher01");
        RemarkSelectStudentActivity select = openStudents(openTasks(STUDY));
        // Without multi-select, tapping one student opens the study screen for that student
        // directly.
        tap(select, 3);
        StudyRemarkActivity study = TestSupport.next(select, StudyRemarkActivity.class);
        TabLayout tabs = study.findViewById(R.id.tab_List);
        TestSupport.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("课堂表现", tabs.getTabAt(0).getText().toString());
        assertEquals("作业习惯", tabs.getTabAt(1).getText().toString());
        StudyRemarkFragment page = TestSupport.page(study.findViewById(R.id.study_viewpager), 0);
        RecyclerView dims = page.requireView().findViewById(R.id.rcv_base);
        TestSupport.waitFor(() -> dims.getAdapter().getItemCount() == 3);

        // Tapping a dimension row opens a dialog with that dimension's title and description,
        // which the two asserts check.
        TestSupport.row(dims, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("朗读流利", text(dialog.findViewById(R.id.text_title)));
        assertEquals("课文朗读正确、流利、有感情", text(dialog.findViewById(R.id.text_context)));
        // Rows 0 and 2 get 4 and 2 stars and row 1 gets none, so exactly two classroom records are
        // expected below.
        star(TestSupport.row(dims, 0).findViewById(R.id.star_number), 4);
        star(TestSupport.row(dims, 2).findViewById(R.id.star_number), 2);
        int before = store.evals("classroom").size();
        page.requireView().findViewById(R.id.save_remark).performClick();
        TestSupport.waitFor(study::isFinishing);

        assertEquals("保存成功", TestSupport.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(study).getResultCode());
        List<Store.Eval> evals = store.evals("classroom");
        assertEquals(before + 2, evals.size());
        // The new records come in row order; each is joined into a student/task/honour/eval/score
        // string so one assertion checks all five fields.
        Store.Eval listen = evals.get(before), speak = evals.get(before + 1);
        assertEquals("1003/3/orange/or_01/4", listen.studentId + "/" + listen.taskId + "/" + listen.honorCode
                + "/" + listen.evalCode + "/" + listen.evalScore);
        assertEquals("1003/3/orange/or_03/2", speak.studentId + "/" + speak.taskId + "/" + speak.honorCode
                + "/" + speak.evalCode + "/" + speak.evalScore);
    }

    @Test
    public void savedEvaluationAppearsInItsHistoryTab() throws Exception {
        TestSupport.server();
        UserBean user = TestSupport.login("teacher01");
        // The comment is saved straight through the Retrofit service, skipping the UI, so the
        // history screen has a known entry to show.
        PyRemarkPostBean remark = new PyRemarkPostBean();
        remark.setTeacherId(user.getUserId());
        remark.setEvalContent("作文有进步");
        PostStudentBean students = new PostStudentBean();
        students.setClassCode("C0101");
        students.setStudentList(List.of(new PostStudentBean.StudentListBean("1003", "王小刚")));
        // The call runs synchronously and must return result code 200 before the history screen is
        // opened.
        assertEquals(200, RetrofitRequest.getInstance().getTimeoutRetrofit().saveStudentEvalComment(
                GsonUtils.objectToJson(remark), GsonUtils.objectToJson(students), "1").execute().body().getResultCode());

        // Home tab 4 holds this teacher's history entry.
        MineRemarkActivity mine = openHistory(4);
        TabLayout tabs = mine.findViewById(R.id.tabLayout);
        assertEquals(List.of("行为规范", "评语评价", "学习评价", "班级巡检"), titles(tabs));
        ViewPager pager = mine.findViewById(R.id.viewPager);
        // Page 1 is the comments tab; its row 0 is expected to be the comment saved above.
        RecyclerView remarks = TestSupport.page(pager, 1).requireView().findViewById(R.id.rcv_base);
        TestSupport.waitFor(() -> remarks.getAdapter().getItemCount() == 2);
        View row = TestSupport.row(remarks, 0);
        assertEquals("作文有进步", text(row, R.id.text_context));
        assertEquals("语文 周评", text(row, R.id.task_info));
        assertTrue(text(row, R.id.uset_info).endsWith("王小刚"));

        // Page 2 is the study tab, where row 0 shows a dimension name and its thumb count.
        RecyclerView scores = TestSupport.page(pager, 2).requireView().findViewById(R.id.rcv_base);
        TestSupport.waitFor(() -> scores.getAdapter().getItemCount() == 2);
        row = TestSupport.row(scores, 0);
        assertEquals("按时完成", text(row, R.id.teacher_name));
        assertEquals("+3个大拇指", text(row, R.id.eva_score));
    }

    @Test
    public void emptyRemarkIsRefusedAndTheCounterStopsAt200() throws Exception {
        TestSupport.server();
        TestSupport.login("teacher01");
        RemarkSelectStudentActivity select = openStudents(openTasks(REMARKS));
        // Row 0 is the whole-class cell, so the title names the first student plus a count of
        // three.
        tap(select, 0);
        RemarkDetailActivity detail = TestSupport.next(select, RemarkDetailActivity.class);
        assertEquals("评价  张小明等3人", text(detail.findViewById(com.lornevik.imageselect.R.id.action_bar_title)));

        // Saving with an empty editor must show the empty-remark toast and keep the screen open.
        detail.findViewById(R.id.tv_menu).performClick();
        assertEquals("评语不能为空", TestSupport.toast());
        assertFalse(detail.isFinishing());

        EditText editor = detail.findViewById(R.id.edit_remark);
        editor.setText("好");
        // The counter follows edits made in code as well, for example 1/200 for one character.
        assertEquals("1/200", text(detail.findViewById(R.id.text_num)));
        RecyclerView library = detail.findViewById(R.id.rcv_remark);
        TestSupport.waitFor(() -> library.getAdapter().getItemCount() == 3);
        // Tapping the same library entry twelve times pushes the text past the limit; the asserts
        // show the editor stops at exactly 200 and the counter matches.
        for (int i = 0; i < 12; i++) TestSupport.row(library, 0).performClick();
        assertEquals(200, editor.length());
        assertEquals("200/200", text(detail.findViewById(R.id.text_num)));
    }

    @Test
    public void afterTheWholeClassEachCellOpensItsOwnStudent() throws Exception {
        TestSupport.server();
        TestSupport.login("teacher01");
        RemarkSelectStudentActivity select = openStudents(openTasks(REMARKS));
        tap(select, 0);
        // Opening and closing the whole-class evaluation first sets up the case where a single
        // student's cell is tapped afterwards.
        TestSupport.next(select, RemarkDetailActivity.class).finish();

        assertEquals("李小红", text(TestSupport.row(select.findViewById(R.id.rcv_base), 2), R.id.title));
        tap(select, 2);
        RemarkDetailActivity detail = TestSupport.next(select, RemarkDetailActivity.class);
        // The title holds only that one student's name, with no count of others.
        assertEquals("评价  李小红", text(detail.findViewById(com.lornevik.imageselect.R.id.action_bar_title)));
    }

    @Test
    public void taskListPagesAndRefreshes() throws Exception {
        TestSupport.server();
        TestSupport.login("teacher01");
        RemarkListActivity tasks = openTasks(REMARKS);
        RecyclerView list = tasks.findViewById(R.id.rcv_base);
        // The stub data has two tasks for this teacher.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = TestSupport.row(list, 0);
        assertTrue(text(first, R.id.tv_title).endsWith("第2周评价"));
        assertTrue(text(first, R.id.tv_info).endsWith("(1)班 | 语文"));
        assertEquals("状态：评价中", text(first, R.id.tv_status));
        // Load-more is called directly on the activity; with only two tasks the next page is empty
        // and the no-more-data toast appears.
        tasks.onLoadMore(tasks.findViewById(R.id.smart_refresh));
        TestSupport.waitFor(() -> "没有更多数据了".equals(TestSupport.toast()));
        assertEquals(2, list.getAdapter().getItemCount());
        // Keeping a reference to the current data list lets the wait below detect that refresh
        // replaced it, by identity, even though the count stays 2.
        List<?> loaded = ((RemarkAdapter) list.getAdapter()).getData();
        tasks.onRefresh(tasks.findViewById(R.id.smart_refresh));
        TestSupport.waitFor(() -> ((RemarkAdapter) list.getAdapter()).getData() != loaded);
        assertEquals(2, list.getAdapter().getItemCount());
        // Because a start is already pending, openStudents will not tap row 0 and opens the
        // students of task row 1.
        TestSupport.row(list, 1).performClick();
        RemarkSelectStudentActivity select = openStudents(tasks);
        // The title ending in (2) shows the second task's students were opened.
        assertTrue(text(select.findViewById(com.lornevik.imageselect.R.id.action_bar_title)).endsWith("(2)"));
    }

    @Test
    public void aTaskPageThatFailedIsAskedForAgain() throws Exception {
        Store store = TestSupport.server().store();
        Gson gson = new Gson();
        for (int id = 100; id < 120; id++) {
            // The JSON round trip makes a separate copy, so setting its id leaves the original
            // task unchanged; ids 100 to 119 add 20 tasks, 22 in all.
            Store.Task copy = gson.fromJson(gson.toJson(store.tasks.get(0)), Store.Task.class);
            copy.id = id;
            store.tasks.add(copy);
        }
        TestSupport.login("teacher01");
        RemarkListActivity tasks = openTasks(REMARKS);
        RecyclerView list = tasks.findViewById(R.id.rcv_base);
        // The first page holds 20 of the 22 tasks.
        assertEquals(20, list.getAdapter().getItemCount());
        // With the first class removed from the store, the next page comes back without tasks, and
        // the no-more-data toast shows it.
        Store.Clazz clazz = store.classes.remove(0);
        tasks.onLoadMore(tasks.findViewById(R.id.smart_refresh));
        TestSupport.waitFor(() -> "没有更多数据了".equals(TestSupport.toast()));

        store.classes.add(0, clazz);
        tasks.onLoadMore(tasks.findViewById(R.id.smart_refresh));
        // After the class is restored, a second load-more brings the remaining 2 tasks, so the
        // same page is requested again rather than skipped.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 22);
    }

    @Test
    public void historyTabShownOnlyForAMenuTheUserHas() throws Exception {
        TestSupport.server();
        // This teacher has a history entry at home tab 3 and only three history tabs, with no
        // class-inspection tab.
        TestSupport.login("teacher02");
        MineRemarkActivity mine = openHistory(3);
        assertEquals(List.of("行为规范", "评语评价", "学习评价"), titles(mine.findViewById(R.id.tabLayout)));
        assertEquals(3, ((ViewPager) mine.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    /** The task list opened from an option of the evaluation tab. */
    private static RemarkListActivity openTasks(int option) {
        Fragment eva = TestSupport.homeTab(0);
        TestSupport.row(eva.requireView().findViewById(R.id.rcv_eva_list), option).performClick();
        RemarkListActivity tasks = TestSupport.next(eva.requireActivity(), RemarkListActivity.class);
        RecyclerView list = tasks.findViewById(R.id.rcv_base);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return tasks;
    }

    /** The students of the task tapped first (row 0 unless the test tapped another). */
    private static RemarkSelectStudentActivity openStudents(RemarkListActivity tasks) {
        // Peeking leaves the pending intent in place, so TestSupport.next can still pick it up;
        // row 0 is only tapped when no start is pending.
        if (shadowOf(tasks).peekNextStartedActivity() == null) {
            TestSupport.row(tasks.findViewById(R.id.rcv_base), 0).performClick();
        }
        RemarkSelectStudentActivity select = TestSupport.next(tasks, RemarkSelectStudentActivity.class);
        RecyclerView students = select.findViewById(R.id.rcv_base);
        // Waits for the student list to load before the caller taps rows.
        TestSupport.waitFor(() -> students.getAdapter().getItemCount() > 0);
        return select;
    }

    private static MineRemarkActivity openHistory(int mineTab) {
        Fragment mine = TestSupport.homeTab(mineTab);
        // Row 0 of the mine tab's list opens the history screen.
        TestSupport.row(mine.requireView().findViewById(R.id.recyclerView), 0).performClick();
        return TestSupport.next(mine.requireActivity(), MineRemarkActivity.class);
    }

    private static void tap(RemarkSelectStudentActivity select, int position) {
        // The click goes to the row's view_click child rather than to the row itself.
        TestSupport.row(select.findViewById(R.id.rcv_base), position).findViewById(R.id.view_click).performClick();
    }

    /** Lifts a finger over the n-th star of a star bar. */
    private static void star(View bar, int n) {
        // Aims at the middle of the n-th of five equal slots: for a 500-pixel bar and n = 4, x =
        // 3.5 × 100 = 350.
        float x = (n - 0.5f) * bar.getWidth() / 5;
        long now = SystemClock.uptimeMillis();
        // Only an up event is sent, at half the bar's height, which the asserted scores show is
        // enough to set the rating.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    private static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }
}
