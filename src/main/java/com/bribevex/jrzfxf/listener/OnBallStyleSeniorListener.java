package com.bribevex.jrzfxf.listener;

/**
 * 球列表 高级效果（Senior）
 */

public interface OnBallStyleSeniorListener {

    /**
     * position is the adapter row; index picks the chosen senior style.
     */
    void onBallStyleSeniorSelected(int position, int index);

}
