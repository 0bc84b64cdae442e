// Plain stand-in for the ad SDK's splash ad: shows no ad, reports it closed at once.
package com.leon.base.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.leon.base.event.SplashAdCloseEvent;

import org.greenrobot.eventbus.EventBus;

public class AdKaiPingUtils {

    private static AdKaiPingUtils utils;

    public static AdKaiPingUtils getInstance() {
        if (utils == null)
            utils = new AdKaiPingUtils();
        return utils;
    }

    public void showAd(Activity activity, String adId, FrameLayout ad_layout) {
        EventBus.getDefault().post(new SplashAdCloseEvent());
    }
}
