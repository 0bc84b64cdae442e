/*
 * Drives the home screen under Robolectric. It covers the switch that shows or hides the floating
 * ball and starts or stops its service, and the forced-off path when overlay permission is
 * missing. It also covers confirmed deletion from the menu list and the buttons that open other
 * screens. Starts and stops are read from the shadow application's queues, where each getNext call
 * consumes one entry, so the asserts follow the order the screen issues them. tap() clicks and
 * then idles the main looper so posted work finishes before the asserts.
 */
package com.bribevex.jrzfxf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevex.jrzfxf.activity.AddMenuActivity;
import com.bribevex.jrzfxf.activity.BallSettingActivity;
import com.bribevex.jrzfxf.activity.HomeActivity;
import com.bribevex.jrzfxf.activity.PanelSettingActivity;
import com.bribevex.jrzfxf.activity.PermissionSettingActivity;
import com.bribevex.jrzfxf.activity.PersonalCenterActivity;
import com.bribevex.jrzfxf.service.SuspendedService;
import com.bribevex.jrzfxf.utils.BallSettingSPUtils;
import com.bribevex.jrzfxf.utils.MenuUtils;
import com.leon.base.model.FastEntrance;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {

    /** The switch starts the ball's service and stops it again, storing the choice. */
    @Test
    public void switchStartsAndStopsTheBall() {
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = launch(HomeActivity.class);
        // Launching with the ball off stops the service, and that stop is consumed here before the
        // switch is tapped.
        assertSuspended(shadowOf(app).getNextStoppedService());

        tap(home, R.id.switch_iv);
        assertTrue(BallSettingSPUtils.getInstance().getBallShow());
        // The switch writes the choice to both preference stores.
        assertTrue(SPUtils.getInstance(app).getFloatMenuShow());
        assertSuspended(shadowOf(app).getNextStartedService());
        assertEquals(R.mipmap.switch_open, iconOf(home));

        tap(home, R.id.switch_iv);
        assertFalse(BallSettingSPUtils.getInstance().getBallShow());
        assertSuspended(shadowOf(app).getNextStoppedService());
        // An empty start queue shows that turning off did not start the service again.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(R.mipmap.switch_close, iconOf(home));
    }

    @Test
    public void withoutOverlayPermissionTheBallIsForcedOff() {
        BallSettingSPUtils.getInstance().setBallShow(true);
        HomeActivity home = launch(HomeActivity.class);
        // Overlay permission is not granted in this test, so launch replaces the stored true with
        // false and stops the service.
        assertEquals("缺少悬浮窗权限", latestToast());
        assertFalse(BallSettingSPUtils.getInstance().getBallShow());
        assertSuspended(shadowOf(app).getNextStoppedService());

        tap(home, R.id.switch_iv);
        assertFalse(BallSettingSPUtils.getInstance().getBallShow());
        // Without permission the switch leaves the ball off and starts nothing.
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Cancel keeps the row; confirm deletes it from the database and from the list. */
    @Test
    public void deletingAMenuNeedsConfirmation() {
        MenuUtils.getInstance().initMenu();
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Home键", "任务键", "返回", "系统锁屏", "区域截屏"), names(list));

        // Child 1 is the second row, 任务键, which the confirmed delete below removes.
        list.getChildAt(1).findViewById(R.id.delete_iv).performClick();
        latestDialog().findViewById(com.leon.base.R.id.cancel_tv).performClick();
        idle();
        // Cancel leaves all five rows in place.
        assertEquals(5, names(list).size());

        list.getChildAt(1).findViewById(R.id.delete_iv).performClick();
        assertTrue(latestDialog().isShowing());
        latestDialog().findViewById(com.leon.base.R.id.confirm_tv).performClick();
        idle();
        assertFalse(latestDialog().isShowing());
        assertEquals(Arrays.asList("Home键", "返回", "系统锁屏", "区域截屏"), names(list));
        // The row is gone from the database too, not only from the adapter.
        assertEquals(4, DBUtils.getInstance().functionMenuList().size());
    }

    /** The buttons open their screens; add menu waits for 9527 and the list is reloaded on return. */
    @Test
    public void buttonsOpenTheirScreens() {
        HomeActivity home = launch(HomeActivity.class);
        // ids and screens are parallel arrays: tapping ids[i] must start screens[i].
        int[] ids = {R.id.setting_iv, R.id.permission_btn_tv, R.id.xfq_sz_iv, R.id.mb_sz_iv};
        Class<?>[] screens = {PersonalCenterActivity.class, PermissionSettingActivity.class,
                BallSettingActivity.class, PanelSettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(home, ids[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }

        tap(home, R.id.add_menu_tv);
        ShadowActivity.IntentForResult add = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AddMenuActivity.class.getName(), add.intent.getComponent().getClassName());
        // Add menu is started for a result with request code 9527.
        assertEquals(9527, add.requestCode);
        FastEntrance scan = new FastEntrance(4, "微信扫一扫", R.mipmap.menu_wxsys);
        scan.setSelected(true);
        // Puts a fast entrance into the database before the result is delivered, so the reload has
        // something new to show.
        DBUtils.getInstance().fastEntranceSelect(scan);
        // The result is RESULT_CANCELED, yet the list reloads, so the reload does not depend on
        // the result code. Only the new entry shows because initMenu was not called in this test.
        shadowOf(home).receiveResult(add.intent, Activity.RESULT_CANCELED, null);
        idle();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("微信扫一扫"), names(list));
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static int iconOf(HomeActivity home) {
        // Reads the resource id the switch's current drawable was created from, so the open and
        // closed icons can be told apart.
        return shadowOf(((ImageView) home.findViewById(R.id.switch_iv)).getDrawable())
                .getCreatedFromResId();
    }

    private static void assertSuspended(Intent intent) {
        assertEquals(SuspendedService.class.getName(), intent.getComponent().getClassName());
    }

    /** The names the list shows, after a layout pass. */
    private static List<String> names(RecyclerView list) {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows. Only rows
        // that fit become children, so a longer list would be cut short.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
        }
        return names;
    }
}
