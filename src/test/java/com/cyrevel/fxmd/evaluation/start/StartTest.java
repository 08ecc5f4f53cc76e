/*
 * Tests the app's entry paths against a fresh server from setUp. These are the launcher's splash
 * and its timed hand-off, and login with and without remembering the password. Also covered are
 * the refused logins, a token replaced on the server sending home back to login, and the bottom
 * tabs of two teachers. The helpers drive the paused main looper by hand, so delayed and posted
 * work runs only when a test lets it. They also read tab titles, evaluation option names and the
 * class codes cached in ShareUtils.
 */
package com.cyrevel.fxmd.evaluation.start;

import static com.cyrevel.fxmd.evaluation.TestSupport.started;
import static com.cyrevel.fxmd.evaluation.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.activity.HomeActivity;
import com.cyrevel.fxmd.evaluation.activity.LoginActivity;
import com.cyrevel.fxmd.evaluation.activity.WelcomeActivity;
import com.cyrevel.fxmd.evaluation.activity.aiface.AiFaceActivity;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.GradeBean;
import com.cyrevel.fxmd.evaluation.fragment.ClassListFragment;
import com.cyrevel.fxmd.evaluation.fragment.EvaOptionFragment;
import com.cyrevel.fxmd.evaluation.fragment.MineFragment;
import com.cyrevel.fxmd.evaluation.fragment.ReportMainFragment;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Splash, login, the token fault and the home tabs: where every job starts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Set before each test so a test can change server.store() or issue tokens before screens
     * open.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    @Test
    public void splashOpensLoginOnFreshInstall() {
        WelcomeActivity splash = launchApp();
        // At 1900 ms nothing has been started and at 2000 ms LoginActivity has, so the splash
        // delay lies between those two points.
        idle(1900);
        assertNull(started(splash));
        idle(100);
        assertEquals(LoginActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashRefreshesUserAndResumesAtHome() throws Exception {
        TestSupport.login("teacher01");
        // Renaming the stored teacher after login lets the test see that the splash fetches the
        // user again instead of keeping the saved copy.
        server.store().teachers.get(0).userName = "陈静怡";
        WelcomeActivity splash = launchApp();
        TestSupport.waitFor(() -> "陈静怡".equals(ShareUtils.getUserBean().getUserName()));
        idle(2000);
        assertEquals(HomeActivity.class.getName(), started(splash));
    }

    @Test
    public void loginStoresSessionAndOpensHome() {
        LoginActivity login = TestSupport.launch(LoginActivity.class, null);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tapLogin(login, "teacher01", TestSupport.PASSWORD);
        // The login answer comes from the server, so the test waits for the activity to finish
        // before checking what was saved.
        TestSupport.waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), started(login));
        // The token saved under 90001 must be the one the server issued for that account.
        assertEquals(server.store().tokens.get("90001"), ShareUtils.getToken("90001"));
        assertEquals("陈静", ShareUtils.getUserBean().getUserName());
        assertTrue(ShareUtils.isLogin());

        // With the checkbox checked, a second login screen is prefilled with the account and
        // password, and opening it leaves isLogin false.
        LoginActivity again = TestSupport.launch(LoginActivity.class, null);
        assertEquals("teacher01", text(again.findViewById(R.id.et_login_user_name)));
        assertEquals(TestSupport.PASSWORD, text(again.findViewById(R.id.et_login_password)));
        assertFalse(ShareUtils.isLogin());

        ((CheckBox) again.findViewById(R.id.checkbox)).setChecked(false);
        tapLogin(again, "teacher01", TestSupport.PASSWORD);
        TestSupport.waitFor(again::isFinishing);
        // With the box unchecked, a successful login stores an empty password.
        assertEquals("", ShareUtils.getPassWord());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity login = TestSupport.launch(LoginActivity.class, null);
        tapLogin(login, "", TestSupport.PASSWORD);
        // Empty fields are refused with a toast right after the tap, with no wait; the wrong
        // password needs waitFor because its refusal comes from the server.
        assertEquals("请输入账号", TestSupport.toast());
        tapLogin(login, "teacher01", "");
        assertEquals("请输入密码", TestSupport.toast());
        tapLogin(login, "teacher01", "654321");
        TestSupport.waitFor(() -> "账号或密码错误".equals(TestSupport.toast()));
        assertFalse(login.isFinishing());
        assertFalse(ShareUtils.isLogin());
    }

    @Test
    public void staleTokenReturnsToLogin() throws Exception {
        TestSupport.login("teacher01");
        // Issuing a new token for 90001 makes the saved token stale, so HomeActivity finishes and
        // starts LoginActivity.
        server.issueToken("90001");
        HomeActivity home = TestSupport.launch(HomeActivity.class, null);
        TestSupport.waitFor(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(home));
    }

    @Test
    public void teacherHomeTabs() throws Exception {
        TestSupport.login("teacher01");
        HomeActivity home = TestSupport.launch(HomeActivity.class, null);
        TestSupport.waitFor(() -> !ShareUtils.getUserBean().getGradeBeanList().isEmpty());
        // teacher01 gets every stored class in the cached grade list.
        assertEquals(server.store().classes.size(), cachedClasses().size());
        assertEquals(List.of("评价", "报告", "人脸识别", "班级", "我的"), tabTitles(home));

        EvaOptionFragment eva = (EvaOptionFragment) TestSupport.homeTab(home, 0);
        assertEquals(List.of("行为规范", "评语评价", "学习评价", "班级巡检"), optionNames(eva));
        ReportMainFragment report = (ReportMainFragment) TestSupport.homeTab(home, 1);
        assertEquals(4, ((ViewPager) report.requireView().findViewById(R.id.report_viewpager)).getAdapter().getCount());
        TestSupport.homeTab(home, 2);
        // The face tab shows no page; selecting it starts AiFaceActivity.
        assertEquals(AiFaceActivity.class.getName(), started(home));
        ClassListFragment classes = (ClassListFragment) TestSupport.homeTab(home, 3);
        RecyclerView classList = classes.requireView().findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> classList.getAdapter().getItemCount() > 0);
        assertEquals(4, classList.getAdapter().getItemCount());
        // Four rows in all, the first being the "管理的班级" heading.
        assertEquals("管理的班级", text(TestSupport.row(classList, 0)));
        MineFragment mine = (MineFragment) TestSupport.homeTab(home, 4);
        assertEquals("陈静", text(mine.requireView(), R.id.tvUserName));
    }

    @Test
    public void homeWithoutFaceRecognition() throws Exception {
        TestSupport.login("teacher02");
        HomeActivity home = TestSupport.launch(HomeActivity.class, null);
        TestSupport.waitFor(() -> !ShareUtils.getUserBean().getGradeBeanList().isEmpty());
        // teacher02 caches only C0101 and C0201, in grade then class order.
        assertEquals(List.of("C0101", "C0201"), cachedClasses());
        assertEquals(List.of("评价", "报告", "班级", "我的"), tabTitles(home));
        // Without face recognition the tab list drops 人脸识别 and the options drop 班级巡检, so index 2
        // becomes the class list.
        assertEquals(List.of("行为规范", "评语评价", "学习评价"), optionNames(TestSupport.visibleFragment(home)));
        assertTrue(TestSupport.homeTab(home, 2) instanceof ClassListFragment);
        assertNull(started(home));
    }

    private static WelcomeActivity launchApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Reading the launch intent ties the test to the activity the launcher really starts.
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        return TestSupport.launch(WelcomeActivity.class, intent);
    }

    private static void idle(long millis) {
        // idleFor moves the paused looper's clock forward and runs the delayed tasks that fall due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tapLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_login_user_name)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        // idle runs the work the click posted; server answers may still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> tabTitles(HomeActivity home) {
        ViewGroup bar = home.findViewById(R.id.bottom_navigation_bar);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each bar item is read as a ViewGroup whose second child holds its title.
            titles.add(text(((ViewGroup) bar.getChildAt(i)).getChildAt(1)));
        }
        return titles;
    }

    private static List<String> optionNames(Fragment eva) {
        RecyclerView list = eva.requireView().findViewById(R.id.rcv_eva_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(TestSupport.row(list, i), R.id.tv_option));
        }
        return names;
    }

    private static List<String> cachedClasses() {
        List<String> codes = new ArrayList<>();
        for (GradeBean grade : ShareUtils.getUserBean().getGradeBeanList()) {
            for (ClassBean c : grade.getClassList()) codes.add(c.getClassCode());
        }
        return codes;
    }
}
