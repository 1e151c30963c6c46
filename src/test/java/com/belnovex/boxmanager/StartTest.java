package com.belnovex.boxmanager;

import android.app.Activity;

import com.belnovex.boxmanager.activity.LoginActivity;
import com.belnovex.boxmanager.activity.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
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
}
