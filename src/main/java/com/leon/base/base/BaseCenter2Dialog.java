/*
 * Centered dialog variant that taps outside no longer dismiss, though the back key still can.
 */
package com.leon.base.base;

import android.content.Context;

/**
 * 屏幕中间的确认类弹窗：点外面不关闭，只能点按钮
 */
public class BaseCenter2Dialog extends BaseCenterDialog {

    public BaseCenter2Dialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }
}
