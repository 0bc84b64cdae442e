/*
 * Busy dialog whose layout is set in the constructor, so it can be shown right after it is built;
 * the back key can still cancel it.
 */
package com.leon.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.leon.base.R;

/**
 * 请求中的加载框，点外面不消失
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
