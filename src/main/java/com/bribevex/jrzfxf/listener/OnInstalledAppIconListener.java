/*
 * Callback delivering one loaded icon with the list position it belongs to.
 */
package com.bribevex.jrzfxf.listener;

import android.graphics.drawable.Drawable;

public interface OnInstalledAppIconListener {

    void onInstalledAppIcon(Drawable icon, int position);

}
