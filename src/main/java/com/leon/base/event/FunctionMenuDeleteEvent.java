/*
 * Carries the result of deleting a function menu row, with its list position so the list can
 * update that entry.
 */
package com.leon.base.event;

/**
 * 功能菜单删除结果，position 为列表中的行
 */
public class FunctionMenuDeleteEvent {

    private boolean success;
    private int position;

    public FunctionMenuDeleteEvent(boolean success, int position) {
        this.success = success;
        this.position = position;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getPosition() {
        return position;
    }
}
