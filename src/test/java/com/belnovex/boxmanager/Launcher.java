/*
 * Boots the app under Robolectric with native graphics and finds the entry activity through the
 * package manager instead of naming it. It then follows each activity the current screen starts
 * for a fixed stretch of looper time, and saves the last screen as a PNG. It makes no assertions;
 * its output is the printed class name and the screenshot file.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.ApiServer;

/**
 * The start: Robolectric is the app's host here. Starts the server stand-in, launches the MAIN/LAUNCHER
 * activity with App as the Application, lets the main looper run, prints the screen reached and saves a
 * screenshot under target/screenshots. Run: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // The server is started before the activity is built, because setup() runs onCreate
        // through onResume and the screen may call it at once.
        ApiServer.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.belnovex.boxmanager");
        // resolveActivity returns the activity whose intent filter matches MAIN/LAUNCHER within
        // this package.
        String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name;
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launcher).asSubclass(Activity.class), main).setup();
        Activity screen = controller.get();
        // Twenty rounds each sleep 100 ms of real time, giving other threads wall-clock time, and
        // advance the looper 500 ms, which is 10 s of app time in all; any activity started in a
        // round is built and becomes the screen followed.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        View decor = screen.getWindow().getDecorView();
        // Each side is clamped to at least 1 because createBitmap rejects a zero width or height,
        // as with a decor that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The screenshotDir system property overrides the default folder.
        File dir = new File(System.getProperty("screenshotDir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + screen.getClass().getName() + " (screenshot " + png + ")");
    }
}
