/*
 * A centred dialog with the dialog_ad_complaint layout; its close_tv text only dismisses it.
 */
package com.leon.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.base.BaseCenter2Dialog;

public class AdComplaintDialog extends BaseCenter2Dialog {

    public AdComplaintDialog(Context context) {
        super(context);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_ad_complaint;
    }

    @Override
    protected void init() {
        TextView close_tv = findViewById(R.id.close_tv);
        close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
