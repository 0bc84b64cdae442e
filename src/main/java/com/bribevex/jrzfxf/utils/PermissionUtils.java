/*
 * Gives one shared helper for checking and requesting the runtime and special permissions the app
 * uses: overlay drawing, battery optimization exemption, notifications, accessibility and
 * Bluetooth with location. Each check reads the current state from a system service or from
 * EasyPermissions. Each request opens a system settings screen through startActivityForResult with
 * one of the CODE_ constants, so the calling activity can re-check the matching has method when
 * the result comes back. When BrandUtils.isVIVO() is true, the overlay check and request and the
 * Bluetooth permission set take a separate path.
 */
package com.bribevex.jrzfxf.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import com.bribevex.jrzfxf.service.MyAccessibilityService;

import java.lang.reflect.Method;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils {

    private static PermissionUtils utils;

    /**
     * Creates the instance on first use and returns the same object on every later call, so the
     * constant arrays below are shared by all callers.
     */
    public static PermissionUtils getInstance() {
        if (utils == null) {
            synchronized (PermissionUtils.class) {
                utils = new PermissionUtils();
            }
        }
        return utils;
    }

    // 请求权限 code
    public static final int CODE_OVERLAY = 18181;//悬浮窗
    public static final int CODE_ACCESSIBILITY = 18182;//无障碍
    public static final int CODE_NOTIFICATION = 18183;//通知
    public static final int CODE_BATTERY = 18184;//电池优化
    public static final int CODE_STORAGE = 18185;//存储权限
    public static final int CODE_BLUE_TOOTH = 18186;//蓝牙

    public static final int CODE_MANAGE_EXTERNAL_STORAGE = 18187;//管理所有文件

    /**
     * 检查悬浮窗权限，vivo 通过 AppOps 判断
     *
     * @param context
     * @return
     */
    public boolean hasOverlayPermission(Context context) {
        // When BrandUtils.isVIVO() is true, the overlay state comes from the AppOps check through
        // reflection instead of Settings.canDrawOverlays.
        return BrandUtils.isVIVO() ? checkFloatWindowPermission(context) : Settings.canDrawOverlays(context);
    }

    /**
     * 检查vivo后台启动权限
     *
     * @param context
     * @return
     */
    private boolean hasVivoBackStartPermission(Context context) {
        // Starting at 1 makes an absent provider, an empty result or any exception count as not
        // set, because only a row read from the cursor can change it.
        int state = 1;
        try {
            Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
            String selection = "pkgname = ?";
            String[] selectionArgs = new String[]{context.getPackageName()};
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // If several rows match the package, the loop keeps overwriting, so the last
                    // row's currentstate decides the result.
                    @SuppressLint("Range") int currentState = cursor.getInt(cursor.getColumnIndex("currentstate"));
                    state = currentState;
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("base_home", "hasVivoBackStartPermission state " + state);
        return state == 0;//0表示设置了，1表示没有设置
    }

    /**
     * 检查悬浮窗权限
     *
     * @param context
     * @return
     */
    private boolean checkFloatWindowPermission(Context context) {
        // Passes op 24 through the generic checkOp helper, so any failure there reports the
        // overlay as not granted.
        return checkOp(context, 24); //AppOpsManager.OP_SYSTEM_ALERT_WINDOW = 24;
    }

    private boolean checkOp(Context context, int op) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        Class clazz = manager.getClass();
        try {
            // Looks up the hidden checkOp(int, int, String) on the manager's runtime class, since
            // it is reached only by reflection. Only MODE_ALLOWED gives true. Any other mode, a
            // missing method or an invoke failure falls through to false.
            Method method = clazz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            int mode = (Integer) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            return AppOpsManager.MODE_ALLOWED == mode;
        } catch (Exception ignore) {
        }
        return false;
    }

    public void requestOverlayPermission(Activity activity) {
        Log.d("over_lay", "申请悬浮窗权限");
        final int requestCode = CODE_OVERLAY;
        Intent intent;
        // When BrandUtils.isVIVO() is true, the app details page opens instead of the overlay
        // settings screen. The result still arrives with CODE_OVERLAY either way.
        if (BrandUtils.isVIVO()) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public boolean hasBatteryPermission(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // True only when this package is already exempt from battery optimizations.
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public void requestBatteryPermission(Activity activity) {
        Intent intent = new Intent();
        // Shows the system prompt asking to exempt this package. The outcome is reported under
        // CODE_BATTERY and can be confirmed with hasBatteryPermission.
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, CODE_BATTERY);
    }

    public boolean hasNotificationPermission(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reflects the app-wide notification switch, not any single channel.
        return notificationManager.areNotificationsEnabled();
    }

    public void requestNotificationPermission(Activity activity) {
        Intent intent = new Intent();
        // Notifications are changed from the app details page, so the result comes back under
        // CODE_NOTIFICATION rather than as a direct grant.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, CODE_NOTIFICATION);
    }

    public boolean checkAccessibility(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Reports whether accessibility is on at the system level, which is true if any service is
        // enabled. myAccessibilityServiceIsRunning checks this app's own service.
        return accessibilityManager.isEnabled();
    }

    /**
     * 判断无障碍服务是否在运行
     *
     * @param context
     * @return
     */
    public boolean myAccessibilityServiceIsRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 判断服务是否启动
        for (ActivityManager.RunningServiceInfo serviceInfo : manager.getRunningServices(32767)) {
            // 本应用的服务
            if (serviceInfo.service.getClassName().equals(MyAccessibilityService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 默认机型检查的蓝牙及定位权限
     */
    public final String[] blueToothPermissions_default = {
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Reduced set used when BrandUtils.isVIVO() is true. It leaves out BLUETOOTH_ADVERTISE,
     * BLUETOOTH_CONNECT, BLUETOOTH_SCAN and fine location, so fewer grants are needed there.
     */
    public final String[] blueToothPermissions_vivo = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public boolean hasBlueToothPermission(Context context) {
        boolean granted = false;
        if (BrandUtils.isVIVO()) {
            // hasPermissions is true only if every permission in the chosen array is granted. One
            // missing entry makes the whole check false.
            granted = EasyPermissions.hasPermissions(context, blueToothPermissions_vivo);
        } else {
            granted = EasyPermissions.hasPermissions(context, blueToothPermissions_default);
        }
        Log.d("blue_tooth_per", "granted " + granted + " , isVivo " + BrandUtils.isVIVO());
        return granted;
    }


}
