/*
 * Walks the app from its launcher activity to HomeActivity. start launches each activity that the
 * current one starts. launch builds that activity with Robolectric, idles the main looper and
 * hands its window to save, which draws it into a bitmap and writes a numbered PNG. The StubServer
 * backend on port 8787 runs for the whole walk and is stopped in a finally block.
 */
package com.bribevex.jrzfxf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bribevex.jrzfxf.activity.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part and no more. It starts the backend stand-in, lets Robolectric
 * create the real App, launches the launcher activity that the manifest names, accepts the
 * first-run agreement as a user would, idles until HomeActivity shows, and saves a PNG of each
 * screen it reached under target/screens/. Not part of the normal test run:
 * mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    /**
     * Counts saved screens so file names sort in the order they were reached: 1 is the launcher
     * activity and 2 the agreement dialog.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        HttpServer server = StubServer.start(8787);
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = launch(launch);
            // Expects a first run, where the launcher activity shows the agreement dialog; with
            // the agreement already stored this is null.
            Dialog agree = ShadowDialog.getLatestDialog();
            save(agree.getWindow().getDecorView(), "user_agree");
            agree.findViewById(com.leon.base.R.id.tv_agree).performClick();

            // Polls for up to 30 seconds: each pass runs queued main-thread work, launches any
            // activity just started, and sleeps 20 ms so work on other threads can go on.
            long end = System.currentTimeMillis() + 30000;
            while (!(activity instanceof HomeActivity) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    // Activities that were passed are not finished or destroyed; only the newest
                    // is checked.
                    activity = launch(next);
                }
                Thread.sleep(20);
            }
            if (!(activity instanceof HomeActivity)) {
                throw new AssertionError("HomeActivity did not show");
            }
        } finally {
            server.stop(0);
        }
    }

    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs the work posted during setup, so the window is laid out before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        save(activity.getWindow().getDecorView(), type.getSimpleName());
        return activity;
    }

    private void save(View view, String name) throws Exception {
        // Bitmap.createBitmap throws for a zero width or height, so the view must already be laid
        // out; the NATIVE graphics mode on the class makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, (++shot) + "-" + name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: target/screens/" + shot + "-" + name + ".png");
    }
}
