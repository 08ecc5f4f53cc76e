/*
 * Walks the app from its launcher screen through login into the home screen and prints what each
 * screen shows instead of asserting anything. It launches the launcher activity, advances the main
 * looper two seconds, fills in and submits the login form, and waits for login to finish. Then it
 * taps each bottom-bar tab in turn. show lays a screen out at 1080x1920 and prints its visible
 * texts and any new toast, using the toasts field so that each toast is reported once.
 */
package com.cyrevel.fxmd.evaluation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrevel.fxmd.evaluation.activity.HomeActivity;
import com.cyrevel.fxmd.evaluation.activity.LoginActivity;
import com.cyrevel.fxmd.evaluation.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, shown: not a test (its name does not end in Test, so a plain `mvn test` skips it).
 * Run: mvn -q test -Dtest=AppTour -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {
    private int toasts;

    @Test
    public void tour() throws Exception {
        // Calling server() before any screen starts points the app's requests at the local test
        // backend and reseeds it.
        System.out.println("Stand-in backend at " + TestSupport.server().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity splash = TestSupport.launch(WelcomeActivity.class, launcher);
        show("Splash (" + launcher.getComponent().getShortClassName() + ")", splash.getWindow().getDecorView());
        // Advances the looper clock two seconds so the splash's delayed work runs and starts the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        LoginActivity login = TestSupport.next(splash, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_user_name)).setText("teacher01");
        ((EditText) login.findViewById(R.id.et_login_password)).setText(TestSupport.PASSWORD);
        show("Login, filled in as teacher01 / " + TestSupport.PASSWORD, login.getWindow().getDecorView());
        login.findViewById(R.id.bt_login).performClick();
        // Login answers arrive on other threads, so the looper runs until the login screen
        // finishes itself.
        TestSupport.waitFor(login::isFinishing);

        HomeActivity home = TestSupport.next(login, HomeActivity.class);
        ViewGroup bar = home.findViewById(R.id.bottom_navigation_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).performClick();
            settle();
            // A tab may start a new activity instead of showing a fragment; that case is printed
            // by class name, and otherwise the visible fragment's texts are shown.
            Intent started = shadowOf(home).getNextStartedActivity();
            String tab = "Home tab " + i + " " + texts(bar.getChildAt(i));
            if (started != null && started.getComponent() != null) System.out.println("== " + tab + ": starts " + started.getComponent().getShortClassName());
            else show(tab, TestSupport.visibleFragment(home).requireView());
        }
    }

    /** Lets the answers of the screen's calls arrive. */
    private static void settle() {
        // A fixed one-second wait, run through waitFor so that the main looper keeps handling
        // answers meanwhile.
        long end = System.currentTimeMillis() + 1000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
    }

    private void show(String screen, View root) {
        System.out.println("== " + screen);
        // Forces an exact 1080x1920 layout so the screen's views are measured before their texts
        // are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("   " + texts(root));
        // toasts holds the count from the previous show, so only a toast shown since then is
        // printed.
        if (ShadowToast.shownToastCount() > toasts) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
    }

    /** The texts of the shown text views under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and everything under them add nothing, and neither do empty text views.
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
