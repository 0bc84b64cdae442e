/*
 * A top-aligned dialog that shows a permission title and explanation. It can be closed by touching
 * outside it, and its text is filled through setPermission.
 */
package com.leon.base.dialog;

import android.content.Context;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.base.BaseTopDialog;

public class PermissionDialog extends BaseTopDialog {

    private TextView title_tv;
    private TextView content_tv;

    public PermissionDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_permission;
    }

    @Override
    protected void init() {
        // These views exist only after onCreate has run, which happens when the dialog is first
        // shown.
        title_tv = findViewById(R.id.title_tv);
        content_tv = findViewById(R.id.content_tv);

    }

    /**
     * 设置权限文字提示
     *
     * @param title   标题
     * @param content 内容
     */
    public void setPermission(String title, String content) {
        // Calls made before the first show find both views null and change nothing, so call this
        // after show.
        if (title_tv != null) {
            title_tv.setText(title);
        }
        if (content_tv != null) {
            content_tv.setText(content);
        }
    }
}
