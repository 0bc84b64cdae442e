/*
 * Base home activity that stays registered with EventBus from the end of onCreate until onDestroy.
 * It also holds an optional ad container that subclasses set.
 */
package com.leon.base.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页基类：页面存活期间注册在 EventBus 上
 */
public class BaseHomeActivity extends BaseActivity {

    /**
     * Null until setAdLayout is called.
     */
    protected FrameLayout ad_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus rejects registering a class with no @Subscribe method, so each subclass needs
        // at least one.
        super.onCreate(savedInstanceState);
        // 页面初始化完再注册，事件到来时列表已经就绪
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed page receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 首页广告容器
     */
    protected void setAdLayout(FrameLayout ad_layout) {
        this.ad_layout = ad_layout;
    }
}
