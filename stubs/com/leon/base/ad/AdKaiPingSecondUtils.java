// Plain stand-in for the ad SDK's second splash ad: shows no ad, reports it closed at once.
package com.leon.base.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.leon.base.listener.OnAdKaiPingSecondListener;

public class AdKaiPingSecondUtils {

    private final OnAdKaiPingSecondListener listener;

    private AdKaiPingSecondUtils(OnAdKaiPingSecondListener listener) {
        this.listener = listener;
    }

    public static AdKaiPingSecondUtils getInstance(OnAdKaiPingSecondListener listener) {
        return new AdKaiPingSecondUtils(listener);
    }

    public void showAd(Activity activity, String adId, FrameLayout ad_layout) {
        listener.onAdClose();
    }
}
