/*
 * Transparent screen hosting the quick panel. initDialogs builds one dialog chosen by the saved
 * panel position, and initViews registers for events and shows it. Dismissing the dialog finishes
 * the activity, as does a FinishPanelEvent, and a BlueToothEvent toggles the Bluetooth adapter.
 * onDestroy dismisses the dialog if it is open, unregisters, and destroys whichever typed dialog
 * was created.
 */
package com.bribevex.jrzfxf.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

import com.leon.base.base.BaseActivity;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.dialog.PanelBottomDialog;
import com.bribevex.jrzfxf.dialog.PanelCenterDialog;
import com.bribevex.jrzfxf.dialog.PanelRightDialog;
import com.bribevex.jrzfxf.event.BlueToothEvent;
import com.bribevex.jrzfxf.event.FinishPanelEvent;
import com.bribevex.jrzfxf.utils.PanelSettingSPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快捷面板：透明界面，按面板位置显示对应弹窗，弹窗关闭即结束
 */
public class PanelActivity extends BaseActivity {

    private PanelRightDialog rightDialog;
    private PanelCenterDialog centerDialog;
    private PanelBottomDialog bottomDialog;
    private Dialog dialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_panel;
    }

    @Override
    protected void initDialogs() {
        // Any value other than centre or bottom falls through to the right-side dialog.
        switch (PanelSettingSPUtils.getInstance().getPanelPosition()) {
            case PanelSettingSPUtils.POSITION_CENTER:
                // dialog is used for showing and dismissing; the typed field keeps the same object
                // for destroy in onDestroy.
                dialog = centerDialog = new PanelCenterDialog(this, this);
                break;
            case PanelSettingSPUtils.POSITION_BOTTOM:
                dialog = bottomDialog = new PanelBottomDialog(this, this);
                break;
            default:
                dialog = rightDialog = new PanelRightDialog(this, this);
                break;
        }
        // Closing the panel by any means ends the activity, so the transparent screen does not
        // remain after the panel is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishPanelEvent(FinishPanelEvent event) {
        finish();
    }

    /**
     * 蓝牙开关：开则关，关则开
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blueToothEvent(BlueToothEvent event) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Devices without Bluetooth have no default adapter, and the event is then ignored.
        if (adapter == null)
            return;
        if (adapter.isEnabled())
            adapter.disable();
        else
            adapter.enable();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the dialog's window is not left attached when the activity goes away.
        if (dialog.isShowing())
            dialog.dismiss();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (rightDialog != null)
            rightDialog.destroy();
        if (centerDialog != null)
            centerDialog.destroy();
        if (bottomDialog != null)
            bottomDialog.destroy();
    }
}
