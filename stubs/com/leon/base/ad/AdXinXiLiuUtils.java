// Plain stand-in for the ad SDK's feed ad: shows no ad, the frame stays empty.
package com.leon.base.ad;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdXinXiLiuUtils {

    private static AdXinXiLiuUtils utils;

    public static AdXinXiLiuUtils getInstance() {
        if (utils == null)
            utils = new AdXinXiLiuUtils();
        return utils;
    }

    public void showAd(Activity activity, String adId, FrameLayout ad_layout) {
    }
}
