/*
 * Covers the mine tab and the screens reached from it: the profile editor, settings with logout,
 * and feedback. mineTab starts the stub server, keeps it in a field and logs in, so every test
 * calls it before reading the store; profile, settings and feedback build on it by tapping through
 * to their screens. Each test then fills rows through input and select dialogs and checks both the
 * toasts shown and what the server's Store received.
 */
package com.cyrevel.fxmd.evaluation.mine;

import static com.cyrevel.fxmd.evaluation.TestSupport.pick;
import static com.cyrevel.fxmd.evaluation.TestSupport.started;
import static com.cyrevel.fxmd.evaluation.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.fjyfx.evaluation.main.activity.SettingActivity;
import com.cyrevel.fjyfx.evaluation.main.activity.UserInfoActivity;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.activity.LoginActivity;
import com.cyrevel.fxmd.evaluation.activity.exchange.ExChangeActivity;
import com.cyrevel.fxmd.evaluation.activity.mine.FeedBackActivity;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.dialog.BottomSelectDialog;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Set by mineTab; the tests read the store through it.
     */
    private StubServer server;

    /** The 我的 tab of a user (teacher01 has it at 4, teacher02 at 3). */
    private Fragment mineTab(String userCode, int position) throws Exception {
        server = TestSupport.server();
        TestSupport.login(userCode);
        return TestSupport.homeTab(position);
    }

    /**
     * Opens the profile screen from teacher01's user header.
     */
    private UserInfoActivity profile() throws Exception {
        Fragment mine = mineTab("teacher01", 4);
        mine.requireView().findViewById(R.id.rel_info).performClick();
        return TestSupport.next(mine.requireActivity(), UserInfoActivity.class);
    }

    /**
     * Row 3 of teacher01's mine menu opens settings.
     */
    private SettingActivity settings() throws Exception {
        Fragment mine = mineTab("teacher01", 4);
        TestSupport.row(mine.requireView().findViewById(R.id.recyclerView), 3).performClick();
        return TestSupport.next(mine.requireActivity(), SettingActivity.class);
    }

    /**
     * Reaches feedback through the settings screen.
     */
    private FeedBackActivity feedback() throws Exception {
        SettingActivity setting = settings();
        setting.findViewById(R.id.tv_feed_back).performClick();
        return TestSupport.next(setting, FeedBackActivity.class);
    }

    /** The text of a layout_item_user_info row: 1 its title, 2 its content. */
    private static String cell(RecyclerView list, int position, int child) {
        return text(((ViewGroup) TestSupport.row(list, position)).getChildAt(child));
    }

    /**
     * Taps a row and returns the dialog it opens, which is the latest one right after the tap.
     */
    private static Dialog openInput(RecyclerView rows, int position) {
        TestSupport.row(rows, position).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Enters text in a row's input dialog and confirms it.
     */
    private static void input(RecyclerView rows, int position, String text) {
        Dialog dialog = openInput(rows, position);
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.bt_positive).performClick();
    }

    /**
     * The type dialog appears asynchronously, so the method waits for a bottom select dialog
     * before tapping the entry at the given position.
     */
    private static void chooseType(FeedBackActivity feedback, int position) {
        TestSupport.tap(feedback.findViewById(R.id.choice_question_type));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSelectDialog);
        TestSupport.row(ShadowDialog.getLatestDialog().findViewById(R.id.rcv_bottom_select), position).performClick();
    }

    @Test
    public void mineTabShowsTheUserAndTheRowsOfItsMenus() throws Exception {
        Fragment mine = mineTab("teacher01", 4);
        View view = mine.requireView();
        assertEquals("陈静", text(view, R.id.tvUserName));
        assertEquals("师训号: T2019001", text(view, R.id.tvIdNo));
        RecyclerView rows = view.findViewById(R.id.recyclerView);
        // teacher01's menu has four rows, teacher02's below only three, with settings last in
        // both.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("我的评价", cell(rows, 0, 1));
        assertEquals("兑换中心", cell(rows, 1, 1));
        assertEquals("学生照片采集", cell(rows, 2, 1));
        assertEquals("设置", cell(rows, 3, 1));
        TestSupport.row(rows, 2).performClick();
        // Row 2 only answers with a toast.
        assertEquals("功能待开发", TestSupport.toast());
        view.findViewById(R.id.ivBanner).performClick();
        // The banner opens the exchange list as well.
        assertEquals(ExChangeActivity.class.getName(), started(mine.requireActivity()));

        RecyclerView others = mineTab("teacher02", 3).requireView().findViewById(R.id.recyclerView);
        assertEquals(3, others.getAdapter().getItemCount());
        assertEquals("设置", cell(others, 2, 1));
    }

    @Test
    public void newSexIdNoAndMobileAreSavedAndShown() throws Exception {
        Fragment mine = mineTab("teacher01", 4);
        mine.requireView().findViewById(R.id.rel_info).performClick();
        UserInfoActivity info = TestSupport.next(mine.requireActivity(), UserInfoActivity.class);
        RecyclerView rows = info.findViewById(R.id.recyclerView);
        TestSupport.row(rows, 2).performClick();
        // Entry 0 of the sex dialog stores the value asserted below.
        TestSupport.row(ShadowDialog.getLatestDialog().findViewById(R.id.rcv_bottom_select), 0).performClick();
        input(rows, 3, "T2024088");
        input(rows, 4, "13911112222");
        info.findViewById(R.id.tv_menu).performClick();
        TestSupport.waitFor(info::isFinishing);
        // A successful save shows a toast and closes the profile.
        assertEquals("个人信息更新成功", TestSupport.toast());
        Store.Teacher saved = server.store().teachers.get(0);
        assertEquals("13911112222", saved.mobile);
        assertEquals("T2024088", saved.idno);
        assertEquals("男", saved.userSex);
        // The mine tab shows the new id number without being reopened.
        assertEquals("师训号: T2024088", text(mine.requireView(), R.id.tvIdNo));

        mine.requireView().findViewById(R.id.rel_info).performClick();
        RecyclerView again = TestSupport.next(mine.requireActivity(), UserInfoActivity.class).findViewById(R.id.recyclerView);
        // Reopening the profile reads the saved mobile back.
        assertEquals("13911112222", cell(again, 4, 2));
    }

    @Test
    public void profileInputsAreCappedAndSavedOnlyWhenChanged() throws Exception {
        UserInfoActivity info = profile();
        RecyclerView rows = info.findViewById(R.id.recyclerView);
        Dialog mobile = openInput(rows, 4);
        EditText field = mobile.findViewById(R.id.et_input);
        // The mobile field accepts digits only.
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
        field.setText("139111122223333");
        // The field keeps at most 11 characters: the 15 entered are cut to the first 11.
        assertEquals("13911112222", field.getText().toString());
        field.setText("13800000001");
        mobile.findViewById(R.id.bt_positive).performClick();
        // After this entry the save menu stays hidden, while the id number change below makes it
        // appear.
        assertEquals(View.GONE, info.findViewById(R.id.tv_menu).getVisibility());

        EditText idNo = openInput(rows, 3).findViewById(R.id.et_input);
        idNo.setText("T1234567890123456789");
        // The id number is cut to 18 characters: the first 18 of the 20 typed.
        assertEquals("T12345678901234567", idNo.getText().toString());
        // The confirm button is reached through the field's root view, which is the dialog's.
        idNo.getRootView().findViewById(R.id.bt_positive).performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_menu).getVisibility());
        info.findViewById(R.id.iv_back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Leaving with unsaved changes asks whether to save.
        assertEquals("个人信息已经修改,是否需要保存?", text(ask.findViewById(android.R.id.content), R.id.content));
        ask.findViewById(R.id.bt_negative).performClick();
        assertTrue(info.isFinishing());
        // Declining closes the screen and nothing reaches the server, so the stored id number
        // keeps its seeded value.
        assertEquals("T2019001", server.store().teachers.get(0).idno);
    }

    @Test
    public void logoutReturnsToLoginAndTheOldTokenIsRefused() throws Exception {
        SettingActivity setting = settings();
        UserBean user = ShareUtils.getUserBean();
        setting.findViewById(R.id.tv_logout).performClick();
        TestSupport.waitFor(setting::isFinishing);
        TestSupport.next(setting, LoginActivity.class);
        assertFalse(ShareUtils.isLogin());
        // Logout clears the login state and the saved user.
        assertNull(ShareUtils.getUserBean().getUserId());

        // The old user is restored only to sign a call with whatever token remains.
        ShareUtils.saveUserBean(user);
        // The call runs synchronously, and the server refuses it with the token fault code.
        assertEquals(BaseCallback.TOKEN_FAULT_CODE, RetrofitRequest.getInstance().getNormalRetrofit()
                .getTeacherTaskList(user.getUserId()).execute().body().getResultCode());
    }

    @Test
    public void feedbackWithAnImageReachesTheBackend() throws Exception {
        FeedBackActivity feedback = feedback();
        // Entry 1 of the type list is sent as "suggest".
        chooseType(feedback, 1);
        ((EditText) feedback.findViewById(R.id.et_feed_back_content)).setText("希望增加夜间模式");
        // Row 0 of the image list opens the picker.
        TestSupport.row(feedback.findViewById(R.id.recycler_view), 0).performClick();
        File photo = TestSupport.photo("good.png");
        pick(feedback, photo);
        TestSupport.tap(feedback.findViewById(com.lornevik.imageselect.R.id.tv_menu));
        TestSupport.waitFor(feedback::isFinishing);
        assertEquals("提交成功", TestSupport.toast());

        Store.Feedback sent = server.store().feedback.get(0);
        assertEquals("90001", sent.userId);
        assertEquals("suggest", sent.questionType);
        assertEquals("希望增加夜间模式", sent.questionDes);
        // The images arrive as a JSON array of URLs.
        String[] urls = new Gson().fromJson(sent.imges, String[].class);
        assertEquals(1, urls.length);
        assertTrue(urls[0].startsWith(server.baseUrl() + "qiniu/file/"));
        // The key after the qiniu/file/ prefix maps to stored bytes equal to the picked photo.
        assertArrayEquals(Files.readAllBytes(photo.toPath()),
                server.store().files.get(urls[0].substring((server.baseUrl() + "qiniu/file/").length())));
    }

    @Test
    public void feedbackNeedsATypeAndADescriptionAndAtMostThreeImages() throws Exception {
        FeedBackActivity feedback = feedback();
        View submit = feedback.findViewById(com.lornevik.imageselect.R.id.tv_menu);
        // The checks run in order, type before description.
        TestSupport.tap(submit);
        assertEquals("请选择问题类型", TestSupport.toast());
        chooseType(feedback, 0);
        TestSupport.tap(submit);
        assertEquals("请输入问题描述", TestSupport.toast());
        RecyclerView images = feedback.findViewById(R.id.recycler_view);
        TestSupport.row(images, 0).performClick();
        pick(feedback, TestSupport.photo("good.png"), TestSupport.photo("good.png"), TestSupport.photo("good.png"));
        // With three images picked, asking for another shows the limit toast.
        TestSupport.row(images, 0).performClick();
        assertEquals("最多只能选择3张照片!", TestSupport.toast());
        // None of the failed submissions reached the server.
        assertTrue(server.store().feedback.isEmpty());
    }
}
