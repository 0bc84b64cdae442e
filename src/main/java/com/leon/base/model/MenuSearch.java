/*
 * Holds one search hit that points at one of three item kinds, along with the highlighted name
 * used for display.
 */
package com.leon.base.model;

/**
 * 菜单搜索结果：type 1 应用，2 快捷开关，3 快速入口；searchName 是标出匹配字的 HTML 名称。
 */
public class MenuSearch {

    private int type;
    private InstalledApp installedApp;
    private ShortcutMenu shortcutMenu;
    private FastEntrance fastEntrance;
    private String searchName;

    /**
     * Each constructor sets one item reference and leaves the other two null. The overload is
     * chosen by the static type of the second argument, so a bare null literal there will not
     * compile.
     */
    public MenuSearch(int type, InstalledApp installedApp, String searchName) {
        this.type = type;
        this.installedApp = installedApp;
        this.searchName = searchName;
    }

    public MenuSearch(int type, ShortcutMenu shortcutMenu, String searchName) {
        this.type = type;
        this.shortcutMenu = shortcutMenu;
        this.searchName = searchName;
    }

    public MenuSearch(int type, FastEntrance fastEntrance, String searchName) {
        this.type = type;
        this.fastEntrance = fastEntrance;
        this.searchName = searchName;
    }

    /**
     * Stored as given; the constructor does not compare it with the kind of object passed in.
     */
    public int getType() {
        return type;
    }

    public InstalledApp getInstalledApp() {
        return installedApp;
    }

    public ShortcutMenu getShortcutMenu() {
        return shortcutMenu;
    }

    public FastEntrance getFastEntrance() {
        return fastEntrance;
    }

    public String getSearchName() {
        return searchName;
    }
}
