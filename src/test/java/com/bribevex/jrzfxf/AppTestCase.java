package com.bribevex.jrzfxf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the real App under Robolectric with the backend stand-in on this machine. Robolectric keeps
 * one class loader, so the app's static singletons are cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static final String[] SINGLETONS = {
            "com.leon.base.utils.SPUtils", "com.leon.base.utils.DBUtils",
            "com.bribevex.jrzfxf.utils.BallSettingSPUtils", "com.bribevex.jrzfxf.utils.PanelSettingSPUtils",
            "com.bribevex.jrzfxf.widget.BallView", "com.bribevex.jrzfxf.service.MyAccessibilityService",
            "com.bribevex.jrzfxf.utils.ScreenShotUtils", "org.greenrobot.eventbus.EventBus"};

    protected App app;

    @Before
    public void setUpApp() throws Exception {
        for (String name : SINGLETONS) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // A ButterKnife click turns clicks off until the looper runs; a test may end before that.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Each Robolectric sandbox loads this class anew; the server runs once per JVM.
        if (System.getProperty("stub.server") == null) {
            StubServer.start(8787);
            System.setProperty("stub.server", "started");
        }
        app = (App) RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as background work finishes. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        idle();
        for (int i = 0; i < 750; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
            idle();
        }
        fail("timed out");
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The activity that the app asked to start last, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the last MyToast shown, or null. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(com.leon.base.R.id.toast_tv)).getText().toString();
    }

    /** A tap as a user makes it: ButterKnife's click debounce re-arms on the next loop. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The row at a position of a laid-out list. */
    protected static View cell(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static boolean marked(RecyclerView list, int position) {
        return cell(list, position).findViewById(R.id.select_iv).getVisibility() == View.VISIBLE;
    }
}
