/*
 * Opens the store's detail page for this app, keyed by the running package name, through a lazily
 * created shared instance; when no installed app can handle the market link, a styled toast is
 * shown instead.
 */
package com.leon.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.leon.base.widget.MyToast;

/**
 * 跳转应用市场评分
 */
public class MarketUtils {

    private static MarketUtils tools;

    public static MarketUtils getTools() {
        if (tools == null)
            synchronized (MarketUtils.class) {
                tools = new MarketUtils();
            }
        return tools;
    }

    public void startMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK is required when the context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyToast.show(context, "未安装应用市场");
        }
    }
}
