/*
 * Application subclass that exposes itself through a static field, can log changes in network
 * connectivity, and reports the outcome of ad SDK setup through EventBus.
 */
package com.leon.base.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.leon.base.event.GromoreInitEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用基类：静态实例、网络状态监听、广告SDK初始化入口
 */
public class BaseApp extends Application {

    /**
     * Set in onCreate, so it is null until the application object has been created.
     */
    public static BaseApp app;
    private BroadcastReceiver networkReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * 注册网络状态监听（只注册一次）
     */
    public void registerNetworkReceiver() {
        // A second call finds the receiver already set and returns, so at most one receiver is
        // registered.
        if (networkReceiver != null)
            return;
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // With no active network this is null, and the log shows false.
                NetworkInfo info = cm.getActiveNetworkInfo();
                Log.d("base_app", "网络连接 " + (info != null && info.isConnected()));
            }
        };
        // Registered on the application, so it lives as long as the process rather than a single
        // page.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * 广告SDK（Gromore）是外部服务，本工程不重建：这里是替身，不启动任何SDK，
     * 直接发出初始化未成功的事件，开屏流程照常往下走
     */
    public void initGromore(Application application, String appName) {
        // The event carries false and is posted right away on the calling thread.
        EventBus.getDefault().post(new GromoreInitEvent(false));
    }
}
