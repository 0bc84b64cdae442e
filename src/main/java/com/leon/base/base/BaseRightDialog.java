/*
 * Base dialog docked to the right edge at full screen height. onCreate sets the subclass layout,
 * then the window height and position, then calls init for subclass setup.
 */
package com.leon.base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.leon.base.R;

/**
 * 屏幕右侧、与屏幕同高的弹窗，透明窗口背景
 */
public class BaseRightDialog extends Dialog {

    public BaseRightDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * 子类返回布局 id
     */
    protected int getViewId() {
        // 0 is not a layout, so subclasses must override this, since onCreate passes it to
        // setContentView.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewId());
        initParams();
        init();
    }

    private void initParams() {
        //设置高度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the height is forced; the width follows the theme and layout.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.RIGHT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    protected void init() {

    }
}
