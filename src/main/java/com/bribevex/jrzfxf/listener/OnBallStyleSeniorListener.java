package com.bribevex.jrzfxf.listener;

/**
 * 球列表 高级效果（Senior）
 */

public interface OnBallStyleSeniorListener {

    /**
     * style is the group (STYLE_SENIOR); index picks the chosen senior style.
     */
    void onBallStyleSeniorSelected(int style, int index);

}
