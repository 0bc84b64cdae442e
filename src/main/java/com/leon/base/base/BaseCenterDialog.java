/*
 * Base dialog centered on screen with a transparent window background. onCreate sets the subclass
 * layout, then gravity and background, then calls init for subclass setup.
 */
package com.leon.base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.leon.base.R;

/**
 * 屏幕中间的弹窗，大小由布局决定，透明窗口背景
 */
public class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(Context context) {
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

    /**
     * No width or height is set here, unlike the bottom and right variants.
     */
    private void initParams() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    protected void init() {

    }
}
