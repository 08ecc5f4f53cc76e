/*
 * Exercises teacher01's class tab (home tab 3) and the screens it leads to: class detail, the
 * teacher and student lists, and the class info editor. classTab fills the server and classList
 * fields that later helpers and assertions read. Every test either calls it directly or through
 * openClass, except the one that builds HomeActivity itself. Results are checked against visible
 * texts, the stub store's classes and files, the user bean cached in ShareUtils, and the class
 * list adapter's data. waitFor polls wherever the backend answers asynchronously.
 */
package com.cyrevel.fxmd.evaluation.classinfo;

import static com.cyrevel.fxmd.evaluation.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.activity.HomeActivity;
import com.cyrevel.fxmd.evaluation.activity.classInfo.ClassDetailActivity;
import com.cyrevel.fxmd.evaluation.activity.classInfo.ShowPeopleActivity;
import com.cyrevel.fxmd.evaluation.activity.classInfo.UpdateClassInfoActivity;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.manager.MediaManger;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;
import com.cyrevel.fxmd.evaluation.widget.ChoiceLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ClassInfoTest {
    /**
     * The stub backend of the current test, set by classTab or directly. Tests read it to inspect
     * or change the store.
     */
    private StubServer server;
    /**
     * The tab's class RecyclerView. Rows 0 and 2 are section headings and the class itself sits at
     * row 1, as classOpensWithItsTeachersAndStudents asserts.
     */
    private RecyclerView classList;

    /** teacher01's 班级 tab, once its classes are listed. */
    private Fragment classTab() throws Exception {
        server = TestSupport.server();
        TestSupport.login("teacher01");
        Fragment tab = TestSupport.homeTab(3);
        classList = tab.requireView().findViewById(R.id.recyclerView);
        // Rows arrive from the backend asynchronously, so no row could be tapped before this wait.
        TestSupport.waitFor(() -> classList.getAdapter().getItemCount() > 0);
        return tab;
    }

    private ClassDetailActivity tapClass(Fragment tab, int position) {
        // The click goes to the row's rel_content child, not to the row view itself.
        TestSupport.row(classList, position).findViewById(R.id.rel_content).performClick();
        return TestSupport.next(tab.requireActivity(), ClassDetailActivity.class);
    }

    /** The class at a row of the 班级 tab, once its students are listed. */
    private ClassDetailActivity openClass(int position) throws Exception {
        ClassDetailActivity detail = tapClass(classTab(), position);
        ChoiceLayout students = detail.findViewById(R.id.choice_student);
        // The student title is filled only after loading, so its prefix marks the detail screen as
        // ready.
        TestSupport.waitFor(() -> students.getTitle().startsWith("学生("));
        return detail;
    }

    private static String[] names(ShowPeopleActivity people) {
        RecyclerView list = people.findViewById(R.id.rcv_show_people);
        // One entry per adapter item, read from each row's people_name view in adapter order.
        String[] names = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = text(TestSupport.row(list, i), R.id.people_name);
        }
        return names;
    }

    @Test
    public void classOpensWithItsTeachersAndStudents() throws Exception {
        ClassDetailActivity detail = openClass(1);
        assertEquals("管理的班级", text(TestSupport.row(classList, 0)));
        assertEquals("授课任务", text(TestSupport.row(classList, 2)));
        assertEquals("一年级(1)班", text(detail.findViewById(R.id.class_name)));
        assertEquals("向日葵班", text(detail.findViewById(R.id.other_name)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.modify_img).getVisibility());
        // The teacher title is waited for separately, because openClass only waits for the student
        // title.
        TestSupport.waitFor(() -> "老师(2)".equals(((ChoiceLayout) detail.findViewById(R.id.choice_teacher)).getTitle()));
        assertEquals("学生(3)", ((ChoiceLayout) detail.findViewById(R.id.choice_student)).getTitle());

        // Each chooser opens its own ShowPeopleActivity, whose title repeats the count and whose
        // names follow the backend's order.
        TestSupport.tap(detail.findViewById(R.id.choice_teacher));
        ShowPeopleActivity teachers = TestSupport.next(detail, ShowPeopleActivity.class);
        assertEquals("老师(2)", text(teachers.findViewById(com.lornevik.imageselect.R.id.action_bar_title)));
        assertArrayEquals(new String[]{"陈静", "林强"}, names(teachers));
        TestSupport.tap(detail.findViewById(R.id.view_student));
        ShowPeopleActivity students = TestSupport.next(detail, ShowPeopleActivity.class);
        assertEquals("学生(3)", text(students.findViewById(com.lornevik.imageselect.R.id.action_bar_title)));
        assertArrayEquals(new String[]{"张小明", "李小红", "王小刚"}, names(students));
    }

    @Test
    public void headTeacherSavesNewLogoAndSlogan() throws Exception {
        ClassDetailActivity detail = openClass(1);
        // modify_img, which the first test asserts is visible for this teacher, opens the editor.
        TestSupport.tap(detail.findViewById(R.id.modify_img));
        UpdateClassInfoActivity edit = TestSupport.next(detail, UpdateClassInfoActivity.class);

        TestSupport.tap(edit.findViewById(R.id.re_choice_img));
        // Picks row 1 of the bottom dialog's list of ways to get a picture.
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_bottom_select);
        TestSupport.row(ways, 1).performClick();
        File photo = TestSupport.photo("good.png");
        TestSupport.pick(edit, photo);
        TestSupport.pick(edit, photo);
        ((EditText) edit.findViewById(R.id.class_sign).findViewById(R.id.et_addhandle_lsh)).setText("团结奋进");
        TestSupport.tap(edit.findViewById(R.id.tv_menu));
        // Waiting for the editor to finish covers the asynchronous save before the store is
        // inspected.
        TestSupport.waitFor(edit::isFinishing);

        // Store class 0 is the class shown at list row 1.
        Store.Clazz saved = server.store().classes.get(0);
        assertEquals("团结奋进", saved.classSlogan);
        // The stored icon is a URL whose key follows the 11-character marker qiniu/file/, so
        // .../qiniu/file/x.png yields x.png. That key must hold exactly the bytes of the picked
        // photo.
        String key = saved.classIcon.substring(saved.classIcon.indexOf("qiniu/file/") + 11);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.store().files.get(key));
        // The user bean cached by ShareUtils must carry the same slogan and icon URL as the store.
        ClassBean cached = ShareUtils.getUserBean().getTeacherInfoList().get(0);
        assertEquals("团结奋进", cached.getClassSlogan());
        assertEquals(saved.classIcon, cached.getClassIcon());

        // Robolectric does not deliver an activity result on its own, so the editor's result code
        // and intent are handed back to the detail screen by hand.
        shadowOf(detail).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TestSupport.waitFor(() -> "团结奋进".equals(text(detail.findViewById(R.id.class_sign))));
        // Item 1 of the class tab's adapter data must also carry the new slogan, so the change
        // reaches back to the list.
        TestSupport.waitFor(() -> "团结奋进".equals(((ClassBean) ((DataBindingAdapter<?>) classList.getAdapter()).getDataList().get(1)).getClassSlogan()));
    }

    @Test
    public void unchangedClassInfoIsNotSaved() throws Exception {
        ClassDetailActivity detail = openClass(1);
        TestSupport.tap(detail.findViewById(R.id.modify_img));
        UpdateClassInfoActivity edit = TestSupport.next(detail, UpdateClassInfoActivity.class);
        // Feeds the editor an image-request result with an empty intent, meaning no picture was
        // chosen, before the save is tapped.
        shadowOf(edit).callOnActivityResult(MediaManger.MEDIA_TYPE_IMAGE, Activity.RESULT_OK, new Intent());
        TestSupport.tap(edit.findViewById(R.id.tv_menu));
        // The no-change toast is already there right after the tap, and the editor stays open.
        assertEquals("没有修改,不需要保存!", TestSupport.toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void leavingHomeBeforeTheClassListArrives() throws Exception {
        server = TestSupport.server();
        TestSupport.login("teacher01");
        // Builds HomeActivity directly instead of going through classTab, so the test controls its
        // lifecycle.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The class tab is opened only after the grade list is cached in the user bean.
        TestSupport.waitFor(() -> !ShareUtils.getUserBean().getGradeBeanList().isEmpty());
        RecyclerView list;
        synchronized (server) { // the backend answers nothing until the block ends
            list = TestSupport.homeTab(home.get(), 3).requireView().findViewById(R.id.recyclerView);
            home.pause().stop().destroy();
        }
        // Once the block releases the backend, the late answer must still fill the list that
        // belonged to the destroyed screen; an exception on the way would fail the test.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aClassTheBackendNoLongerHasStopsLoading() throws Exception {
        Fragment tab = classTab();
        // Removes store class 0, the class at row 1, after the list already shows it, so the
        // detail request finds nothing.
        server.store().classes.remove(0);
        ClassDetailActivity detail = tapClass(tab, 1);
        TestSupport.waitFor(() -> "获取数据失败，请重试".equals(TestSupport.toast()));
        // After the failure toast, the swipe-refresh indicator must be off.
        assertFalse(((SwipeRefreshLayout) detail.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }
}
