// Plain stand-in for the ad SDK's reward ad: shows no ad, closes unrewarded.
package com.leon.base.ad;

import android.app.Activity;

import com.leon.base.listener.OnIncentiveAdListener;

public class IncentiveAdUtils {

    private static IncentiveAdUtils utils;

    public static IncentiveAdUtils getInstance() {
        if (utils == null)
            utils = new IncentiveAdUtils();
        return utils;
    }

    public void incentiveAd(Activity activity, String adId, OnIncentiveAdListener listener) {
        listener.onIncentiveAdClose(false);
    }
}
