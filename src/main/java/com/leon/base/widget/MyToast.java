/*
 * Shows a short, centred toast whose view is inflated from the library's own layout, with the
 * message set on its toast_tv text view; each call builds and shows a new toast.
 */
package com.leon.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.base.R;

/**
 * 自定义样式的短提示
 */
public class MyToast {

    public static void show(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_my_toast, null);
        TextView toast_tv = view.findViewById(R.id.toast_tv);
        toast_tv.setText(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
