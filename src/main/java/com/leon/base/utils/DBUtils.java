/*
 * Keeps the floating menu's chosen entries in a local SQLite database through the xUtils
 * DbManager. Each FunctionMenu row holds a type (1, 2 or 3) and an order, and one InstalledApp,
 * ShortcutMenu or FastEntrance row points back to it through function_menu_id. The select methods
 * add or remove a FunctionMenu together with its linked row, functionMenuList reads the menus
 * sorted and attaches their linked rows, and functionMenuOrder rewrites the order values. Call
 * getInstance first, because it opens the static DbManager that every other method uses. Database
 * errors are caught and printed, so callers get the method's default result instead of an
 * exception.
 */
package com.leon.base.utils;

import android.util.Log;

import com.leon.base.event.FunctionMenuDeleteEvent;
import com.leon.base.model.FastEntrance;
import com.leon.base.model.FunctionMenu;
import com.leon.base.model.InstalledApp;
import com.leon.base.model.ShortcutMenu;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.TableEntity;
import org.xutils.x;

public class DBUtils {

    private final String TAG = "db_utils";
    private static DBUtils utils;
    /**
     * Shared by all instance methods; it stays null until getInstance runs initDB.
     */
    private static DbManager db;


    /**
     * Creates the singleton on first use and opens the database if it has not been opened yet;
     * later calls reuse both.
     */
    public static DBUtils getInstance() {
        if (utils == null)
            synchronized (DBUtils.class) {
                utils = new DBUtils();
            }

        if(db == null)
            initDB();

        return utils;
    }


