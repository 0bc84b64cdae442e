/*
 * Drives the floating panel end to end under Robolectric. Each test stores menus or panel
 * settings, launches PanelActivity, taps a row's icon, and then checks what was started, toasted,
 * performed as a global action or finished. The helpers at the bottom are shared: list() lays out
 * the dialog's RecyclerView so its rows exist, and item() picks a row's icon. addShortcut() and
 * accessibilityOn() are also called from ScreenShotTest. Every test stores its menus before
 * launching the panel, and packages exist only in the shadow package manager.
 */
package com.bribevex.jrzfxf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevex.jrzfxf.activity.PanelActivity;
import com.bribevex.jrzfxf.activity.PermissionSettingActivity;
import com.bribevex.jrzfxf.dialog.PanelBottomDialog;
import com.bribevex.jrzfxf.dialog.PanelCenterDialog;
import com.bribevex.jrzfxf.dialog.PanelRightDialog;
import com.bribevex.jrzfxf.event.FinishPanelEvent;
import com.bribevex.jrzfxf.service.MyAccessibilityService;
import com.bribevex.jrzfxf.utils.MenuUtils;
import com.bribevex.jrzfxf.utils.PanelSettingSPUtils;
import com.leon.base.model.FastEntrance;
import com.leon.base.model.InstalledApp;
import com.leon.base.model.ShortcutMenu;
import com.leon.base.utils.DBUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PanelTest extends AppTestCase {

    /** The panel lists the menus; an app menu launches the app (or toasts) and closes the panel. */
    @Test
    public void panelListsTheMenusAndLaunchesAnApp() {
        // The notes package gets a launcher activity so it can be started; the last app is stored
        // as a menu but never installed, which gives the failing case.
        install("com.example.notes", true);
        addApp("com.example.notes", "便签");
        addShortcut(6, "Home键");
        addApp("com.example.gone", "已卸载");
        PanelActivity panel = launch(PanelActivity.class);
        assertTrue(latestDialog() instanceof PanelRightDialog);
        assertTrue(latestDialog().isShowing());
        // There are three rows, in the order they were added here: the notes app, shortcut 6, then
        // the uninstalled app.
        assertEquals(3, list().getChildCount());
        // Row 1 is shortcut 6, identified by the drawable resource its icon was created from.
        assertEquals(R.mipmap.menu_home, shadowOf(((ImageView) item(1)).getDrawable()).getCreatedFromResId());

        item(0).performClick();
        idle();
        assertEquals("com.example.notes", nextStarted().getComponent().getPackageName());
        assertTrue(panel.isFinishing());

        // The first panel is already finishing, so a fresh one is launched for the second tap.
        panel = launch(PanelActivity.class);
        item(2).performClick();
        idle();
        // Tapping an app that is not installed shows this toast, starts nothing and still closes
        // the panel.
        assertEquals("应用未安装", latestToast());
        assertNull(nextStarted());
        assertTrue(panel.isFinishing());
    }

    /** The stored position picks the dialog; colour, alpha and size follow the settings. */
    @Test
    public void settingsPickTheDialogAndItsLook() {
        // initMenu() fills the default menus; every pass of the loop expects five rows from it.
        MenuUtils.getInstance().initMenu();
        Class<?>[] dialogs = {PanelRightDialog.class, PanelCenterDialog.class, PanelBottomDialog.class};
        int[] colours = {R.color.panel_color_2, R.color.panel_color_5, R.color.panel_color_7};
        int[] colourIndex = {2, 5, 7};
        // Pass i stores position i + 1 and checks the dialog class, colour, alpha and icon width;
        // for example, pass 1 stores position 2, colour 5, alpha 40 and size 70, and expects
        // PanelCenterDialog.
        for (int i = 0; i < 3; i++) {
            PanelSettingSPUtils.getInstance().setPanelPosition(i + 1);
            PanelSettingSPUtils.getInstance().setPanelColorIndex(colourIndex[i]);
            // Alpha is stored as a transparency percentage, so 10, 40 and 70 give view alphas of
            // 0.9, 0.6 and 0.3, as checked below.
            PanelSettingSPUtils.getInstance().setPanelAlpha(10 + 30 * i);
            PanelSettingSPUtils.getInstance().setPanelSize(100 - 30 * i);
            launch(PanelActivity.class);
            Dialog dialog = latestDialog();
            assertEquals(dialogs[i], dialog.getClass());
            View root = dialog.findViewById(R.id.root_layout);
            assertEquals(app.getColor(colours[i]),
                    ((GradientDrawable) root.getBackground()).getColor().getDefaultColor());
            assertEquals(0.9f - 0.3f * i, root.getAlpha(), 0.001f);
            // The icon width runs from dp(10) at size 0 to dp(60) at size 100; at a density of 1,
            // size 70 gives 10 + round(50 * 0.7) = 45 px.
            int span = dp(60) - dp(10);
            assertEquals(dp(10) + Math.round(span * (100 - 30 * i) / 100f), item(0).getLayoutParams().width);
            assertEquals(5, list().getChildCount());
        }
        // After the loop, the fifth default row carries the same name that ScreenShotTest gives
        // shortcut 10.
        TextView name = list().getChildAt(4).findViewById(R.id.name_tv);
        assertEquals("区域截屏", name.getText().toString());
    }

    /** Shortcut 1 asks for the Bluetooth permissions, and once granted toggles Bluetooth. */
    @Test
    public void bluetoothShortcutTogglesOrAsksForPermission() {
        addShortcut(1, "蓝牙");
        launch(PanelActivity.class);
        // Without the Bluetooth permissions, the tap opens the permission screen with its message
        // in notify_message instead of toggling.
        item(0).performClick();
        Intent ask = nextStarted();
        assertEquals(PermissionSettingActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("请先开启蓝牙权限", ask.getStringExtra("notify_message"));

        // Grants the Bluetooth and location permissions together; from here on the same row
        // toggles the adapter.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The check compares against the starting state rather than a fixed value, so two taps
        // must flip the adapter and then flip it back.
        boolean was = adapter.isEnabled();
        item(0).performClick();
        idle();
        assertEquals(!was, adapter.isEnabled());
        item(0).performClick();
        idle();
        assertEquals(was, adapter.isEnabled());
        // Once the permissions are granted, neither tap opens the permission screen.
        assertNull(nextStarted());
    }

    /** Shortcuts 6-9 need the accessibility service: without it a notice, with it the global action. */
    @Test
    public void serviceShortcutsActOrAskForTheService() {
        MenuUtils.getInstance().initMenu();
        // accessibility is on, but for another service
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        // The first four default rows are shortcuts 6 to 9; each tap opens the permission screen
        // and still closes the panel, because no running service of this app is listed.
        for (int i = 0; i < 4; i++) {
            PanelActivity panel = launch(PanelActivity.class);
            item(i).performClick();
            idle();
            Intent ask = nextStarted();
            assertEquals(PermissionSettingActivity.class.getName(), ask.getComponent().getClassName());
            assertEquals("请先开启辅助服务", ask.getStringExtra("notify_message"));
            assertTrue(panel.isFinishing());
        }

        // With this app's service listed as running and created, the same four taps perform global
        // actions instead.
        MyAccessibilityService service = accessibilityOn(app);
        for (int i = 0; i < 4; i++) {
            PanelActivity panel = launch(PanelActivity.class);
            item(i).performClick();
            idle();
            assertTrue(panel.isFinishing());
        }
        // No permission screen is opened once the service runs.
        assertNull(nextStarted());
        // home, recents, back, lock screen
        assertEquals(Arrays.asList(2, 3, 1, 8), shadowOf(service).getGlobalActionsPerformed());
    }

    /**
     * Fast entrances 1, 4 and 7 toast while their packages are missing, and open a target inside
     * the package once it is installed.
     */
    @Test
    public void fastEntrancesStartTheirAppOrToast() {
        int[] ids = {1, 4, 7};
        for (int id : ids) {
            addFast(id, "入口" + id);
        }
        // No package is installed yet, so each tap toasts, starts nothing and finishes the panel.
        for (int i = 0; i < 3; i++) {
            PanelActivity panel = launch(PanelActivity.class);
            item(i).performClick();
            idle();
            assertEquals("应用未安装", latestToast());
            assertTrue(panel.isFinishing());
        }
        assertNull(nextStarted());

        // These packages are installed without a launcher activity, yet the entrances still open,
        // because they target a URI or an explicit class.
        install("com.eg.android.AlipayGphone", false);
        install("com.tencent.mm", false);
        install("com.tencent.mobileqq", false);
        String[] targets = {"alipayqr://platformapi/startapp?saId=10000007", "com.tencent.mm.ui.LauncherUI",
                "com.tencent.mobileqq.activity.SplashActivity"};
        for (int i = 0; i < 3; i++) {
            launch(PanelActivity.class);
            item(i).performClick();
            idle();
            Intent started = nextStarted();
            // The first entrance is opened through a URI, so it is compared by data string; the
            // other two are compared by their component's class name.
            String target = i == 0 ? started.getDataString() : started.getComponent().getClassName();
            assertEquals(targets[i], target);
        }
    }

    /**
     * A FinishPanelEvent posted on the default EventBus closes the panel, and so does a tap
     * outside the dialog.
     */
    @Test
    public void finishEventOrATapOutsideClosesThePanel() {
        PanelActivity panel = launch(PanelActivity.class);
        EventBus.getDefault().post(new FinishPanelEvent());
        assertTrue(panel.isFinishing());

        panel = launch(PanelActivity.class);
        Dialog dialog = latestDialog();
        long t = SystemClock.uptimeMillis();
        // x = -50 lies left of the dialog, so this down-and-up pair, 50 ms apart, is a touch
        // outside it; the test expects it to dismiss the dialog.
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, -50, 100, 0));
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, -50, 100, 0));
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(panel.isFinishing());
    }

    /** Turns the accessibility service on and starts it, as the system would. */
    static MyAccessibilityService accessibilityOn(App app) {
        // Enabled accessibility alone is not enough: the first loop of
        // serviceShortcutsActOrAskForTheService shows the app also needs its own service in the
        // running-service list.
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, MyAccessibilityService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
        // Creates the service so that its shadow records the global actions performed.
        return Robolectric.setupService(MyAccessibilityService.class);
    }

    static RecyclerView list() {
        RecyclerView list = latestDialog().findViewById(R.id.recycler_view);
        // A RecyclerView adds child views only after layout, so on every call the list is measured
        // unconstrained and then laid out at its measured size before any row is read.
        list.measure(0, 0);
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** The icon of the panel's row i, which takes the taps. */
    static View item(int i) {
        // Taps go to the icon view, not to the row itself.
        return list().getChildAt(i).findViewById(R.id.menu_iv);
    }

    /**
     * This is package-visible so ScreenShotTest can store shortcut 10; like every menu these tests
     * add, it is saved as selected.
     */
    static void addShortcut(int id, String name) {
        ShortcutMenu menu = new ShortcutMenu(id, name, MenuUtils.getInstance().getShortcutIcon(id));
        menu.setSelected(true);
        DBUtils.getInstance().shortcutMenuSelect(menu);
    }

    private static void addFast(int id, String name) {
        FastEntrance entrance = new FastEntrance(id, name, MenuUtils.getInstance().getFastEntranceIcon(id));
        entrance.setSelected(true);
        DBUtils.getInstance().fastEntranceSelect(entrance);
    }

    private static void addApp(String pkg, String name) {
        InstalledApp menu = new InstalledApp(pkg, name);
        menu.setSelected(true);
        DBUtils.getInstance().installedAppSelect(menu);
    }

    /**
     * Registers a bare package; with launcher set, it also adds a MainActivity that answers
     * MAIN/LAUNCHER, so a launch intent for the package resolves.
     */
    private void install(String pkg, boolean launcher) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        if (launcher) {
            ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    /**
     * Converts dp to pixels with the test display's density, rounding the same way the expected
     * width does.
     */
    private int dp(int value) {
        return Math.round(value * app.getResources().getDisplayMetrics().density);
    }
}
