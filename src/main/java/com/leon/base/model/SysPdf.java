/*
 * Help document or video entry parsed by Gson; HttpUtils rewrites url into a full address.
 */
package com.leon.base.model;

/**
 * 帮助文档 / 视频教程：名称与地址
 */
public class SysPdf {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
