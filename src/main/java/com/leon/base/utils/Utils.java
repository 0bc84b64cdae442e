/*
 * Gathers app details from the package manager and storage: version name, manifest channel, a
 * browser jump to the record-filing site, and a screenshot folder path. Package lookups catch
 * NameNotFoundException, print it and fall back to an empty version or a null channel.
 */
package com.leon.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 版本、渠道、备案跳转、截图目录
 */
public class Utils {

    private static Utils utils;

    public static Utils getInstance() {
        if (utils == null)
            synchronized (Utils.class) {
                utils = new Utils();
            }
        return utils;
    }

    /**
     * 版本名
     */
    public String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 渠道名：清单 meta-data CHANNEL，没有为 null
     */
    public String getChannelName(Context context) {
        try {
            // GET_META_DATA is required, because without it metaData is left null and no channel
            // could be read.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 打开工信部备案查询网站
     */
    public void beiAnHaoJump(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/"));
        // NEW_TASK lets a non-activity context start the browser.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 截图保存目录，以分隔符结尾
     */
    public String getScreenShotPath(Context context) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly, e.g. the path plus
        // "1.png".
        return dir.getAbsolutePath() + File.separator;
    }
}
