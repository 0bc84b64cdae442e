/*
 * Callback carrying the list position of the function menu to delete.
 */
package com.bribevex.jrzfxf.listener;

/**
 * 功能菜单删除
 */

public interface OnFunctionMenuDeleteListener {

    void onFunctionMenuDelete(int position);
}
