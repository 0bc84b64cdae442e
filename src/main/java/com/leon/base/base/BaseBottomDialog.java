/*
 * Base dialog pinned to the bottom of the screen at full screen width. onCreate sets the subclass
 * layout, then sizes and places the window, then calls init for subclass setup.
 */
package com.leon.base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.leon.base.R;
import com.leon.base.utils.ScreenUtils;

/**
 * 屏幕底部、与屏幕同宽的弹窗，透明窗口背景
 */
public class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(Context context) {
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
        //设置宽度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the width is forced, in pixels from ScreenUtils; the height stays as the theme and
        // layout give it.
        lp.width = ScreenUtils.getInstance().getScreenWidth(getContext());
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    protected void init() {

    }
}
