/*
 * Table row for a chosen installed app, identified by package name. Its icon and selected flag are
 * kept only in memory.
 */
package com.leon.base.model;

import android.graphics.drawable.Drawable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 已安装应用；存了这一行就是选中（selected 和图标不入库）。
 */
@Table(name = "installed_app")
public class InstalledApp {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    /**
     * Links this row to a function_menu row by id; it is 0 until set.
     */
    @Column(name = "function_menu_id")
    private int function_menu_id;

    @Column(name = "pkg_name")
    private String pkg_name;

    @Column(name = "name")
    private String name;

    /**
     * Neither field is a column, so after a query icon is null and selected is false until they
     * are set.
     */
    private Drawable icon;
    private boolean selected;

    /**
     * The no-argument constructor lets the ORM build objects when querying.
     */
    public InstalledApp() {
    }

    public InstalledApp(String pkg_name, String name) {
        this.pkg_name = pkg_name;
        this.name = name;
    }

    public int getFunction_menu_id() {
        return function_menu_id;
    }

    public void setFunction_menu_id(int function_menu_id) {
        this.function_menu_id = function_menu_id;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
