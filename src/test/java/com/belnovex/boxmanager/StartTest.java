/*
 * Tests the splash when the app starts. With no stored session, the splash opens sign-in after its
 * 1500 ms delay and finishes itself. When the launcher starts the splash above a running task, the
 * new splash only finishes and starts no other screen.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.content.Intent;

import com.belnovex.boxmanager.activity.LoginActivity;
import com.belnovex.boxmanager.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void withoutSessionTheSplashOpensSignIn() {
        SplashActivity splash = launch(SplashActivity.class);
        later(1500);
        Activity next = next(splash);
        assertEquals(LoginActivity.class, next.getClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theLauncherOverARunningTaskOnlyClosesTheNewSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> start = Robolectric.buildActivity(SplashActivity.class, launcher);
        // Set on the shadow before setup, so the splash finds it is not the task root when it is
        // created.
        Shadows.shadowOf(start.get()).setIsTaskRoot(false);
        SplashActivity splash = start.setup().get();
        later(1500);
        assertTrue(splash.isFinishing());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }
}
