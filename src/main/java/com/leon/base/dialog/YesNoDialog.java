/*
 * A centred yes/no dialog. It reports cancel, or confirm together with an int stored through
 * setData, to an OnYesNoListener, and then dismisses itself.
 */
package com.leon.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.base.BaseCenter2Dialog;
import com.leon.base.listener.OnYesNoListener;

public class YesNoDialog extends BaseCenter2Dialog implements View.OnClickListener {

    private TextView title_tv;
    private TextView cancel_tv;
    private TextView confirm_tv;
    private OnYesNoListener onYesNoListener;
    /**
     * This value is handed to onConfirm. It stays 0 unless setData was called.
     */
    private int data;

    public YesNoDialog(Context context, OnYesNoListener onYesNoListener) {
        super(context);
        this.onYesNoListener = onYesNoListener;
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_yes_no;
    }

    @Override
    protected void init() {
        title_tv = findViewById(R.id.title_tv);
        cancel_tv = findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(this);
        confirm_tv = findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(this);
    }

    /**
     * This takes a String, so it is an overload of Dialog.setTitle. It writes to title_tv, not the
     * window title, and does nothing before the first show while title_tv is still null.
     */
    public void setTitle(String title) {
        if (title_tv != null) {
            title_tv.setText(title);
        }
    }

    /**
     * 设置附带数据
     * @param data 附带数据
     */
    public void setData(int data) {
        this.data = data;
    }

    /**
     * The listener is called before dismiss, and a null listener still lets both buttons close the
     * dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            if (onYesNoListener != null) {
                onYesNoListener.onCancel();
            }
            dismiss();
        } else if (id == R.id.confirm_tv) {
            if (onYesNoListener != null) {
                onYesNoListener.onConfirm(data);
            }
            dismiss();
        }
    }
}
