/*
 * Table row for one floating menu item, holding its type and display order. The linked app,
 * shortcut or entrance object is attached to it after querying.
 */
package com.leon.base.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 悬浮菜单项：type 1 应用，2 快捷开关，3 快速入口；关联的那一行由 DBUtils 查出后挂在对象上，不是列。
 */
@Table(name = "function_menu")
public class FunctionMenu {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "type")
    private int type;

    @Column(name = "order")
    private int order;

    /**
     * These three fields are not columns, so they are null after a query until attached; the type
     * says which one to expect.
     */
    private InstalledApp installedApp;
    private ShortcutMenu shortcutMenu;
    private FastEntrance fastEntrance;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public InstalledApp getInstalledApp() {
        return installedApp;
    }

    public void setInstalledApp(InstalledApp installedApp) {
        this.installedApp = installedApp;
    }

    public ShortcutMenu getShortcutMenu() {
        return shortcutMenu;
    }

    public void setShortcutMenu(ShortcutMenu shortcutMenu) {
        this.shortcutMenu = shortcutMenu;
    }

    public FastEntrance getFastEntrance() {
        return fastEntrance;
    }

    public void setFastEntrance(FastEntrance fastEntrance) {
        this.fastEntrance = fastEntrance;
    }
}
