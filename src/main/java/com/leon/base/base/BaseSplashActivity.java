/*
 * Runs the startup chain of the splash screen. Each step starts a request and waits for an
 * EventBus event, in this order: app interface, OAID, VPN, ad config, Gromore init, then a splash
 * ad and/or a second ad, then the guide config, and last either GuideActivity or goHome.
 * splashInit must be called first; it stores the Application, ad container and app name that later
 * steps read, and it sends the first request. goHome is empty here, so a subclass overrides it to
 * open its home screen. Most branches that skip a step end in goHome.
 */
package com.leon.base.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.leon.base.activity.GuideActivity;
import com.leon.base.ad.AdKaiPingSecondUtils;
import com.leon.base.ad.AdKaiPingUtils;
import com.leon.base.event.GromoreInitEvent;
import com.leon.base.event.GuideEvent;
import com.leon.base.event.SplashAdCloseEvent;
import com.leon.base.event.SplashAdConfigEvent;
import com.leon.base.event.SplashAppInterfaceEvent;
import com.leon.base.event.SplashOaidEvent;
import com.leon.base.event.SplashVpnEvent;
import com.leon.base.listener.OnAdKaiPingSecondListener;
import com.leon.base.listener.OnDownLoadGuideImagesListener;
import com.leon.base.model.Guide;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.DownLoadUtils;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseSplashActivity extends BaseActivity {

    private Application app;
    private FrameLayout ad_layout;
    private String appName;
    /**
     * These flags mark steps of the chain. Each is set the first time its event arrives and is
     * never reset, so a repeated post of the same event is ignored and each step runs at most once
     * per activity instance. guideEvent has no such flag.
     */
    private boolean isAppInterface;
    private boolean isOaid;
    private boolean isVpn;
    private boolean isAdConfig;
    private boolean isAdClose;
    private boolean isGromore;
    private final String TAG = "splash_aty";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means the subscriber methods already receive any event
        // posted while the base class or a subclass sets up.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        BaseApp.app.registerNetworkReceiver();
        // This flag stays false while the splash is alive; onDestroy sets it back to true.
        SPUtils.getInstance(this).setSplashFinish(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SPUtils.getInstance(this).setSplashFinish(true);
    }

    /**
     * 开屏初始化
     */
    protected void splashInit(Application app, FrameLayout ad_layout, String appName) {
        // These three fields are read by later handlers: app and appName by initGromore, and
        // ad_layout by both ad calls. A subclass must call splashInit before the chain starts, or
        // those handlers get null.
        this.app = app;
        this.ad_layout = ad_layout;
        this.appName = appName;

        // This request starts the chain; its completion is handled in splashAppInterfaceEvent as
        // step 1.
        HttpUtils.getInstance().appInterface(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAppInterfaceEvent(SplashAppInterfaceEvent event) {
        if (isAppInterface == false) {
            isAppInterface = true;
            Log.e(TAG, "***************************** 1.SplashAppInterfaceEvent *****************************");

            // 应用初始化
            AppUtils.getInstance().init(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashOaidEvent(SplashOaidEvent event) {
        if (isOaid == false) {
            isOaid = true;
            Log.e(TAG, "***************************** 2.SplashOaidEvent *****************************");

            // 请求代理
            AppUtils.getInstance().shuangDianVpn(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashVpnEvent(SplashVpnEvent event) {
        if (isVpn == false) {
            isVpn = true;
            Log.e(TAG, "***************************** 3.SplashVpnEvent *****************************");

            // 请求广告配置
            AppUtils.getInstance().adConfig(this);
        }
    }

    /*********************************************************************
     ********************** 初始化SDK *****************************
     *********************************************************************/

    /**
     * 广告配置获取完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAdConfigEvent(SplashAdConfigEvent event) {
        if (isAdConfig == false) {

            isAdConfig = true;

            Log.e(TAG, "***************************** 4.SplashAdConfigEvent ***************************** " +
                    "adSDKInit " + SPUtils.getInstance(this).getAdSDKInit() + " , " +
                    "gromoreAppId is empty " + TextUtils.isEmpty(SPUtils.getInstance(this).getGromoreAppId()));

            // 当前渠道
            Log.d(TAG, "当前渠道 " + Utils.getInstance().getChannelName(this) + " , 是否初始化穿山甲SDK " + SPUtils.getInstance(this).getAdSDKInit());

            // 初始化或加载穿山甲SDK
            if (SPUtils.getInstance(this).getAdSDKInit()) {
                // When the SDK is initialised, the flow goes on in gromoreInitEvent. Otherwise the
                // app goes straight home, and no ad or guide page is shown.
                BaseApp.app.initGromore(app, appName);
            } else {
                Log.e(TAG, "----> goHome");
                goHome();
            }
        }
    }

    /**
     * Gromore初始化完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gromoreInitEvent(GromoreInitEvent event) {
        if (isGromore == false) {
            isGromore = true;
            // isInitSuccess is only logged here. The branch below runs the same way whether the
            // init succeeded or failed.
            Log.e(TAG, "***************************** 5.GromoreInitEvent *****************************" + event.isInitSuccess()  );

            // The stored ad switches are checked in order: the splash ad first, then the second
            // ad, then home. When both are on, only the splash ad starts here, and the second ad
            // follows in splashAdCloseEvent.
            if (SPUtils.getInstance(this).getSplashAdShow()) {// 开屏广告
                Log.d(TAG, "开屏广告");
                AdKaiPingUtils.getInstance().showAd(this, SPUtils.getInstance(this).getSplashAdId(), ad_layout);
            } else if (SPUtils.getInstance(this).getSplashSecondAdShow()) {// 静默广告
                Log.e(TAG, "***************************** 7.AdKaiPingSecond ***************************** 1 " );

                // Only the second ad's close callback leads to pageJump and the guide page check.
                AdKaiPingSecondUtils.getInstance(new OnAdKaiPingSecondListener() {
                    @Override
                    public void onAdClose() {
                        // 广告关闭
                        pageJump();
                    }
                }).showAd(this, SPUtils.getInstance(this).getSplashSecondAdId(), ad_layout);
            } else {
                goHome();
            }
        }
    }

    // 开屏广告关闭返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAdCloseEvent(SplashAdCloseEvent event) {
        if (isAdClose == false) {
            isAdClose = true;

            // The container is cleared so the second ad can reuse the same ad_layout.
            ad_layout.removeAllViews();

            Log.e(TAG, "***************************** 6.SplashAdCloseEvent *****************************" );

            // When no second ad is configured, this path goes straight to goHome and never checks
            // the guide page.
            if (SPUtils.getInstance(this).getSplashSecondAdShow()) {
                Log.e(TAG, "***************************** 7.AdKaiPingSecond ***************************** 2 " );

                AdKaiPingSecondUtils.getInstance(new OnAdKaiPingSecondListener() {
                    @Override
                    public void onAdClose() {
                        // 广告关闭
                        pageJump();
                    }
                }).showAd(this, SPUtils.getInstance(this).getSplashSecondAdId(), ad_layout);
            }else {
                goHome();
            }
        }
    }

    /**
     * 页面跳转事件
     */
    private void pageJump() {
        // The guide config is fetched only while getGuideIsShow is false. Its result comes back as
        // GuideEvent.
        Log.e(TAG, "***************************** 8.pageJump *****************************");

        // 请求引导页配置
        if (SPUtils.getInstance(this).getGuideIsShow() == false) {
            HttpUtils.getInstance().guideConfig(this);
        } else {
            goHome();
        }
    }

    /**
     * 请求引导页完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideEvent(GuideEvent event) {
        // guideList is stored before any check because downloadGuide reads it from the field. This
        // handler has no once-only flag.
        guideList = event.getList();
        Log.d(TAG, "引导页" + event.isSuccess());
        // 下载引导页图片
        if (SPUtils.getInstance(this).getGuideIsShow() == false && event.isSuccess()) {
            // The guide page is shown only when the flag is still false, the request succeeded and
            // the list has at least one entry. Every other case goes home.
            if (guideList != null && guideList.size() > 0) {
                downloadGuide();
            } else {
                goHome();
            }
        } else {
            goHome();
        }
    }



    /**********************************************************************
     *********************** 开始下载引导页图片 *****************************
     **********************************************************************/

    private List<Guide> guideList;

    // 下载引导页图片
    private void downloadGuide() {
        // Once all the guide images are downloaded, this opens GuideActivity with the same list
        // and finishes the splash.
        DownLoadUtils.getInstance().downLoadGuideImages(guideList, this, new OnDownLoadGuideImagesListener() {
            @Override
            public void onDownloadGuideComplete() {
                // The callback is posted to the main looper, so startActivity and finish run on
                // the UI thread whatever thread the download listener calls back on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(BaseSplashActivity.this, GuideActivity.class);
                        // The list goes to GuideActivity as a JSON string under the key
                        // guide_list.
                        intent.putExtra("guide_list", GsonUtil.objectToString(guideList));
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }


    /**********************************************************************
     ***************************** 跳转到首页 ******************************
     **********************************************************************/

    protected void goHome() {

    }



}
