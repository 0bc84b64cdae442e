/*
 * Immutable event pairing a loaded app icon with its row position. Receivers such as the search
 * screen check the position against their own list before using it.
 */
package com.bribevex.jrzfxf.event;

import android.graphics.drawable.Drawable;

/**
 * 应用图标加载完成，position 为列表中的行
 */
public class InstalledAppIconEvent {

    private Drawable icon;
    private int position;

    public InstalledAppIconEvent(Drawable icon, int position) {
        this.icon = icon;
        this.position = position;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getPosition() {
        return position;
    }
}
