package com.leon.base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.leon.base.R;

/**
 * 屏幕中间的确认类弹窗：点外面不关闭，只能点按钮
 */
public class BaseCenter2Dialog extends Dialog {

    public BaseCenter2Dialog(Context context) {
        super(context, R.style.dialog);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 子类返回布局 id
     */
    protected int getViewId() {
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
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    protected void init() {

    }
}
