/*
 * Checks the permission settings screen: the status icon for each permission, the dialogs a row
 * shows, the request it starts with its request code, and how a result refreshes the icon. Each
 * permission's state is set through Robolectric shadows: overlay, battery, accessibility,
 * notifications, all-files storage and the runtime Bluetooth permissions. The test then launches
 * the screen or taps a row, and isOpen() reads which switch drawable the icon shows.
 * SPUtils.getPermissionToBack() is expected to be true while a row's request is being asked for,
 * and false once its result arrives.
 */
package com.bribevex.jrzfxf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevex.jrzfxf.activity.PermissionSettingActivity;
import com.bribevex.jrzfxf.service.MyAccessibilityService;
import com.bribevex.jrzfxf.utils.PermissionUtils;
import com.leon.base.dialog.PermissionDialog;
import com.leon.base.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PermissionSettingTest extends AppTestCase {

    /** The phone's shared storage, which Environment.isExternalStorageManager() looks at, not yet granted. */
    @Before
    public void addSharedStorage() {
        ShadowEnvironment.addExternalDir("emulated");
        // MODE_DEFAULT leaves the all-files permission unheld, so the storage icon starts off in
        // both tests.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    /** The notify_message extra shows as banner and toast; each icon shows its permission; a held one asks nothing. */
    @Test
    public void bannerAndStatus() {
        // Overlay, battery and notifications are held, so only those three icons read open.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // accessibility switched on, but this app's service is not running
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        // The text passed in notify_message is expected both in the banner and as a toast.
        Intent intent = new Intent(app, PermissionSettingActivity.class).putExtra("notify_message", "请开启辅助服务");
        PermissionSettingActivity activity = launch(PermissionSettingActivity.class, intent);

        TextView banner = activity.findViewById(R.id.notify_tv);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("请开启辅助服务", banner.getText().toString());
        assertEquals("请开启辅助服务", latestToast());
        assertTrue(isOpen(activity, R.id.overlay_status_iv));
        assertTrue(isOpen(activity, R.id.battery_status_iv));
        assertTrue(isOpen(activity, R.id.notification_status_iv));
        // Enabled accessibility without this app's service running still reads as off; storage and
        // Bluetooth were never granted.
        assertFalse(isOpen(activity, R.id.accessibility_status_iv));
        assertFalse(isOpen(activity, R.id.storage_status_iv));
        assertFalse(isOpen(activity, R.id.bluetooth_status_iv));

        // Tapping a row whose permission is already held shows no dialog and starts no request.
        activity.findViewById(R.id.overlay_layout).performClick();
        assertNull(latestDialog());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** Each missing permission: the row explains and asks, starts the system request, and its result refreshes the icon. */
    @Test
    public void rowsRequestAndResultsRefresh() {
        // Notifications are switched off so the notification row has something to request later in
        // this test.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        PermissionSettingActivity activity = launch(PermissionSettingActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        // Without notify_message, the banner stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.notify_tv).getVisibility());

        // The six arrays are parallel: entry i of each gives one row, its icon, its ask text, the
        // settings action and request code it must use, and how to grant it.
        int[] rows = {R.id.overlay_layout, R.id.accessibility_service_layout, R.id.battery_layout, R.id.storage_layout};
        int[] icons = {R.id.overlay_status_iv, R.id.accessibility_status_iv, R.id.battery_status_iv, R.id.storage_status_iv};
        String[] asks = {"是否申请悬浮窗权限？", "是否开启辅助服务？", "是否申请后台运行权限？", "是否申请手机读写权限？"};
        String[] actions = {Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_ACCESSIBILITY_SETTINGS,
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION};
        int[] codes = {18181, 18182, 18184, 18187};
        // runAccessibility lists the app's service as running, because enabled accessibility alone
        // still reads as off.
        Runnable[] grants = {() -> ShadowSettings.setCanDrawOverlays(true), this::runAccessibility,
                () -> shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true),
                () -> shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)};
        for (int i = 0; i < rows.length; i++) {
            Dialog ask = click(activity, rows[i]);
            // A row shows two dialogs, the explain dialog first and the ask dialog on top, so the
            // explain dialog is second from the end of the shown list.
            Dialog explain = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
            assertTrue(explain instanceof PermissionDialog && explain.isShowing());
            // The explain title is the ask text with 是否, the two characters after it and the
            // question mark cut out; for the first row this leaves 悬浮窗权限.
            assertEquals(asks[i].replaceAll("是否..|？", ""), ((TextView) explain.findViewById(com.leon.base.R.id.title_tv)).getText().toString());
            assertEquals(asks[i], ((TextView) ask.findViewById(com.leon.base.R.id.title_tv)).getText().toString());
            // The flag is set while the ask dialog is up and is cleared by the result.
            assertTrue(SPUtils.getInstance(app).getPermissionToBack());
            ask.findViewById(com.leon.base.R.id.confirm_tv).performClick();
            // Confirming starts the system screen for a result; the icon stays off until the
            // permission is granted and the result is delivered.
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            assertEquals(actions[i], request.intent.getAction());
            assertEquals(codes[i], request.requestCode);
            assertFalse(isOpen(activity, icons[i]));
            grants[i].run();
            // Delivering the result turns the icon on, closes the explain dialog and clears the
            // flag.
            shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
            assertTrue(isOpen(activity, icons[i]));
            assertFalse(explain.isShowing());
            assertFalse(SPUtils.getInstance(app).getPermissionToBack());
        }

        // notifications: straight to the app's settings page
        click(activity, R.id.notification_layout);
        // Here the icon turns on only after notifications are enabled and the result comes back.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, request.intent.getAction());
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(isOpen(activity, R.id.notification_status_iv));

        // Bluetooth: runtime permissions; a refusal closes the dialogs and leaves the icon off
        String[] bluetooth = PermissionUtils.getInstance().blueToothPermissions_default;
        // The Bluetooth row asks once, then requests the whole default permission set at runtime
        // under code 18186.
        click(activity, R.id.bluetooth_layout).findViewById(com.leon.base.R.id.confirm_tv).performClick();
        assertEquals(18186, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(bluetooth), Arrays.asList(shadow.getLastRequestedPermission().requestedPermissions));
        int[] results = new int[bluetooth.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // The result callback is called directly, with every permission denied.
        activity.onRequestPermissionsResult(18186, bluetooth, results);
        assertFalse(isOpen(activity, R.id.bluetooth_status_iv));
        assertFalse(latestDialog().isShowing());
        assertFalse(SPUtils.getInstance(app).getPermissionToBack());
        // A second try, with the permissions granted before the callback, turns the icon on.
        click(activity, R.id.bluetooth_layout).findViewById(com.leon.base.R.id.confirm_tv).performClick();
        shadowOf(app).grantPermissions(bluetooth);
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(18186, bluetooth, results);
        assertTrue(isOpen(activity, R.id.bluetooth_status_iv));
    }

    /**
     * Enables accessibility and lists MyAccessibilityService as running, without creating the
     * service.
     */
    private void runAccessibility() {
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, MyAccessibilityService.class);
        List<ActivityManager.RunningServiceInfo> running = Collections.singletonList(info);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }

    /** Taps a row and returns the dialog it shows last. */
    private static Dialog click(Activity activity, int id) {
        idle();
        activity.findViewById(id).performClick();
        return latestDialog();
    }

    /**
     * Fails the test when the icon shows neither switch drawable, so a wrong or missing icon is
     * never read as closed.
     */
    private static boolean isOpen(Activity activity, int id) {
        int res = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
        assertTrue(res == R.mipmap.switch_open || res == R.mipmap.switch_close);
        return res == R.mipmap.switch_open;
    }
}
