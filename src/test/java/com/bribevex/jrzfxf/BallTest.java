/*
 * Robolectric tests of SuspendedService and the floating ball window it adds: the service goes
 * foreground, builds the ball from BallSettingSPUtils, and the ball's touch handling follows the
 * stored position mode. Touches are synthesized as a down, one move and an up, and the ball's
 * position is read back from its WindowManager.LayoutParams.
 */
package com.bribevex.jrzfxf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bribevex.jrzfxf.activity.PanelActivity;
import com.bribevex.jrzfxf.activity.PermissionSettingActivity;
import com.bribevex.jrzfxf.service.SuspendedService;
import com.bribevex.jrzfxf.utils.BallSettingSPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BallTest extends AppTestCase {

    /** The service runs in the foreground and shows the ball as set; a tap opens the panel. */
    @Test
    public void serviceShowsTheBallAndATapOpensThePanel() {
        // Overlay permission is granted, and senior style 3, size 50 and alpha 30 are stored
        // before the service is created.
        ShadowSettings.setCanDrawOverlays(true);
        BallSettingSPUtils.getInstance().setBallStyle(BallSettingSPUtils.STYLE_SENIOR);
        BallSettingSPUtils.getInstance().setBallStyleIndex(3);
        BallSettingSPUtils.getInstance().setBallSize(50);
        BallSettingSPUtils.getInstance().setBallAlpha(30);
        ServiceController<SuspendedService> controller = Robolectric.buildService(SuspendedService.class).create();

        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        // The foreground notification is ongoing, and creating the service records the ball as
        // shown.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertTrue(BallSettingSPUtils.getInstance().getBallShow());

        View ball = ball();
        ImageView icon = ball.findViewById(R.id.ball_iv);
        assertEquals(R.drawable.style_senior_3, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Size is converted as dp through the display metrics: 50 dp at density 2 gives 100 px for
        // both width and height.
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                app.getResources().getDisplayMetrics()));
        assertEquals(px, icon.getLayoutParams().width);
        assertEquals(px, icon.getLayoutParams().height);
        // Alpha 30 gives 0.7, so the stored value acts as a transparency percentage: 1 - 30/100.
        assertEquals(0.7f, icon.getAlpha(), 0.001f);
        assertTrue((params(ball).type & WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) != 0);

        WindowManager.LayoutParams lp = params(ball);
        // A move of only 2 by 1 px still counts as a tap, which starts PanelActivity.
        touch(ball, lp.x + 5, lp.y + 5, lp.x + 7, lp.y + 6);
        Intent panel = nextStarted();
        assertEquals(PanelActivity.class.getName(), panel.getComponent().getClassName());

        controller.destroy();
        // Destroying the service removes the ball window.
        assertTrue(windows().isEmpty());
    }

    /** Mode 1 drags, mode 2 ignores every touch, mode 3 snaps to the nearer edge on release. */
    @Test
    public void positionModesRuleTheTouches() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(SuspendedService.class).create();
        View ball = ball();
        WindowManager.LayoutParams lp = params(ball);
        int width = app.getResources().getDisplayMetrics().widthPixels;

        // In the default mode the ball follows the finger's offset: a 40 by 60 drag shifts x and y
        // by 40 and 60, and no tap fires.
        int x = lp.x, y = lp.y;
        touch(ball, x + 5, y + 5, x + 45, y + 65);
        assertEquals(x + 40, params(ball).x);
        assertEquals(y + 60, params(ball).y);
        assertNull(nextStarted());

        // The mode is read on each touch, so changing the stored setting takes effect without
        // restarting the service.
        BallSettingSPUtils.getInstance().setBallPosition(BallSettingSPUtils.POSITION_FIXED);
        x = params(ball).x;
        y = params(ball).y;
        touch(ball, x + 5, y + 5, x + 45, y + 65);
        // In fixed mode neither a drag nor a still press moves the ball or opens the panel.
        touch(ball, x + 5, y + 5, x + 5, y + 5);
        assertEquals(x, params(ball).x);
        assertEquals(y, params(ball).y);
        assertNull(nextStarted());

        BallSettingSPUtils.getInstance().setBallPosition(BallSettingSPUtils.POSITION_AUTO);
        // the ball, not the finger, ends flush with the edge
        int side = ball.findViewById(R.id.ball_iv).getLayoutParams().width;
        // The window is exactly as wide as the icon, so the snapped x is the screen width minus
        // that side.
        assertEquals(side, ball.getWidth());
        // Released right of centre, the ball snaps to width - side; for example, 1080 - 150 = 930.
        touch(ball, x + 5, y + 5, width / 2 + 20, y + 5);
        assertEquals(width - side, params(ball).x);
        x = params(ball).x;
        // dragged past the edge, it comes back flush
        touch(ball, x + 5, y + 5, x + 45, y + 5);
        assertEquals(width - side, params(ball).x);
        // Grabbed near its right edge and released left of centre, the ball snaps to x = 0.
        touch(ball, x + side - 5, y + 5, width / 2 - 20, y + 5);
        assertEquals(0, params(ball).x);
        assertNull(nextStarted());
    }

    @Test
    public void withoutOverlayPermissionTheServiceAsksForIt() {
        Robolectric.buildService(SuspendedService.class).create();
        // Without overlay permission no window is added, the permission screen opens with a notice
        // message, and the ball is recorded as not shown.
        assertTrue(windows().isEmpty());
        Intent intent = nextStarted();
        assertEquals(PermissionSettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("请先获取悬浮窗权限", intent.getStringExtra("notify_message"));
        assertFalse(BallSettingSPUtils.getInstance().getBallShow());
    }

    private List<View> windows() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private View ball() {
        List<View> views = windows();
        assertEquals(1, views.size());
        return views.get(0);
    }

    private static WindowManager.LayoutParams params(View ball) {
        return (WindowManager.LayoutParams) ball.getLayoutParams();
    }

    /** Finger down at (x1, y1), moved in one step to (x2, y2) and lifted there. */
    static void touch(View view, float x1, float y1, float x2, float y2) {
        // MotionEvent.obtain sets the raw coordinates equal to the given ones, so code reading raw
        // positions sees these values as screen coordinates; the events are 10 ms apart.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[][] at = {{x1, y1}, {x2, y2}, {x2, y2}};
        for (int i = 0; i < 3; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, actions[i], at[i][0], at[i][1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling runs anything the touch posted, such as starting the panel.
        idle();
    }
}
