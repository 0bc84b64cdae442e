/*
 * Base activity whose onCreate runs setup in a fixed order for subclasses: layout first, then
 * dialogs, then views. It also has helpers for opening an activity by class and for switching the
 * color of the status bar text.
 */
package com.leon.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * 页面基类：onCreate 里先 setContentView(getViewId())，再 initDialogs()，最后 initViews()
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewId());
        // Dialogs are built before initViews, so view setup can already use them.
        initDialogs();
        initViews();
    }

    /**
     * 子类返回布局 id
     */
    protected int getViewId() {
        // 0 is not a layout, so every subclass must override this, because onCreate passes the
        // value straight to setContentView.
        return 0;
    }

    protected void initDialogs() {

    }

    protected void initViews() {

    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 状态栏文字颜色：true 深色，false 浅色
     */
    protected void setStatusBarFontColor(boolean isDark) {
        View decorView = getWindow().getDecorView();
        // The current flags are read first, so only the light-status-bar bit changes and the other
        // system UI flags stay as they were.
        int flags = decorView.getSystemUiVisibility();
        if (isDark) {
            // This flag asks for dark icons and text, which suits a light status bar background.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
