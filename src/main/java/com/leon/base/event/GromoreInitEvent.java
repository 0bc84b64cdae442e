/*
 * Carries whether ad SDK setup succeeded; BaseApp.initGromore posts it with false.
 */
package com.leon.base.event;

/**
 * 广告SDK初始化完成
 */
public class GromoreInitEvent {

    private boolean isInitSuccess;

    public GromoreInitEvent(boolean isInitSuccess) {
        this.isInitSuccess = isInitSuccess;
    }

    public boolean isInitSuccess() {
        return isInitSuccess;
    }
}
