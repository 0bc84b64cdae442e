/*
 * Shows a centered dialog with a title, a description and two buttons. Cancel only dismisses;
 * confirm first calls onRequestPermission on the listener given to the constructor, then
 * dismisses. setData fills the two text views, so it needs the views that init binds through
 * ButterKnife.
 */
package com.bribevex.jrzfxf.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseCenter2Dialog;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.listener.OnPermissionNotifyListener;

public class PermissionNotifyDialog extends BaseCenter2Dialog {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.description_tv)
    TextView description_tv;

    /**
     * Called only from confirmClick, never from cancelClick.
     */
    private OnPermissionNotifyListener onPermissionNotifyListener;

    public PermissionNotifyDialog(Context context, OnPermissionNotifyListener onPermissionNotifyListener) {
        super(context);
        this.onPermissionNotifyListener = onPermissionNotifyListener;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
    }

    public void setData(String title, String description) {
        title_tv.setText(title);
        description_tv.setText(description);
    }

    @OnClick(R.id.cancel_tv)
    public void cancelClick() {
        dismiss();
    }

    @OnClick(R.id.confirm_tv)
    public void confirmClick() {
        // A null listener is allowed; confirm then behaves like cancel.
        if (onPermissionNotifyListener != null) {
            onPermissionNotifyListener.onRequestPermission();
        }
        dismiss();
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_permission_notify;
    }
}
