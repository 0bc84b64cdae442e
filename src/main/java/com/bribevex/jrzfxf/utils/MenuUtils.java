/*
 * Builds and dispatches the items of a floating shortcut panel. It produces the shortcut-menu and
 * fast-entrance lists with selection state read from DBUtils, scans installed non-system apps and
 * their icons on a ThreadPoolUtils worker, and handles taps on both kinds of item. Background
 * results go out through the default EventBus as InstalledAppEvent or InstalledAppIconEvent, or
 * through an OnInstalledAppIconListener, so callers must subscribe or pass a listener rather than
 * wait for a return value. Tap handlers post FinishPanelEvent and then do one of three things:
 * post a MyAccessibilityServiceEvent with a global action, start another app by intent, or open
 * PermissionSettingActivity with a message extra. The numeric ids used by the list builders, the
 * click handlers and the icon lookups must stay in step with each other.
 */
package com.bribevex.jrzfxf.utils;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.leon.base.model.FastEntrance;
import com.leon.base.model.InstalledApp;
import com.leon.base.model.ShortcutMenu;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.ThreadPoolUtils;
import com.leon.base.widget.MyToast;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.activity.PanelActivity;
import com.bribevex.jrzfxf.activity.PermissionSettingActivity;
import com.bribevex.jrzfxf.event.BlueToothEvent;
import com.bribevex.jrzfxf.event.FinishPanelEvent;
import com.bribevex.jrzfxf.event.InstalledAppEvent;
import com.bribevex.jrzfxf.event.InstalledAppIconEvent;
import com.bribevex.jrzfxf.event.MyAccessibilityServiceEvent;
import com.bribevex.jrzfxf.listener.OnInstalledAppIconListener;
import com.bribevex.jrzfxf.widget.BallView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenuUtils {

    /**
     * Shared instance that getInstance creates on its first call and returns on every later call.
     */
    private static MenuUtils utils;

    public static MenuUtils getInstance() {
        if (utils == null)
            synchronized (MenuUtils.class) {
                utils = new MenuUtils();
            }
        return utils;
    }

    /**
     * Collects each installed app that is neither flagged as a system app nor this app's own
     * package, and marks it selected when DBUtils has it stored as selected. It then posts the
     * whole list in one InstalledAppEvent. The work runs on an executor task, so the method
     * returns before the list exists. If the package manager returns null, nothing is posted.
     */
    public void installedAppList(Context context) {
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Flags 0 asks for the basic ApplicationInfo of each package, with no extra
                // metadata.
                List<ApplicationInfo> appInfos = context
                        .getPackageManager().getInstalledApplications(0);
                if (appInfos != null) {
                    List<InstalledApp> list = new ArrayList<InstalledApp>();
                    for (ApplicationInfo appInfo : appInfos) {
                        // System apps are skipped before loadLabel, so their labels are never
                        // loaded.
                        if (isSysApp(appInfo))
                            continue;
                        String name = appInfo.loadLabel(
                                context.getPackageManager()).toString();
                        String pkg_name = appInfo.packageName;
                        // Excludes this app itself, so the panel never lists an entry that
                        // launches itself.
                        if (pkg_name.equals(context.getPackageName()))
                            continue;
                        InstalledApp app = new InstalledApp(pkg_name, name);
                        // Selection is looked up in DBUtils by package name, so a package stored
                        // as selected comes back checked after every rescan.
                        app.setSelected(DBUtils.getInstance()
                                .isInstalledAppSelected(pkg_name));
                        list.add(app);
                    }
                    // One event carries the complete list, posted only after the loop has
                    // finished.
                    EventBus.getDefault().post(new InstalledAppEvent(list));
                }
            }
        });
    }

    /**
     * Scans all installed applications for the one whose package name equals pkg_name, loads its
     * icon and posts it with the caller's position in an InstalledAppIconEvent, so the receiver
     * can match the icon to a list row. If no package matches, nothing is posted. Any exception is
     * printed and swallowed, so in that case the caller also receives no event.
     */
    public void getAppIcon(Context context, String pkg_name, int position) {
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<ApplicationInfo> appInfos = context
                            .getPackageManager().getInstalledApplications(0);
                    if (appInfos != null) {
                        for (ApplicationInfo appInfo : appInfos) {
                            if (appInfo.packageName.equals(pkg_name)) {
                                Drawable icon = appInfo.loadIcon(context
                                        .getPackageManager());
                                EventBus.getDefault()
                                        .post(new InstalledAppIconEvent(icon,
                                                position));
                                // Package names are unique, so the scan stops at the first match.
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does the same lookup as the EventBus variant but hands the icon and position straight to the
     * listener. The listener is called from inside the executor task, so a listener that touches
     * views must switch to the main thread itself. With a null listener the lookup still runs, but
     * no result is delivered.
     */
    public void getAppIcon(Context context, String pkg_name, int position,
                           OnInstalledAppIconListener listener) {
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<ApplicationInfo> appInfos = context
                            .getPackageManager().getInstalledApplications(0);
                    if (appInfos != null) {
                        for (ApplicationInfo appInfo : appInfos) {
                            if (appInfo.packageName.equals(pkg_name)) {
                                Drawable icon = appInfo.loadIcon(context
                                        .getPackageManager());
                                if (listener != null)
                                    listener.onInstalledAppIcon(icon, position);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean isSysApp(ApplicationInfo appInfo) {
        // Tests only the system bit of the flags. For example, flags 0x81 has FLAG_SYSTEM set, so
        // the app counts as a system app, while 0x80 does not and the app is kept.
        if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            return true;
        }
        return false;
    }

    /**
     * Builds the shortcut entries offered for selection, in display order. Their ids are 1 and 6
     * to 10, matching cases in shortcutMenuClick and getShortcutIcon. Each entry's selected flag
     * is read from DBUtils by id. For ids 6, 7 and 8 the entry is then passed straight back to
     * DBUtils.shortcutMenuSelect carrying the state just read.
     */
    public List<ShortcutMenu> shortcutMenuList() {
        List<ShortcutMenu> list = new ArrayList<ShortcutMenu>();
        ShortcutMenu ly = new ShortcutMenu(1, "蓝牙", R.mipmap.menu_ly);
        ly.setSelected(DBUtils.getInstance().isShortcutMenuSelected(1));
        list.add(ly);
        ShortcutMenu home = new ShortcutMenu(6, "Home键", R.mipmap.menu_home);
        home.setSelected(DBUtils.getInstance().isShortcutMenuSelected(6));
        DBUtils.getInstance().shortcutMenuSelect(home);
        list.add(home);
        ShortcutMenu rwj = new ShortcutMenu(7, "任务键", R.mipmap.menu_rwj);
        rwj.setSelected(DBUtils.getInstance().isShortcutMenuSelected(7));
        DBUtils.getInstance().shortcutMenuSelect(rwj);
        list.add(rwj);
        ShortcutMenu fh = new ShortcutMenu(8, "返回", R.mipmap.menu_fh);
        fh.setSelected(DBUtils.getInstance().isShortcutMenuSelected(8));
        DBUtils.getInstance().shortcutMenuSelect(fh);
        list.add(fh);
        ShortcutMenu xtsp = new ShortcutMenu(9, "系统锁屏", R.mipmap.menu_xtsp);
        xtsp.setSelected(DBUtils.getInstance().isShortcutMenuSelected(9));
        list.add(xtsp);
        ShortcutMenu qyjp = new ShortcutMenu(10, "系统截屏", R.mipmap.menu_qyjp);
        qyjp.setSelected(DBUtils.getInstance().isShortcutMenuSelected(10));
        list.add(qyjp);
        return list;
    }

    /**
     * Writes ids 6 to 10 to DBUtils as selected, giving a default set of panel buttons. Id 1 is
     * left as it is stored.
     */
    public void initMenu() {
        Log.d("menu_utils", "initMenu");
        ShortcutMenu home = new ShortcutMenu(6, "Home键", R.mipmap.menu_home);
        home.setSelected(true);
        DBUtils.getInstance().shortcutMenuSelect(home);
        ShortcutMenu rwj = new ShortcutMenu(7, "任务键", R.mipmap.menu_rwj);
        rwj.setSelected(true);
        DBUtils.getInstance().shortcutMenuSelect(rwj);
        ShortcutMenu fh = new ShortcutMenu(8, "返回", R.mipmap.menu_fh);
        fh.setSelected(true);
        DBUtils.getInstance().shortcutMenuSelect(fh);
        ShortcutMenu xtsp = new ShortcutMenu(9, "系统锁屏", R.mipmap.menu_xtsp);
        xtsp.setSelected(true);
        DBUtils.getInstance().shortcutMenuSelect(xtsp);
        ShortcutMenu qyjp = new ShortcutMenu(10, "区域截屏", R.mipmap.menu_qyjp);
        qyjp.setSelected(true);
        DBUtils.getInstance().shortcutMenuSelect(qyjp);
    }

    /**
     * Builds the fast-entrance items with ids 1 to 4, which match cases in fastEntranceClick and
     * getFastEntranceIcon. Each item's selected state is read from DBUtils and then passed back to
     * fastEntranceSelect. Ids 5 to 7 have click and icon cases but are not offered in this list.
     */
    public List<FastEntrance> fastEntranceList() {
        List<FastEntrance> list = new ArrayList<FastEntrance>();
        FastEntrance zfbsys = new FastEntrance(1, "支付宝扫一扫",
                R.mipmap.menu_zfbsys);
        zfbsys.setSelected(DBUtils.getInstance().isFastEntranceSelected(1));
        DBUtils.getInstance().fastEntranceSelect(zfbsys);
        list.add(zfbsys);
        FastEntrance zfbfk = new FastEntrance(2, "支付宝付款", R.mipmap.menu_zfbfk);
        zfbfk.setSelected(DBUtils.getInstance().isFastEntranceSelected(2));
        DBUtils.getInstance().fastEntranceSelect(zfbfk);
        list.add(zfbfk);
        FastEntrance zfbccm = new FastEntrance(3, "支付宝乘车码",
                R.mipmap.menu_zfbccm);
        zfbccm.setSelected(DBUtils.getInstance().isFastEntranceSelected(3));
        DBUtils.getInstance().fastEntranceSelect(zfbccm);
        list.add(zfbccm);
        FastEntrance wxsys = new FastEntrance(4, "微信扫一扫",
                R.mipmap.menu_wxsys);
        wxsys.setSelected(DBUtils.getInstance().isFastEntranceSelected(4));
        DBUtils.getInstance().fastEntranceSelect(wxsys);
        list.add(wxsys);
        return list;
    }

    /**
     * Closes the panel first, then starts the package's launch activity. getLaunchIntentForPackage
     * returns null when the package is absent or has no launcher entry, and in that case a toast
     * is shown instead.
     */
    public void launchApp(PanelActivity context, String pkg_name) {
        EventBus.getDefault().post(new FinishPanelEvent());
        Intent it = context.getPackageManager().getLaunchIntentForPackage(
                pkg_name);
        if (it != null) {
            context.startActivity(it);
        } else {
            MyToast.show(context, "应用未安装");
        }
    }

    /**
     * Runs the action for a shortcut id. Ids 6 to 10 close the panel and then need both the
     * accessibility permission and the running service, because the action is carried out by
     * whatever receives MyAccessibilityServiceEvent. If either check fails, the permission screen
     * opens instead. Ids 2 to 5 and unknown ids do nothing.
     */
    public void shortcutMenuClick(PanelActivity context, int menu_id) {
        Intent intent = null;
        switch (menu_id) {
            case 1:
                // Bluetooth does not close the panel. With the permission it posts BlueToothEvent;
                // without it, it opens the permission screen with a message extra.
                if (PermissionUtils.getInstance().hasBlueToothPermission(context))
                    EventBus.getDefault().post(new BlueToothEvent());
                else {
                    intent = new Intent(context, PermissionSettingActivity.class);
                    intent.putExtra("notify_message", "请先开启蓝牙权限");
                    context.startActivity(intent);
                }
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                // The panel closes before the check, so it closes even when the permission screen
                // opens next.
                EventBus.getDefault().post(new FinishPanelEvent());
                if (PermissionUtils.getInstance().checkAccessibility(context)
                        && PermissionUtils.getInstance()
                        .myAccessibilityServiceIsRunning(context)) {
                    // The menu IDs map to global actions: 6 home, 7 recents, 8 back, 9 lock screen,
                    // 10 screenshot. The action codes are not the same as the menu IDs.
                    EventBus.getDefault().post(new MyAccessibilityServiceEvent(AccessibilityService.GLOBAL_ACTION_HOME));
                } else {
                    intent = new Intent(context, PermissionSettingActivity.class);
                    intent.putExtra("notify_message", "请先开启辅助服务");
                    context.startActivity(intent);
                }
                break;
            case 7:
                EventBus.getDefault().post(new FinishPanelEvent());
                if (PermissionUtils.getInstance().checkAccessibility(context)
                        && PermissionUtils.getInstance()
                        .myAccessibilityServiceIsRunning(context)) {
                    EventBus.getDefault().post(new MyAccessibilityServiceEvent(AccessibilityService.GLOBAL_ACTION_RECENTS));
                } else {
                    intent = new Intent(context, PermissionSettingActivity.class);
                    intent.putExtra("notify_message", "请先开启辅助服务");
                    context.startActivity(intent);
                }
                break;
            case 8:
                EventBus.getDefault().post(new FinishPanelEvent());
                if (PermissionUtils.getInstance().checkAccessibility(context)
                        && PermissionUtils.getInstance()
                        .myAccessibilityServiceIsRunning(context)) {
                    EventBus.getDefault().post(new MyAccessibilityServiceEvent(AccessibilityService.GLOBAL_ACTION_BACK));
                } else {
                    intent = new Intent(context, PermissionSettingActivity.class);
                    intent.putExtra("notify_message", "请先开启辅助服务");
                    context.startActivity(intent);
                }
                break;
            case 9:
                EventBus.getDefault().post(new FinishPanelEvent());
                if (PermissionUtils.getInstance().checkAccessibility(context)
                        && PermissionUtils.getInstance()
                        .myAccessibilityServiceIsRunning(context)) {
                    EventBus.getDefault().post(new MyAccessibilityServiceEvent(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN));
                } else {
                    intent = new Intent(context, PermissionSettingActivity.class);
                    intent.putExtra("notify_message", "请先开启辅助服务");
                    context.startActivity(intent);
                }
                break;
            case 10:
                EventBus.getDefault().post(new FinishPanelEvent());
                if (PermissionUtils.getInstance().checkAccessibility(context)
                        && PermissionUtils.getInstance()
                        .myAccessibilityServiceIsRunning(context)) {
                    // Before the screenshot action is posted, the ball is switched by
                    // transparentBall and ScreenShotUtils registers its MediaStore observer. The
                    // observer is given the application context, which outlives the panel
                    // activity.
                    BallView.getView().transparentBall();
                    ScreenShotUtils.getInstance().registerMediaStoreObserver(context.getApplicationContext());
                    EventBus.getDefault().post(new MyAccessibilityServiceEvent(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT));
                } else {
                    intent = new Intent(context, PermissionSettingActivity.class);
                    intent.putExtra("notify_message", "请先开启辅助服务");
                    context.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Opens a quick action by fast-entrance id. Ids 1 to 3 view custom-scheme URIs, with id 2
     * going to alipayShouKuanMa. Ids 4 and 5 start the com.tencent.mm package, and id 7 starts
     * com.tencent.mobileqq. Id 6 and unknown ids do nothing. FinishPanelEvent is posted once the
     * switch completes, whichever case ran.
     */
    public void fastEntranceClick(PanelActivity context, int fast_id) {
        switch (fast_id) {
            case 1:
                Log.d("fast_entrance", "支付宝扫一扫");
                alipayScan(context);
                break;
            case 2:
                Log.d("fast_entrance", "支付宝付款");
                alipayShouKuanMa(context);
                break;
            case 3:
                alipayChengCheMa(context);
                break;
            case 4:
                Log.d("fast_entrance", "微信扫一扫");
                wxScan(context);
                break;
            case 5:
                wxFuKuanMa(context);
                break;
            case 6:
                break;
            case 7:
                qqScan(context);
                break;
        }
        EventBus.getDefault().post(new FinishPanelEvent());
    }

    /**
     * Starts the package's launcher activity by explicit component, with a boolean extra for the
     * receiving activity. NEW_TASK is needed because the method accepts any Context, not only an
     * activity. CLEAR_TOP brings an existing instance of that activity to the top instead of
     * stacking another.
     */
    private void wxScan(Context context) {
        if (isWeChatInstalled(context)) {
            Intent it = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            it.setComponent(comp);
            it.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.setAction(Intent.ACTION_VIEW);
            context.startActivity(it);
        } else {
            Log.d("menu_utils", "wx 未安装");
            MyToast.show(context, "应用未安装");
        }
    }

    /**
     * Opens a custom-scheme URI through ACTION_VIEW, and the system resolves it to whichever
     * activity handles that scheme. When the package is missing, a toast is shown instead of
     * calling startActivity.
     */
    private void alipayScan(Context context) {
        if (isAliPayInstalled(context)) {
            Uri alipayUri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            Intent intent = new Intent(Intent.ACTION_VIEW, alipayUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Log.d("menu_utils", "alipay 未安装");
            MyToast.show(context, "应用未安装");
        }
    }

    /**
     * Same check-then-view pattern as alipayScan, with its own saId value.
     */
    private void alipayFuKuanMa(Context context) {
        if (isAliPayInstalled(context)) {
            Uri alipayUri = Uri.parse("alipayqr://platformapi/startapp?saId=20000056");
            Intent intent = new Intent(Intent.ACTION_VIEW, alipayUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Log.d("menu_utils", "alipay 未安装");
            MyToast.show(context, "应用未安装");
        }
    }

    /**
     * Same pattern as alipayScan with a different saId. fastEntranceClick uses it for id 2.
     */
    private void alipayShouKuanMa(Context context) {
        if (isAliPayInstalled(context)) {
            Uri alipayUri = Uri.parse("alipayqr://platformapi/startapp?saId=20000123");
            Intent intent = new Intent(Intent.ACTION_VIEW, alipayUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Log.d("menu_utils", "alipay 未安装");
            MyToast.show(context, "应用未安装");
        }
    }

    /**
     * Same pattern as alipayScan, used by fastEntranceClick for id 3.
     */
    private void alipayChengCheMa(Context context) {
        if (isAliPayInstalled(context)) {
            Uri alipayUri = Uri.parse("alipayqr://platformapi/startapp?saId=200011235");
            Intent intent = new Intent(Intent.ACTION_VIEW, alipayUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Log.d("menu_utils", "alipay 未安装");
            MyToast.show(context, "应用未安装");
        }
    }

    /**
     * Starts from the package's own launch intent, which already targets its launcher component.
     * It then replaces the action, adds the default category and sets a custom-scheme URI as data.
     */
    private void wxFuKuanMa(Context context) {
        if (isWeChatInstalled(context)) {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("weixin://wxpay/bizpayurl?pr=xxx"));
            context.startActivity(intent);
        } else {
            Log.d("menu_utils", "wx 未安装");
            MyToast.show(context, "应用未安装");
        }
    }

    /**
     * Starts the package's splash activity by explicit component. NEW_TASK is set because the
     * Context may not be an activity.
     */
    public void qqScan(Context context) {
        if (isQQInstalled(context)) {
            Intent it = new Intent();
            it.setComponent(new ComponentName("com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.SplashActivity"));
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } else {
            Log.d("menu_utils", "QQ 未安装");
            MyToast.show(context, "应用未安装");
        }
    }

    /**
     * Reports whether the package is installed. getPackageInfo throws NameNotFoundException for an
     * unknown package, which leaves info null and yields false. On newer Android versions the
     * answer also depends on package visibility, so a package hidden from this app also reports
     * false.
     */
    private boolean isWeChatInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo("com.tencent.mm",
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (info != null);
    }

    /**
     * Same check as isWeChatInstalled, against a different package name.
     */
    private boolean isAliPayInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo("com.eg.android.AlipayGphone",
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (info != null);
    }

    /**
     * Same check as isWeChatInstalled, against a different package name.
     */
    private boolean isQQInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo("com.tencent.mobileqq",
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (info != null);
    }

    /**
     * Maps a fast-entrance id to its drawable. Ids outside 1 to 7 return 0, which is never a valid
     * resource id, so callers can test for it.
     */
    public int getFastEntranceIcon(int id) {
        int icon = 0;
        switch (id) {
            case 1:
                icon = R.mipmap.menu_zfbsys;
                break;
            case 2:
                icon = R.mipmap.menu_zfbfk;
                break;
            case 3:
                icon = R.mipmap.menu_zfbccm;
                break;
            case 4:
                icon = R.mipmap.menu_wxsys;
                break;
            case 5:
                icon = R.mipmap.menu_wxfk;
                break;
            case 6:
                icon = R.mipmap.menu_wxqsk;
                break;
            case 7:
                icon = R.mipmap.menu_qqsys;
                break;
        }
        return icon;
    }

    /**
     * Maps shortcut ids 1 to 10 to drawables, including ids 2 to 5 that shortcutMenuList does not
     * offer. Any other id returns 0.
     */
    public int getShortcutIcon(int id) {
        int icon = 0;
        switch (id) {
            case 1:
                icon = R.mipmap.menu_ly;
                break;
            case 2:
                icon = R.mipmap.menu_sjll;
                break;
            case 3:
                icon = R.mipmap.menu_jy;
                break;
            case 4:
                icon = R.mipmap.menu_pmxz;
                break;
            case 5:
                icon = R.mipmap.menu_zdld;
                break;
            case 6:
                icon = R.mipmap.menu_home;
                break;
            case 7:
                icon = R.mipmap.menu_rwj;
                break;
            case 8:
                icon = R.mipmap.menu_fh;
                break;
            case 9:
                icon = R.mipmap.menu_xtsp;
                break;
            case 10:
                icon = R.mipmap.menu_qyjp;
                break;
        }
        return icon;
    }

}
