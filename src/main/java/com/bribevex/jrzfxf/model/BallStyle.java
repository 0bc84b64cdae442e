/*
 * Floating-ball style option holding its style kind, index and drawable id, with a mutable
 * selected flag.
 */
package com.bribevex.jrzfxf.model;

/**
 * 悬浮球样式，style 0 普通 1 高级
 */
public class BallStyle {

    private int style;
    private int index;
    private int icon_id;
    /**
     * Not set by the constructor, so each instance starts unselected.
     */
    private boolean selected;

    public BallStyle(int style, int index, int icon_id) {
        this.style = style;
        this.index = index;
        this.icon_id = icon_id;
    }

    public int getStyle() {
        return style;
    }

    public int getIndex() {
        return index;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
