/*
 * Checks whether the device maker reported by Build.MANUFACTURER is vivo, ignoring case.
 */
package com.bribevex.jrzfxf.utils;

import android.os.Build;

/**
 * 手机品牌判断
 */
public class BrandUtils {

    public static boolean isVIVO() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
