/*
 * Mutable carrier for a dragged menu item; the sender fills it through the setters and subscribers
 * read the from and to positions.
 */
package com.bribevex.jrzfxf.event;

/**
 * 菜单拖动：从 fromPosition 移到 toPosition
 */
public class FunctionMenuMoveEvent {

    private int fromPosition;
    private int toPosition;

    public int getFromPosition() {
        return fromPosition;
    }

    public void setFromPosition(int fromPosition) {
        this.fromPosition = fromPosition;
    }

    public int getToPosition() {
        return toPosition;
    }

    public void setToPosition(int toPosition) {
        this.toPosition = toPosition;
    }
}
