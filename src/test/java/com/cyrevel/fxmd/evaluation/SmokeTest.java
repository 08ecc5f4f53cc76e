package com.cyrevel.fxmd.evaluation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyrevel.fxmd.evaluation.activity.HomeActivity;
import com.cyrevel.fxmd.evaluation.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void welcomeThenHome() throws Exception {
        TestSupport.server();
        TestSupport.login("teacher01");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        TestSupport.waitFor(() -> !home.isFinishing());
    }
}
