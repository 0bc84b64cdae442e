/*
 * Callback with a single method, fired when the second splash ad closes.
 */
package com.leon.base.listener;

/**
 * 第二个开屏广告关闭
 */
public interface OnAdKaiPingSecondListener {
    void onAdClose();
}
