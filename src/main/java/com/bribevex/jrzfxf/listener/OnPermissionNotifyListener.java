/*
 * Callback for agreeing to a permission request; InstalledAppFragment answers it by loading the
 * app list.
 */
package com.bribevex.jrzfxf.listener;

/**
 * 权限申请
 */

public interface OnPermissionNotifyListener {

    void onRequestPermission();
}
