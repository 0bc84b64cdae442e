/*
 * Result of the guide config request. HttpUtils posts success false with a null list on failure,
 * and an empty list still counts as success.
 */
package com.leon.base.event;

import com.leon.base.model.Guide;

import java.util.List;

/**
 * 引导页配置请求完成
 */
public class GuideEvent {

    private boolean success;
    private List<Guide> list;

    public GuideEvent(boolean success, List<Guide> list) {
        this.success = success;
        this.list = list;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<Guide> getList() {
        return list;
    }
}
