package com.cyrevel.fxmd.evaluation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.fxmd.evaluation.activity.HomeActivity;

import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.RetrofitConfig;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.RetrofitService;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;
import com.lornevik.utils.BackGroundTool;
import com.lornevik.utils.MD5Utils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The stand-in backend and the waits that the tests share. */
public final class TestSupport {
    public static final String PASSWORD = "123456";
    private static StubServer server;

    private TestSupport() {
    }

    /** Starts the stand-in backend once, points the app at it, and reseeds it for a new test. */
    public static StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            RetrofitConfig.BaseUrl = server.baseUrl();
            RetrofitConfig.QiNiuUpHost = "localhost:" + server.port();
        }
        server.reset();
        RetrofitRequest.getInstance().setNormalRetrofitNull();
        ShareUtils.clearUserBean();
        // Robolectric never destroys an earlier test's screens, so they would stay listed
        for (Activity old : BackGroundTool.getInstance().getActivities()) {
            BackGroundTool.getInstance().onActivityDestroyed(old);
        }
        // ButterKnife takes one click per frame app-wide; an earlier test may have ended mid-frame
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return server;
    }

    /** Logs in through the app's own endpoints and stores what LoginActivity stores. */
    public static UserBean login(String userCode) throws Exception {
        RetrofitService api = RetrofitRequest.getInstance().getNormalRetrofit();
        UserBean user = api.login(userCode, MD5Utils.getMD5Code(PASSWORD)).execute().body().getData();
        ShareUtils.saveUserBean(user);
        String token = api.accessToken(user.getUserId(), "mfl-client-mobile", ShareUtils.getDeviceId())
                .execute().body().getData();
        ShareUtils.saveToken(user.getUserId(), token);
        ShareUtils.saveUserName(userCode);
        ShareUtils.saveLoginState(true);
        return user;
    }

    /** Starts an activity as the system would for this intent, and lets its first answers arrive. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Follows the activity that {@code from} started last, which must be of the given type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return launch(type, intent);
    }

    /** HomeActivity for the logged-in user, on the tab at the given position of its bottom bar. */
    public static Fragment homeTab(int position) {
        HomeActivity home = launch(HomeActivity.class, null);
        ((android.view.ViewGroup) home.findViewById(R.id.bottom_navigation_bar)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return visibleFragment(home);
    }

    public static Fragment visibleFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        throw new AssertionError("no visible fragment");
    }

    /** The row view at a position of a list, laid out tall enough for every row to be bound. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per frame, app-wide). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
