/*
 * Runs the early startup steps and the agreement page lookups, each ending in an EventBus event so
 * the splash flow can move on. The OAID and VPN steps post their events on the calling thread. The
 * ad config step fetches on the shared thread pool and posts from there, whether or not the
 * request worked. The VPN and ad config results go into SPUtils for later reads instead of
 * travelling in the events, and the four page methods only resolve an address and post it with a
 * title.
 */
package com.leon.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;
import android.util.Log;

import com.leon.base.event.ProxyEvent;
import com.leon.base.event.SplashAdConfigEvent;
import com.leon.base.event.SplashOaidEvent;
import com.leon.base.event.SplashVpnEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 应用初始化、代理检测、广告配置和协议页面地址
 */
public class AppUtils {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static AppUtils utils;
    private final String TAG = "app_log";

    public static AppUtils getInstance() {
        // Returns the shared instance, creating it when none exists yet.
        if (utils == null) {
            synchronized (AppUtils.class) {
                utils = new AppUtils();
            }
        }
        return utils;
    }

    /**
     * 应用初始化：获取 OAID。
     * 本机没有设备标识服务（OAID SDK），这里是替代实现：找不到 OAID，不存储，直接进入下一步。
     */
    public void init(Context context) {
        // The event is posted synchronously on the calling thread, before init returns.
        Log.d(TAG, "OAID 不可用");
        EventBus.getDefault().post(new SplashOaidEvent());
    }

    /**
     * 检测 VPN（网络能力）和系统代理（http.proxyHost），结果存入 SPUtils.setVpnHttp，开没开都发 SplashVpnEvent
     */
    public void shuangDianVpn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork returns null when there is no default network, and in that case no
        // capabilities are read.
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        // Either a VPN transport or a non-empty http.proxyHost property makes this true; for
        // example, plain Wi-Fi with no proxy property gives false.
        boolean isVpn = (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                || !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
        Log.d(TAG, "vpn " + isVpn);
        // Stored before the event is posted, so subscribers that read SPUtils see the new value.
        SPUtils.getInstance(context).setVpnHttp(isVpn);
        EventBus.getDefault().post(new SplashVpnEvent());
    }

    /**
     * 广告配置：各广告开关、id、次数和是否初始化广告 SDK，完成后发 SplashAdConfigEvent
     */
    public void adConfig(Context context) {
        // Using the application context keeps the background task from holding on to an activity.
        final Context ctx = context.getApplicationContext();
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // get throws when the reply code is not 200, and getJSONObject throws when
                    // data is missing or not an object; either case skips every write below.
                    JSONObject data = HttpUtils.getInstance().get(ctx, "api/ad_config").getJSONObject("data");
                    SPUtils sp = SPUtils.getInstance(ctx);
                    // The opt getters do not throw, so a missing key writes false, an empty string
                    // or 0, replacing any value saved earlier.
                    sp.setAdSDKInit(data.optBoolean("ad_sdk_init"));
                    sp.setSplashAdShow(data.optBoolean("splash_ad_show"));
                    sp.setSplashAdId(data.optString("splash_ad_id"));
                    sp.setSplashSecondAdShow(data.optBoolean("splash_second_ad_show"));
                    sp.setSplashSecondAdId(data.optString("splash_second_ad_id"));
                    sp.setHomeXinXiLiuAdShow(data.optBoolean("home_xin_xi_liu_ad_show"));
                    sp.setHomeXinXiLiuAdId(data.optString("home_xin_xi_liu_ad_id"));
                    sp.setSettingAndMenuXinXiLiuAdShow(data.optBoolean("setting_and_menu_xin_xi_liu_ad_show"));
                    sp.setSettingAndMenuXinXiLiuAdId(data.optString("setting_and_menu_xin_xi_liu_ad_id"));
                    sp.setSettingConfirmAdShow(data.optBoolean("setting_confirm_ad_show"));
                    sp.setSettingConfirmAdId(data.optString("setting_confirm_ad_id"));
                    sp.setPanelSettingChangeAdShow(data.optBoolean("panel_setting_change_ad_show"));
                    sp.setPanelSettingChangeAdId(data.optString("panel_setting_change_ad_id"));
                    sp.setPanelSettingChangeAdCount(data.optInt("panel_setting_change_ad_count"));
                    sp.setBallStyleChangeAdShow(data.optBoolean("ball_style_change_ad_show"));
                    sp.setBallStyleChangeAdId(data.optString("ball_style_change_ad_id"));
                    sp.setBallStyleChangeAdCount(data.optInt("ball_style_change_ad_count"));
                } catch (Exception e) {
                    // On failure, the settings saved by an earlier run stay as they were.
                    Log.e(TAG, "adConfig " + e);
                }
                // 失败也进入下一步
                EventBus.getDefault().post(new SplashAdConfigEvent());
            }
        });
    }

    /**
     * Each of these four methods posts a ProxyEvent synchronously, with a page path resolved
     * against base_url and a fixed Chinese title; nothing is fetched.
     */
    public void yongHuXieYi(Context context) {
        EventBus.getDefault().post(new ProxyEvent(HttpUtils.getInstance().url(context, "pages/yhxy.html"), "用户协议"));
    }

    public void yinSiZhengCe(Context context) {
        EventBus.getDefault().post(new ProxyEvent(HttpUtils.getInstance().url(context, "pages/yszc.html"), "隐私政策"));
    }

    public void sdkList(Context context) {
        EventBus.getDefault().post(new ProxyEvent(HttpUtils.getInstance().url(context, "pages/sdk_list.html"), "第三方SDK列表"));
    }

    public void gongXiangQingDan(Context context) {
        EventBus.getDefault().post(new ProxyEvent(HttpUtils.getInstance().url(context, "pages/gxqd.html"), "个人信息共享清单"));
    }
}
