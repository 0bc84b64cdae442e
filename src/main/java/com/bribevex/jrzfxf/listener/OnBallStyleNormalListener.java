package com.bribevex.jrzfxf.listener;

/**
 * 球列表 中级效果（Normal）
 */

public interface OnBallStyleNormalListener {

    /**
     * position is the adapter row; index picks the chosen normal style.
     */
    void onBallStyleNormalSelected(int position, int index);

}
