/*
 * Carries the address of an agreement page, resolved against base_url, together with its title;
 * AppUtils posts it.
 */
package com.leon.base.event;

/**
 * 协议页面地址已取得
 */
public class ProxyEvent {

    private String url;
    private String title;

    public ProxyEvent(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
