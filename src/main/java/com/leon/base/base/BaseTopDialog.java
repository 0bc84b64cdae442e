/*
 * A base dialog that shows a subclass's layout pinned to the top of the screen at full screen
 * width with a transparent background. A subclass supplies the layout through getViewId and looks
 * up its views in init.
 */
package com.leon.base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.leon.base.R;

public class BaseTopDialog extends Dialog {



    public BaseTopDialog(Context context) {
        super(context, R.style.dialog2);
    }

    /**
     * Returns 0 by default, so every subclass must override this with a real layout id.
     */
    protected int getViewId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init runs, so findViewById in a subclass's init finds the
        // views.
        setContentView(getViewId());
        initParams();
        init();
    }

    private void initParams() {
        //设置宽度
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window width is set to the display width in pixels, so the dialog spans the whole
        // screen.
        lp.width = getScreenWidth();
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.TOP);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    protected void init() {

    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }
}
