/*
 * Shows one on/off icon per permission: overlay, accessibility service, notifications, background
 * running, storage and bluetooth. It lets the user request any permission that is missing. Tapping
 * a row that is off sets the SPUtils "permission to back" flag, opens the shared PermissionDialog
 * and then that row's YesNoDialog. Confirming either opens a system settings screen with
 * startActivityForResult or makes a runtime request through EasyPermissions. Each result comes
 * back keyed by a PermissionUtils request code to onActivityResult or to the EasyPermissions
 * callbacks, which clear the flag, close the dialogs and re-check the permission to redraw its
 * icon.
 */
package com.bribevex.jrzfxf.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseActivity;
import com.leon.base.dialog.PermissionDialog;
import com.leon.base.dialog.YesNoDialog;
import com.leon.base.listener.OnYesNoListener;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.MyToast;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.utils.BrandUtils;
import com.bribevex.jrzfxf.utils.PermissionUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description 权限设置页面
 */
public class PermissionSettingActivity extends BaseActivity
        implements EasyPermissions.PermissionCallbacks {
    /**
     * Each status icon shows switch_open or switch_close from a live check, never from stored
     * state. The check runs in initViews and again in whichever result handler matches the row.
     */
    @BindView(R.id.overlay_status_iv)
    ImageView overlay_status_iv;
    @BindView(R.id.accessibility_status_iv)
    ImageView accessibility_status_iv;
    @BindView(R.id.notification_status_iv)
    ImageView notification_status_iv;
    @BindView(R.id.battery_status_iv)
    ImageView battery_status_iv;
    @BindView(R.id.storage_status_iv)
    ImageView storage_status_iv;
    @BindView(R.id.bluetooth_status_iv)
    ImageView bluetooth_status_iv;

    /**
     * Made visible and filled in only when the launching intent carries a non-empty
     * notify_message.
     */
    @BindView(R.id.notify_tv)
    TextView notify_tv;
    /**
     * Container passed to AdXinXiLiuUtils.showAd when the SPUtils home ad flag is on.
     */
    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    /**
     * One confirm dialog per row except notifications, which requests directly. Each cancel button
     * dismisses the shared permissionDialog.
     */
    private YesNoDialog accessibilityDialog;
    private YesNoDialog batteryDialog;
    private YesNoDialog storageDialog;
    private YesNoDialog overlayDialog;
    private YesNoDialog bluetoothDialog;
    /**
     * Shared by every row: it is shown before the row's YesNoDialog and dismissed by that dialog's
     * cancel or by the matching result handler.
     */
    private PermissionDialog permissionDialog;

    /**
     * Used for the runtime request and the hasPermissions check below Android 11. From Android 11
     * the storage row checks Environment.isExternalStorageManager instead.
     */
    private final String[] storage_permission = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Listeners read permissionDialog only when a button is pressed, so creating it last is fine
     * as long as this method finishes before any row can be clicked.
     */
    @Override
    protected void initDialogs() {
        overlayDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onCancel() {
                permissionDialog.dismiss();
            }

            @Override
            public void onConfirm(int type) {
                // The request code is chosen inside PermissionUtils; onActivityResult redraws the
                // overlay icon only under CODE_OVERLAY.
                PermissionUtils.getInstance().requestOverlayPermission(PermissionSettingActivity.this);
            }
        });

        accessibilityDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onCancel() {
                permissionDialog.dismiss();
            }

            @Override
            public void onConfirm(int type) {
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                // This request code must match case CODE_ACCESSIBILITY in onActivityResult, or the
                // accessibility icon is not refreshed on return.
                startActivityForResult(intent,
                        PermissionUtils.CODE_ACCESSIBILITY);
            }
        });

        batteryDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onCancel() {
                permissionDialog.dismiss();
            }

            @Override
            public void onConfirm(int type) {
                // onActivityResult redraws the battery icon only under CODE_BATTERY, so the
                // request made here must come back with that code.
                PermissionUtils.getInstance().requestBatteryPermission(PermissionSettingActivity.this);
            }
        });

        storageDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onCancel() {
                permissionDialog.dismiss();
            }

            @Override
            public void onConfirm(int type) {
                /**安卓11需要全部文件的访问权限**/
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From Android 11 this opens the all-files-access settings page. The data URI
                    // "package:" plus this app's package name selects the page for this app rather
                    // than the general list.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                    // That settings screen returns no grant result, so onActivityResult queries
                    // isExternalStorageManager again under this code.
                    startActivityForResult(intent, PermissionUtils.CODE_MANAGE_EXTERNAL_STORAGE);
                } else {
                    // Below Android 11 both read and write are requested at once. The result goes
                    // through onRequestPermissionsResult to onPermissionsGranted or
                    // onPermissionsDenied with CODE_STORAGE. The text is the rationale
                    // EasyPermissions shows when it must explain the request.
                    EasyPermissions.requestPermissions(PermissionSettingActivity.this, "手机读写权限",
                            PermissionUtils.CODE_STORAGE, storage_permission);
                }
            }
        });

        bluetoothDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onCancel() {
                permissionDialog.dismiss();
            }

            @Override
            public void onConfirm(int type) {
                // Vivo devices get their own permission set. Both branches use CODE_BLUE_TOOTH, so
                // one result handler serves either list.
                if (BrandUtils.isVIVO()){
                    Log.d("blue_tooth_per", "vivo 请求蓝牙");
                    EasyPermissions.requestPermissions(PermissionSettingActivity.this,"蓝牙权限", PermissionUtils.CODE_BLUE_TOOTH ,PermissionUtils.getInstance().blueToothPermissions_vivo);
                }else{
                    Log.d("blue_tooth_per", "其他 请求蓝牙");
                    EasyPermissions.requestPermissions(PermissionSettingActivity.this,"蓝牙权限", PermissionUtils.CODE_BLUE_TOOTH ,PermissionUtils.getInstance().blueToothPermissions_default);
                }
            }
        });

        permissionDialog = new PermissionDialog(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_permission_setting;
    }

    @Override
    protected void initViews() {
        // Must run before any view field is used; it fills the fields and attaches the row click
        // handlers through PermissionSettingActivity_ViewBinding.
        ButterKnife.bind(this);
        // A null or empty extra leaves notify_tv unchanged and shows no toast. Otherwise the
        // message is both shown in the text view and toasted.
        String notifyMessage = getIntent().getStringExtra("notify_message");
        if (!TextUtils.isEmpty(notifyMessage)) {
            notify_tv.setVisibility(View.VISIBLE);
            notify_tv.setText(notifyMessage);
            MyToast.show(this, notifyMessage);
        }
        overlay_status_iv.setImageDrawable(getResources().getDrawable(PermissionUtils.getInstance().
                hasOverlayPermission(this) ? R.mipmap.switch_open : R.mipmap.switch_close));
        // The row counts as on only when checkAccessibility and myAccessibilityServiceIsRunning
        // are both true; if either is false the icon is closed. accessibilityServiceClick uses the
        // negation of this same condition.
        accessibility_status_iv.setImageDrawable(getResources().getDrawable((PermissionUtils.getInstance().checkAccessibility(this)) && PermissionUtils.getInstance().myAccessibilityServiceIsRunning(this) ?
                R.mipmap.switch_open : R.mipmap.switch_close));
        notification_status_iv.setImageDrawable(getResources().getDrawable(PermissionUtils.getInstance().
                hasNotificationPermission(this) ? R.mipmap.switch_open : R.mipmap.switch_close));
        battery_status_iv.setImageDrawable(getResources().getDrawable(PermissionUtils.getInstance().
                hasBatteryPermission(this) ? R.mipmap.switch_open : R.mipmap.switch_close));
        // Storage uses a different check per Android version, and the same split is repeated in
        // every handler that redraws this icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storage_status_iv.setImageDrawable(getResources().getDrawable(Environment.isExternalStorageManager() ?
                    R.mipmap.switch_open : R.mipmap.switch_close));
        } else {
            storage_status_iv.setImageDrawable(getResources().getDrawable(EasyPermissions.hasPermissions(this, storage_permission) ?
                    R.mipmap.switch_open : R.mipmap.switch_close));
        }

        bluetooth_status_iv.setImageDrawable(getResources().getDrawable(PermissionUtils.getInstance().
                hasBlueToothPermission(this) ? R.mipmap.switch_open : R.mipmap.switch_close));
        // The ad id also comes from SPUtils, so both the on/off flag and the id are read from
        // stored settings.
        if (SPUtils.getInstance(this).getHomeXinXiLiuAdShow()){
            AdXinXiLiuUtils.getInstance().showAd(this,SPUtils.getInstance(this).getHomeXinXiLiuAdId(),ad_layout);
        }
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.overlay_layout)
    public void overlayClick() {
        // A row that is already granted does nothing on tap; there is no way to revoke from this
        // screen.
        if (!PermissionUtils.getInstance().hasOverlayPermission(this)) {
            // Set before leaving for a permission request. Every result handler sets it back to
            // false.
            SPUtils.getInstance(this).setPermissionToBack(true);
            // permissionDialog is shown first, so the YesNoDialog shown next opens above it.
            permissionDialog.show();
            permissionDialog.setPermission("悬浮窗权限", "在其他应用中正常显示");
            overlayDialog.show();
            overlayDialog.setTitle("是否申请悬浮窗权限？");
        }
    }

    @OnClick(R.id.accessibility_service_layout)
    public void accessibilityServiceClick() {
        // Opens the request when either check fails, so a service that is enabled but not running
        // still leads to the settings screen.
        if ((!PermissionUtils.getInstance().checkAccessibility(this)) || (!PermissionUtils.getInstance().myAccessibilityServiceIsRunning(this))) {
            SPUtils.getInstance(this).setPermissionToBack(true);
            permissionDialog.show();
            permissionDialog.setPermission("辅助服务", "模拟返回键、任务键，获取当前运行程序");
            accessibilityDialog.show();
            accessibilityDialog.setTitle("是否开启辅助服务？");
        }
    }

    @OnClick(R.id.notification_layout)
    public void notificationClick() {
        if (!PermissionUtils.getInstance().hasNotificationPermission(this)) {
            SPUtils.getInstance(this).setPermissionToBack(true);
            // There is no confirmation dialog here; the request starts at once. Its result is
            // handled as CODE_NOTIFICATION in onActivityResult.
            PermissionUtils.getInstance().requestNotificationPermission(this);
        }
    }

    /**
     * Same pattern as the overlay row, with the battery request starting only after confirmation.
     */
    @OnClick(R.id.battery_layout)
    public void batteryClick() {
        if (!PermissionUtils.getInstance().hasBatteryPermission(this)) {
            SPUtils.getInstance(this).setPermissionToBack(true);
            permissionDialog.show();
            permissionDialog.setPermission("后台运行权限", "保证应用在后台正常运行，请确保全部开启");
            batteryDialog.show();
            batteryDialog.setTitle("是否申请后台运行权限？");
        }
    }

    @OnClick(R.id.bluetooth_layout)
    public void bluetoothClick(){
        if (!PermissionUtils.getInstance().hasBlueToothPermission(this)) {
            SPUtils.getInstance(this).setPermissionToBack(true);
            permissionDialog.show();
            // The description text comes from a string resource rather than a literal.
            permissionDialog.setPermission("蓝牙/定位权限", getResources().getString(R.string.blue_tooth_desc));
            bluetoothDialog.show();
            bluetoothDialog.setTitle("是否申请蓝牙权限？");
        }
    }

    /**
     * Both version branches show the same dialogs and differ only in the check. storageDialog's
     * confirm checks the version again to choose the request.
     */
    @OnClick(R.id.storage_layout)
    public void storageClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //安卓11需要全部文件的访问权限
            if (!Environment.isExternalStorageManager()) {
                SPUtils.getInstance(this).setPermissionToBack(true);
                permissionDialog.show();
                permissionDialog.setPermission("手机读写权限", "系统截图的读取和裁剪");
                storageDialog.show();
                storageDialog.setTitle("是否申请手机读写权限？");
            }
        } else {
            if (!EasyPermissions.hasPermissions(this, storage_permission)) {
                SPUtils.getInstance(this).setPermissionToBack(true);
                permissionDialog.show();
                permissionDialog.setPermission("手机读写权限", "系统截图的读取和裁剪");
                storageDialog.show();
                storageDialog.setTitle("是否申请手机读写权限？");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for every request code, including ones that match no case below.
        SPUtils.getInstance(this).setPermissionToBack(false);
        switch (requestCode) {
            case PermissionUtils.CODE_OVERLAY:
                permissionDialog.dismiss();
                overlayDialog.dismiss();
                overlay_status_iv.setImageDrawable(getResources().getDrawable(PermissionUtils.getInstance().
                        hasOverlayPermission(this) ? R.mipmap.switch_open : R.mipmap.switch_close));
                break;
            case PermissionUtils.CODE_ACCESSIBILITY:
                permissionDialog.dismiss();
                accessibilityDialog.dismiss();
                accessibility_status_iv.setImageDrawable(getResources().getDrawable((PermissionUtils.getInstance().checkAccessibility(this)) && PermissionUtils.getInstance().myAccessibilityServiceIsRunning(this) ?
                        R.mipmap.switch_open : R.mipmap.switch_close));
                break;
            case PermissionUtils.CODE_NOTIFICATION:
                permissionDialog.dismiss();
                notification_status_iv.setImageDrawable(getResources().getDrawable(PermissionUtils.getInstance().
                        hasNotificationPermission(this) ? R.mipmap.switch_open : R.mipmap.switch_close));
                break;
            case PermissionUtils.CODE_BATTERY:
                permissionDialog.dismiss();
                batteryDialog.dismiss();
                battery_status_iv.setImageDrawable(getResources().getDrawable(PermissionUtils.getInstance().
                        hasBatteryPermission(this) ? R.mipmap.switch_open : R.mipmap.switch_close));
                break;
            // The bluetooth runtime request made in bluetoothDialog returns through
            // onPermissionsGranted or onPermissionsDenied; this case only handles a
            // CODE_BLUE_TOOTH result arriving here.
            case PermissionUtils.CODE_BLUE_TOOTH:
                permissionDialog.dismiss();
                bluetoothDialog.dismiss();
                bluetooth_status_iv.setImageDrawable(getResources().getDrawable(PermissionUtils.getInstance().
                        hasBlueToothPermission(this) ? R.mipmap.switch_open : R.mipmap.switch_close));
                break;
            case PermissionUtils.CODE_MANAGE_EXTERNAL_STORAGE:
                permissionDialog.dismiss();
                storageDialog.dismiss();
                // Both version branches are kept even though CODE_MANAGE_EXTERNAL_STORAGE is only
                // started from Android 11.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    storage_status_iv.setImageDrawable(getResources().getDrawable(Environment.isExternalStorageManager() ?
                            R.mipmap.switch_open : R.mipmap.switch_close));
                } else {
                    storage_status_iv.setImageDrawable(getResources().getDrawable(EasyPermissions.hasPermissions(this, storage_permission) ?
                            R.mipmap.switch_open : R.mipmap.switch_close));
                }
                break;
        }
    }

    /**
     * EasyPermission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions splits the results and calls onPermissionsGranted for the granted part
        // and onPermissionsDenied for the denied part. A partial grant therefore runs both, and
        // since each redraws from a live check the icon ends correct.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        SPUtils.getInstance(this).setPermissionToBack(false);
        switch (requestCode) {
            case PermissionUtils.CODE_STORAGE:
                permissionDialog.dismiss();
                storageDialog.dismiss();
                // CODE_STORAGE is only requested below Android 11, but the version split is kept
                // so the icon logic matches the other storage handlers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    storage_status_iv.setImageDrawable(getResources().getDrawable(Environment.isExternalStorageManager() ?
                            R.mipmap.switch_open : R.mipmap.switch_close));
                } else {
                    storage_status_iv.setImageDrawable(getResources().getDrawable(EasyPermissions.hasPermissions(this, storage_permission) ?
                            R.mipmap.switch_open : R.mipmap.switch_close));
                }
                break;
            case PermissionUtils.CODE_BLUE_TOOTH:
                permissionDialog.dismiss();
                bluetoothDialog.dismiss();
                bluetooth_status_iv.setImageDrawable(getResources().getDrawable(PermissionUtils.getInstance().
                        hasBlueToothPermission(this) ? R.mipmap.switch_open : R.mipmap.switch_close));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        SPUtils.getInstance(this).setPermissionToBack(false);
        switch (requestCode) {
            case PermissionUtils.CODE_STORAGE:
                permissionDialog.dismiss();
                storageDialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    storage_status_iv.setImageDrawable(getResources().getDrawable(Environment.isExternalStorageManager() ?
                            R.mipmap.switch_open : R.mipmap.switch_close));
                } else {
                    storage_status_iv.setImageDrawable(getResources().getDrawable(EasyPermissions.hasPermissions(this, storage_permission) ?
                            R.mipmap.switch_open : R.mipmap.switch_close));
                }
                break;
            case PermissionUtils.CODE_BLUE_TOOTH:
                Log.e("blue_tooth_per", "蓝牙权限未开启");
                permissionDialog.dismiss();
                bluetoothDialog.dismiss();
                bluetooth_status_iv.setImageDrawable(getResources().getDrawable(PermissionUtils.getInstance().
                        hasBlueToothPermission(this) ? R.mipmap.switch_open : R.mipmap.switch_close));
                break;
            default:
                break;
        }
    }

}
