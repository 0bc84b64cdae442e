/*
 * Callback reporting the index of the panel colour that was picked.
 */
package com.bribevex.jrzfxf.listener;

/**
 * 面板颜色修改
 */

public interface OnPanelColorListener {

    void onPanelColorIndex(int index);

}
