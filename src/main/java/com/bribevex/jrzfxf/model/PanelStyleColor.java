/*
 * Mutable item pairing a colour index with an icon id and a selection flag. The constructor sets
 * only the index and icon, so selected starts false. Callers must mark the chosen entry through
 * setSelected and clear the others themselves.
 */
package com.bribevex.jrzfxf.model;

/**
 * 面板样式颜色
 */

public class PanelStyleColor {

    private int index;
    private int icon_id;
    private boolean selected;


    public PanelStyleColor(int index, int icon_id) {
        this.index = index;
        this.icon_id = icon_id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