    /**
     * Database version 1 with empty create and upgrade listeners, so tables come from the model
     * classes and nothing is migrated.
     */
    private static void initDB() {
        // 获取数据库管理器
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName("suspended_menu.db")
                .setDbVersion(1)
                .setTableCreateListener(new DbManager.TableCreateListener() {
                    @Override
                    public void onTableCreated(DbManager db, TableEntity<?> table) {
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                })
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // Turns on write-ahead logging each time the database is opened.
                        db.getDatabase().enableWriteAheadLogging();
                    }
                });
        db = x.getDb(daoConfig);
        db.getDatabase().getPath();
    }
    // 查询 悬浮菜单列表
    public List<FunctionMenu> functionMenuList() {
        List<FunctionMenu> list = null;
        try {
            list = db.selector(FunctionMenu.class)
                    .orderBy("order", false)		//返回的数据是排序的
                    .findAll();

            Log.e("function_menu_list", "list size " + (list == null ? 0 : list.size()));

            if (list != null && list.size() > 0){
                for(int i = 0; i < list.size(); i++){
                    String tag = "";
                    // The type picks the table searched by function_menu_id: 1 InstalledApp, 2
                    // ShortcutMenu, 3 FastEntrance. Any other type attaches nothing and logs an
                    // empty name.
                    switch (list.get(i).getType()){
                        case 1:
                            InstalledApp installedApp = db.selector(InstalledApp.class)
                                    .where(WhereBuilder.b("function_menu_id", "=", list.get(i).getId()))
                                    .findFirst();
                            list.get(i).setInstalledApp(installedApp);
                            tag = installedApp == null ? "" : installedApp.getName();
                            break;
                        case 2:
                            ShortcutMenu shortcutMenu = db.selector(ShortcutMenu.class)
                                    .where(WhereBuilder.b("function_menu_id", "=", list.get(i).getId()))
                                    .findFirst();
                            list.get(i).setShortcutMenu(shortcutMenu);
                            tag = shortcutMenu == null ? "" : shortcutMenu.getName();
                            break;
                        case 3:
                            FastEntrance fastEntrance = db.selector(FastEntrance.class)
                                    .where(WhereBuilder.b("function_menu_id", "=", list.get(i).getId()))
                                    .findFirst();
                            list.get(i).setFastEntrance(fastEntrance);
                            tag = fastEntrance == null ? "" : fastEntrance.getName();
                            break;
                    }

                    Log.d("function_menu_list", "name: " + tag + " , order: " + list.get(i).getOrder());
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    // 悬浮菜单项 order
    public int getNextFunctionMenuOrder(){
        int order = 0;
        try {
            List<FunctionMenu> list = db.findAll(FunctionMenu.class);
            if(list != null && list.size() > 0){
                for(FunctionMenu menu : list)
                    order = Math.max(menu.getOrder(), order);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("function_menu_order", "当前最大order " + order);
        return (order + 1);
    }

    //安装的app 选择
    public void installedAppSelect(InstalledApp app){
        try {
            if(app.isSelected()){
                //选中了app
                FunctionMenu menu = new FunctionMenu();
                menu.setType(1);
                menu.setOrder(getNextFunctionMenuOrder());
                // saveBindingId writes the generated id back into menu, and the next line needs
                // that id to link the app row.
                db.saveBindingId(menu);

                app.setFunction_menu_id(menu.getId());
                db.saveBindingId(app);
            }else{
                //取消选中app
                InstalledApp installedApp = db.selector(InstalledApp.class)
                        .where(WhereBuilder.b("pkg_name", "=", app.getPkg_name()))
                        .findFirst();
                if(installedApp != null){
                    FunctionMenu function_menu = db.selector(FunctionMenu.class)
                            .where(WhereBuilder.b("id", "=", installedApp.getFunction_menu_id()))
                            .findFirst();
                    if(function_menu != null)
                        db.delete(function_menu);
                    db.delete(installedApp);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //快捷菜单 选择
    public void shortcutMenuSelect(ShortcutMenu menu){
        try {

            //先取消原来的选中项
            ShortcutMenu shortcutMenu = db.selector(ShortcutMenu.class)
                    .where(WhereBuilder.b("index", "=", menu.getIndex()))
                    .findFirst();
            if(shortcutMenu != null){
                FunctionMenu function_menu = db.selector(FunctionMenu.class)
                        .where(WhereBuilder.b("id", "=", shortcutMenu.getFunction_menu_id()))
                        .findFirst();
                if(function_menu != null)
                    db.delete(function_menu);
                db.delete(shortcutMenu);
            }

            // Only a selected entry is stored again, as a type 2 menu linked by the id that
            // saveBindingId fills in.
            if(menu.isSelected()){
                //选中了
                FunctionMenu function_menu = new FunctionMenu();
                function_menu.setType(2);
                function_menu.setOrder(getNextFunctionMenuOrder());
                db.saveBindingId(function_menu);

                menu.setFunction_menu_id(function_menu.getId());
                db.saveBindingId(menu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //快速入口 选择
    public void fastEntranceSelect(FastEntrance fastEntrance){
        try {

            //先取消原来的选中项
            FastEntrance entrance = db.selector(FastEntrance.class)
                    .where(WhereBuilder.b("index", "=", fastEntrance.getIndex()))
                    .findFirst();
            if(entrance != null){
                FunctionMenu function_menu = db.selector(FunctionMenu.class)
                        .where(WhereBuilder.b("id", "=", entrance.getFunction_menu_id()))
                        .findFirst();
                if(function_menu != null)
                    db.delete(function_menu);
                db.delete(entrance);
            }

            if(fastEntrance.isSelected()){
                //选中了
                FunctionMenu function_menu = new FunctionMenu();
                function_menu.setType(3);
                function_menu.setOrder(getNextFunctionMenuOrder());
                db.saveBindingId(function_menu);

                fastEntrance.setFunction_menu_id(function_menu.getId());
                db.saveBindingId(fastEntrance);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //删除菜单项
    public void deleteFunctionMenu(FunctionMenu menu, int position) {

        try {

            // Types outside 1 to 3 skip the linked-row delete, but the menu itself is still
            // deleted.
            switch (menu.getType()){
                case 1:
                    InstalledApp installedApp = db.selector(InstalledApp.class)
                            .where(WhereBuilder.b("function_menu_id", "=", menu.getId()))
                            .findFirst();
                    if(installedApp != null){
                        db.delete(installedApp);
                    }
                    break;
                case 2:
                    ShortcutMenu shortcutMenu = db.selector(ShortcutMenu.class)
                            .where(WhereBuilder.b("function_menu_id", "=", menu.getId()))
                            .findFirst();
                    if(shortcutMenu != null){
                        db.delete(shortcutMenu);
                    }
                    break;
                case 3:
                    FastEntrance fastEntrance = db.selector(FastEntrance.class)
                            .where(WhereBuilder.b("function_menu_id", "=", menu.getId()))
                            .findFirst();
                    if(fastEntrance != null){
                        db.delete(fastEntrance);
                    }
                    break;
            }

            db.delete(menu);

            EventBus.getDefault().post(new FunctionMenuDeleteEvent(true, position));
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new FunctionMenuDeleteEvent(false, position));
        }
    }

    //悬浮菜单 排序
    public void functionMenuOrder(List<FunctionMenu> list) {
        if(list != null && list.size() > 0){
            for(int i = 0; i < list.size(); i++){
                Log.d("function_menu_order", "name " + getFunctionMenuName(list.get(i)) + " , i " + i);
                // Each update has its own try, so one failed row is logged and the remaining rows
                // are still updated.
                try {
                    KeyValue arg = new KeyValue("order", i);
                    db.update(FunctionMenu.class, WhereBuilder.b("id", "=", list.get(i).getId()) , arg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("function_menu_order", "更新order  " + e.toString());
                }
            }
        }
    }

    /**
     * Reads the name from the attached linked row, not from the database. A type other than 1 to 3,
     * or a menu with no linked row attached, gives an empty string.
     */
    private String getFunctionMenuName(FunctionMenu menu){
        String name = "";
        switch (menu.getType()){
            case 1:
                name = menu.getInstalledApp() == null ? "" : menu.getInstalledApp().getName();
                break;
            case 2:
                name = menu.getShortcutMenu() == null ? "" : menu.getShortcutMenu().getName();
                break;
            case 3:
                name = menu.getFastEntrance() == null ? "" : menu.getFastEntrance().getName();
                break;
        }

        return name;
    }

    /**
     * True only when a stored row has this package name. A missing row or a failed query gives
     * false.
     */
    public boolean isInstalledAppSelected(String pkg_name){
        boolean selected = false;

        try {
            InstalledApp installedApp = db.selector(InstalledApp.class)
                    .where(WhereBuilder.b("pkg_name", "=", pkg_name))
                    .findFirst();
            if(installedApp != null)
                selected = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return selected;
    }

    /**
     * Same check as isInstalledAppSelected, but matching a ShortcutMenu by its index column.
     */
    public boolean isShortcutMenuSelected(int index){
        boolean selected = false;
        try {
            ShortcutMenu menu = db.selector(ShortcutMenu.class)
                    .where(WhereBuilder.b("index", "=", index))
                    .findFirst();
            if(menu != null)
                selected = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return selected;
    }

    /**
     * Same check, but matching a FastEntrance by its index column.
     */
    public boolean isFastEntranceSelected(int index){
        boolean selected = false;
        try {
            FastEntrance fastEntrance = db.selector(FastEntrance.class)
                    .where(WhereBuilder.b("index", "=", index))
                    .findFirst();
            if(fastEntrance != null)
                selected = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return selected;
    }
}
