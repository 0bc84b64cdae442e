/*
 * Stores the floating panel's position, color, size and alpha, plus one permission flag, in a
 * private SharedPreferences file behind a lazily created singleton. getInstance also opens the
 * preferences and their editor, so every getter and setter must be reached through it. Each setter
 * commits synchronously on the calling thread.
 */
package com.bribevex.jrzfxf.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bribevex.jrzfxf.App;

public class PanelSettingSPUtils {

    private static PanelSettingSPUtils utils;
    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    /**
     * Values stored under panel_position. getPanelPosition falls back to POSITION_RIGHT when
     * nothing has been saved.
     */
    public static final int POSITION_RIGHT = 1;
    public static final int POSITION_CENTER = 2;
    public static final int POSITION_BOTTOM = 3;

    public static PanelSettingSPUtils getInstance() {
        if (utils == null)
            synchronized (PanelSettingSPUtils.class) {
                utils = new PanelSettingSPUtils();
            }
        if (sp == null)
            sp = App.app.getSharedPreferences("panel_setting_sp",
                    Context.MODE_PRIVATE);
        if (editor == null)
            editor = sp.edit();
        return utils;
    }

    public void setPanelPosition(int position) {
        editor.putInt("panel_position", position);
        editor.commit();
    }

    public int getPanelPosition() {
        return sp.getInt("panel_position", POSITION_RIGHT);
    }

    public void setPanelColorIndex(int index) {
        editor.putInt("panel_color", index);
        editor.commit();
    }

    /**
     * Unset values fall back to defaults: color index 1 here, size 50 and alpha 20 below. The
     * valid range of each value is decided by the callers.
     */
    public int getPanelColorIndex() {
        return sp.getInt("panel_color", 1);
    }

    public void setPanelSize(int size) {
        editor.putInt("panel_size", size);
        editor.commit();
    }

    public int getPanelSize() {
        return sp.getInt("panel_size", 50);
    }

    public void setPanelAlpha(int alpha) {
        editor.putInt("panel_alpha", alpha);
        editor.commit();
    }

    public int getPanelAlpha() {
        return sp.getInt("panel_alpha", 20);
    }

    public void setQueryAllPackagesPermission(boolean flag) {
        editor.putBoolean("query_all_packages_permission", flag);
        editor.commit();
    }

    /**
     * Defaults to false until setQueryAllPackagesPermission has stored a value.
     */
    public boolean getQueryAllPackagesPermission() {
        return sp.getBoolean("query_all_packages_permission", false);
    }

}
