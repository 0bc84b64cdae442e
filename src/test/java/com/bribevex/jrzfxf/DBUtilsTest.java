/*
 * Exercises the database helper's function-menu store through its singleton. Selecting or
 * unselecting an installed app, shortcut menu or fast entrance adds or removes a function menu
 * together with its linked row. The tests also check that the menu list follows a stored order,
 * that deletion posts an event, and that a menu survives losing its linked row. Results are read
 * back through functionMenuList and the isXxxSelected lookups. names() renders a list as type:name
 * strings, so one compare checks the kind and order of every entry.
 */
package com.bribevex.jrzfxf;

import android.content.Context;

import com.bribevex.jrzfxf.utils.MenuUtils;
import com.leon.base.event.FunctionMenuDeleteEvent;
import com.leon.base.model.FastEntrance;
import com.leon.base.model.FunctionMenu;
import com.leon.base.model.InstalledApp;
import com.leon.base.model.ShortcutMenu;
import com.leon.base.utils.DBUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DBUtilsTest extends AppTestCase {

    /**
     * Collects each delete event as success:position, in arrival order; it fills only after
     * orderAndDelete registers this test on the default bus.
     */
    private final List<String> deleted = new ArrayList<>();

    @Subscribe
    public void onDeleted(FunctionMenuDeleteEvent event) {
        deleted.add(event.isSuccess() + ":" + event.getPosition());
    }

    /** Selecting stores a menu with its linked row (once, however often); unselecting a fresh copy removes both. */
    @Test
    public void selectAndUnselect() {
        DBUtils db = DBUtils.getInstance();
        db.installedAppSelect(app(true));
        db.shortcutMenuSelect(bluetooth(true));
        // Selecting the same shortcut a second time must not add a second menu, which the
        // three-entry list below confirms.
        db.shortcutMenuSelect(bluetooth(true));
        db.fastEntranceSelect(scan(true));
        assertEquals("[1:记事本, 2:蓝牙, 3:微信扫一扫]", names(db.functionMenuList()));
        assertTrue(db.isInstalledAppSelected("com.example.notes"));
        assertTrue(db.isShortcutMenuSelected(1));
        assertTrue(db.isFastEntranceSelected(4));
        // Ids are looked up per kind: 4 is the fast entrance's id, so the shortcut lookup with 4
        // stays false.
        assertFalse(db.isShortcutMenuSelected(4));

        // Unselecting passes new objects with selected false, so removal goes by package name or
        // id, not by the stored instance.
        db.installedAppSelect(app(false));
        db.shortcutMenuSelect(bluetooth(false));
        db.fastEntranceSelect(scan(false));
        assertEquals("[]", names(db.functionMenuList()));
        assertFalse(db.isInstalledAppSelected("com.example.notes"));
        assertFalse(db.isShortcutMenuSelected(1));
        assertFalse(db.isFastEntranceSelected(4));
    }

    /** The list follows the stored order, a new menu goes last, and deleting removes the linked row and reports the position. */
    @Test
    public void orderAndDelete() {
        DBUtils db = DBUtils.getInstance();
        // Seeds the five built-in shortcut menus, which are reversed and stored as the new order
        // below.
        MenuUtils.getInstance().initMenu();
        List<FunctionMenu> list = db.functionMenuList();
        Collections.reverse(list);
        db.functionMenuOrder(list);
        db.installedAppSelect(app(true));
        db.fastEntranceSelect(scan(true));
        list = db.functionMenuList();
        // The five reversed built-ins hold orders 0 to 4, and the two menus selected afterwards
        // are appended as 5 and 6; the next two asserts check both ends.
        assertEquals("[2:区域截屏, 2:系统锁屏, 2:返回, 2:任务键, 2:Home键, 1:记事本, 3:微信扫一扫]", names(list));
        assertEquals(0, list.get(0).getOrder());
        assertEquals(5, list.get(5).getOrder());

        EventBus.getDefault().register(this);
        // Each delete posts an event carrying the position passed in, and a default subscriber
        // runs on the posting thread, so the recorded strings read 6, 5, 1 straight after.
        db.deleteFunctionMenu(list.get(6), 6);
        db.deleteFunctionMenu(list.get(5), 5);
        db.deleteFunctionMenu(list.get(1), 1);
        assertEquals("[true:6, true:5, true:1]", deleted.toString());
        assertEquals("[2:区域截屏, 2:返回, 2:任务键, 2:Home键]", names(db.functionMenuList()));
        assertFalse(db.isFastEntranceSelected(4));
        assertFalse(db.isInstalledAppSelected("com.example.notes"));
        // The removed built-in's linked shortcut row is cleared as well.
        assertFalse(db.isShortcutMenuSelected(9));
    }

    /** A menu whose linked row is gone stays in the list without it, the menus after it keep theirs, and reordering goes on. */
    @Test
    public void aMenuWithoutItsLinkedRow() {
        DBUtils db = DBUtils.getInstance();
        db.installedAppSelect(app(true));
        db.shortcutMenuSelect(bluetooth(true));
        // Empties the installed_app table directly, leaving the function menu that pointed into it
        // without its linked row.
        app.openOrCreateDatabase("suspended_menu.db", Context.MODE_PRIVATE, null).delete("installed_app", null, null);
        List<FunctionMenu> list = db.functionMenuList();
        assertEquals(2, list.size());
        // names() is not used in this test because it would call getName on this null app.
        assertNull(list.get(0).getInstalledApp());
        assertEquals("蓝牙", list.get(1).getShortcutMenu().getName());

        Collections.reverse(list);
        // Storing a reversed list that holds the orphaned menu still succeeds, and the shortcut,
        // type 2, then comes first.
        db.functionMenuOrder(list);
        assertEquals(2, db.functionMenuList().get(0).getType());
    }

    private static InstalledApp app(boolean selected) {
        InstalledApp app = new InstalledApp("com.example.notes", "记事本");
        app.setSelected(selected);
        return app;
    }

    private static ShortcutMenu bluetooth(boolean selected) {
        ShortcutMenu menu = new ShortcutMenu(1, "蓝牙", R.mipmap.menu_ly);
        menu.setSelected(selected);
        return menu;
    }

    private static FastEntrance scan(boolean selected) {
        FastEntrance entrance = new FastEntrance(4, "微信扫一扫", R.mipmap.menu_wxsys);
        entrance.setSelected(selected);
        return entrance;
    }

    /**
     * Picks the linked row by type: 1 is an installed app, 2 a shortcut menu, and anything else a
     * fast entrance. For example, the notes app becomes 1:记事本.
     */
    private static String names(List<FunctionMenu> list) {
        List<String> names = new ArrayList<>();
        for (FunctionMenu menu : list) {
            String name = menu.getType() == 1 ? menu.getInstalledApp().getName()
                    : menu.getType() == 2 ? menu.getShortcutMenu().getName() : menu.getFastEntrance().getName();
            names.add(menu.getType() + ":" + name);
        }
        return names.toString();
    }
}
