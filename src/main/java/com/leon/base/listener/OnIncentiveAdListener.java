/*
 * Callback fired when a rewarded ad closes, with a flag saying whether the reward was earned.
 */
package com.leon.base.listener;

/**
 * 激励广告关闭，isCompleteReward 表示是否拿到奖励
 */
public interface OnIncentiveAdListener {
    void onIncentiveAdClose(boolean isCompleteReward);
}
