/*
 * Result of the help document request. The message is the server msg on success or a fixed failure
 * text otherwise, and the list is null on failure.
 */
package com.leon.base.event;

import com.leon.base.model.SysPdf;

import java.util.List;

/**
 * 帮助文档（PDF、视频）列表请求完成
 */
public class SysPdfEvent {

    private boolean success;
    private String message;
    private List<SysPdf> list;

    public SysPdfEvent(boolean success, String message, List<SysPdf> list) {
        this.success = success;
        this.message = message;
        this.list = list;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<SysPdf> getList() {
        return list;
    }
}
