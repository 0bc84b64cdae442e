// Plain stand-in for the ad SDK's feed ad: shows no ad, the frame stays empty.
package com.leon.base.ad;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdXinXiLiu2Utils {

    private static AdXinXiLiu2Utils utils;

    public static AdXinXiLiu2Utils getInstance() {
        if (utils == null)
            utils = new AdXinXiLiu2Utils();
        return utils;
    }

    public void showAd(Activity activity, String adId, FrameLayout ad_layout) {
    }
}
