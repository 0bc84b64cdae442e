package com.bribevex.jrzfxf.listener;

/**
 * 球列表 中级效果（Normal）
 */

public interface OnBallStyleNormalListener {

    /**
     * style is the group (STYLE_NORMAL); index picks the chosen normal style.
     */
    void onBallStyleNormalSelected(int style, int index);

}
