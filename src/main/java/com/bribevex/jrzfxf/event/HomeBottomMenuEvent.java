/*
 * Immutable event carrying the tapped bottom-menu position to subscribers.
 */
package com.bribevex.jrzfxf.event;

/**
 * 首页底部菜单点击，position 0 首页，1 关于
 */
public class HomeBottomMenuEvent {

    private int position;

    public HomeBottomMenuEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
