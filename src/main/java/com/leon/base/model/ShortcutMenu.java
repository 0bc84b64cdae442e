/*
 * Table row for a quick toggle in the xUtils database. It also has a selected flag for the UI that
 * is not stored.
 */
package com.leon.base.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 快捷开关，index 是它的编号；存了这一行就是选中（selected 不入库）。
 */
@Table(name = "shortcut_menu")
public class ShortcutMenu {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    /**
     * Links this row to a function_menu row by id; it is 0 until set.
     */
    @Column(name = "function_menu_id")
    private int function_menu_id;

    @Column(name = "index")
    private int index;

    @Column(name = "name")
    private String name;

    @Column(name = "icon_id")
    private int icon_id;

    private boolean selected;

    public ShortcutMenu() {
    }

    /**
     * Leaves id and function_menu_id at 0.
     */
    public ShortcutMenu(int index, String name, int icon_id) {
        this.index = index;
        this.name = name;
        this.icon_id = icon_id;
    }

    public int getFunction_menu_id() {
        return function_menu_id;
    }

    public void setFunction_menu_id(int function_menu_id) {
        this.function_menu_id = function_menu_id;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
