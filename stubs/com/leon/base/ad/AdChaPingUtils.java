// Plain stand-in for the ad SDK's interstitial ad: shows no ad; a listener hears onAdError.
package com.leon.base.ad;

import android.app.Activity;

import com.leon.base.listener.OnAdChaPingListener;

public class AdChaPingUtils {

    private static AdChaPingUtils utils;

    public static AdChaPingUtils getInstance() {
        if (utils == null)
            utils = new AdChaPingUtils();
        return utils;
    }

    public void showAD(Activity activity, String adId) {
    }

    public void showAD(Activity activity, String adId, OnAdChaPingListener listener) {
        listener.onAdError();
    }
}
