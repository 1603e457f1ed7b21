/*
 * Boots the app from its manifest launch intent under Robolectric, then keeps running whatever it
 * starts: each queued service is run to completion, and each newly started activity becomes the
 * one shown. The main looper is settled between steps. When neither queue has anything left, it
 * draws the last activity's window into a 360 by 640 bitmap and saves it as a PNG.
 */
package com.mivorio.dev231870.app269588;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, with Robolectric as the host: does Android's part and no more. It starts the
 * manifest's launcher activity, runs the services and activities that it starts, and writes the
 * screen to a PNG whose path it prints. README's start command runs it; the normal test run
 * does not (its name is not a test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartExample {
    /**
     * Fifty rounds of a 20 ms sleep and a main-looper idle give background threads about one
     * second to post their results, which idle() then runs; the count is fixed and does not check
     * for completion.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity, this gives null and the next line throws
        // NullPointerException.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity shown = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        settle();
        // Services are checked before activities, so a service's work has finished before the next
        // activity is built; the loop ends once both queues are empty after a settle.
        for (Intent next; ; settle()) {
            if ((next = shadowOf(application).getNextStartedService()) != null) {
                // onHandleIntent is called directly on the test thread, so the service's work is
                // done before onDestroy and the next settle.
                RssService service = Robolectric.buildService(RssService.class, next).create().get();
                service.onHandleIntent(next);
                service.onDestroy();
            } else if ((next = shadowOf(shown).getNextStartedActivity()) != null) {
                shown = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } else {
                break;
            }
        }

        View screen = shown.getWindow().getDecorView();
        int width = 360;
        int height = 640;
        // Measuring and laying out the decor view by hand gives it a size to draw at; the NATIVE
        // graphics mode on the class is what makes draw produce real pixels.
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist or
        // FileOutputStream throws; PNG is lossless and ignores the quality value of 100.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen: " + png);
    }
}
