package com.cyrevel.fxmd.evaluation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrevel.fxmd.evaluation.activity.HomeActivity;

import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.RetrofitConfig;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.RetrofitService;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;
import com.lornevik.imageselect.ImageSelectActivity;
import com.lornevik.imageselect.ImageSelector;
import com.lornevik.imageselect.options.BaseOptions;
import com.lornevik.utils.BackGroundTool;
import com.lornevik.utils.MD5Utils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import stubserver.Store;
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
        endCallsInFlight();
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

    /**
     * Ends the calls an earlier test left in flight and drops their answers waiting for the main
     * looper, so that none reaches this test (the reseeded backend would refuse its old token).
     */
    private static void endCallsInFlight() throws Exception {
        RetrofitRequest request = RetrofitRequest.getInstance();
        List<Dispatcher> dispatchers = new ArrayList<>();
        for (String name : new String[]{"normalRetrofit", "timeoutRetrofit"}) {
            Field field = RetrofitRequest.class.getDeclaredField(name);
            field.setAccessible(true);
            Object service = field.get(request);
            if (service == null) continue;
            InvocationHandler handler = Proxy.getInvocationHandler(service);
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            dispatcher.cancelAll();
            dispatchers.add(dispatcher);
        }
        long end = System.currentTimeMillis() + 15000;
        for (Dispatcher dispatcher : dispatchers) {
            while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
                if (System.currentTimeMillis() > end) throw new AssertionError("calls still in flight");
                Thread.sleep(10);
            }
        }
        Field mainHandler = RetrofitRequest.class.getDeclaredField("mainHandler");
        mainHandler.setAccessible(true);
        ((Handler) mainHandler.get(request)).removeCallbacksAndMessages(null);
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
        return homeTab(launch(HomeActivity.class, null), position);
    }

    /** Taps the bottom-bar tab at the given position of a HomeActivity and returns the fragment shown. */
    public static Fragment homeTab(FragmentActivity home, int position) {
        ((ViewGroup) home.findViewById(R.id.bottom_navigation_bar)).getChildAt(position).performClick();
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

    /** The page at a position of a pager. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(ViewPager pager, int position) {
        return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** A view's own text, or the texts of the given views under it, joined by spaces. */
    public static String text(View view, int... ids) {
        if (ids.length == 0) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(sb.length() > 0 ? " " : "").append(((TextView) view.findViewById(id)).getText());
        return sb.toString();
    }

    /** The class name of the activity the given one started last, or null. */
    public static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A new file holding one of the stand-in backend's pictures (stubserver/images). */
    public static File photo(String image) throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), Store.class.getResourceAsStream("/stubserver/images/" + image).readAllBytes());
        return photo;
    }

    /** Plays the picker's part: the ImageSelectActivity the activity started last answers with these files. */
    public static void pick(Activity activity, File... photos) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        if (request == null || !ImageSelectActivity.class.getName().equals(request.getComponent().getClassName())) {
            throw new AssertionError("expected the image picker to start, got " + request);
        }
        ArrayList<String> paths = new ArrayList<>();
        for (File photo : photos) paths.add(photo.getPath());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(ImageSelector.RESULT_TAG, ((BaseOptions<?>) request.getSerializableExtra("options")).getTag())
                .putExtra(ImageSelector.RESULT_DATA, paths));
    }

    /** Taps a view that opens the evaluation dialog and returns its dimension grid, on its praise or reminder page. */
    public static RecyclerView dimensions(FragmentActivity screen, View tap, boolean praise) {
        tap.performClick();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("eva_fragment_in_dialog");
        RecyclerView dims = fragment.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> dims.getAdapter() != null && dims.getAdapter().getItemCount() > 0);
        if (!praise) {
            fragment.requireView().findViewById(R.id.bt_remind).performClick();
        }
        return dims;
    }

    /** Taps a view that opens the evaluation dialog, then its first dimension, and waits for the save and the dialog to close. */
    public static void evaluate(Store store, FragmentActivity screen, View tap, boolean praise) {
        int saved = store.evals.size();
        RecyclerView dims = dimensions(screen, tap, praise);
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dims, 0).findViewById(R.id.img_icon).performClick();
        waitFor(() -> store.evals.size() > saved && !dialog.isShowing());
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

    /** A vertical drag on a refresh layout: positive pulls down (refresh), negative up (load more). */
    public static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {500, 500 + dy / 2, 500 + dy, 500 + dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], 200, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
