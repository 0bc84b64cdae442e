/*
 * Callback for an interstitial ad, with one method for when it closes and one for when it fails.
 */
package com.leon.base.listener;

/**
 * 插屏广告结果
 */
public interface OnAdChaPingListener {
    void onAdClose();

    void onAdError();
}
