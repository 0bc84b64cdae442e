/*
 * Drives the function-menu editing screen through a full lifecycle. It checks the initial built-in
 * list, a menu added while the screen is paused, two drags made of real touch events, a confirmed
 * delete, and the order stored once the screen is destroyed. shown() and row() reach rows through
 * findViewHolderForAdapterPosition, which only has holders for laid-out rows. The tall h800dp
 * qualifier keeps all six rows on screen for that reason.
 */
package com.bribevex.jrzfxf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevex.jrzfxf.activity.AddMenuActivity;
import com.bribevex.jrzfxf.activity.FunctionMenuActivity;
import com.bribevex.jrzfxf.utils.MenuUtils;
import com.leon.base.model.FunctionMenu;
import com.leon.base.model.ShortcutMenu;
import com.leon.base.utils.DBUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MenuEditTest extends AppTestCase {

    /** The list shows the menus, added ones on return; a drag reorders, delete asks first; the order is stored on leaving. */
    @Test
    @Config(qualifiers = "h800dp")
    public void dragDeleteAndAdd() {
        MenuUtils.getInstance().initMenu();
        ActivityController<FunctionMenuActivity> controller =
                Robolectric.buildActivity(FunctionMenuActivity.class).setup();
        FunctionMenuActivity activity = controller.get();
        idle();
        RecyclerView recycler = activity.findViewById(R.id.recycler_view);
        assertEquals("[Home键, 任务键, 返回, 系统锁屏, 区域截屏]", shown(recycler).toString());

        // a menu added on the add screen shows on return
        activity.findViewById(R.id.right_menu_tv).performClick();
        idle();
        assertEquals(AddMenuActivity.class.getName(), nextStarted().getComponent().getClassName());
        ShortcutMenu bluetooth = new ShortcutMenu(1, "蓝牙", R.mipmap.menu_ly);
        bluetooth.setSelected(true);
        DBUtils.getInstance().shortcutMenuSelect(bluetooth);
        // Pausing and resuming mimics returning from the add screen, and the menu put into the
        // database meanwhile appears at the end.
        controller.pause().resume();
        idle();
        assertEquals("[Home键, 任务键, 返回, 系统锁屏, 区域截屏, 蓝牙]", shown(recycler).toString());

        drag(recycler, 0, 2);
        // Moving row 0 to index 2 shifts the two rows after it up one, so Home键 lands third.
        assertEquals("[任务键, 返回, Home键, 系统锁屏, 区域截屏, 蓝牙]", shown(recycler).toString());
        drag(recycler, 4, 1);
        // Next, row 4 (区域截屏) moves up to index 1, pushing 返回, Home键 and 系统锁屏 down one place each.
        assertEquals("[任务键, 区域截屏, 返回, Home键, 系统锁屏, 蓝牙]", shown(recycler).toString());

        // the row dragged first deletes itself, after the confirmation
        row(recycler, 3).findViewById(R.id.delete_iv).performClick();
        assertEquals("确定删除？", ((TextView) latestDialog().findViewById(com.leon.base.R.id.title_tv)).getText().toString());
        latestDialog().findViewById(com.leon.base.R.id.confirm_tv).performClick();
        idle();
        assertEquals("[任务键, 区域截屏, 返回, 系统锁屏, 蓝牙]", shown(recycler).toString());
        // The delete also clears the shortcut with id 6 in the database.
        assertEquals(false, DBUtils.getInstance().isShortcutMenuSelected(6));

        activity.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
        // The stored order is read after pause, stop and destroy, so it checks what remains once
        // the screen is gone.
        controller.pause().stop().destroy();
        List<String> stored = new ArrayList<>();
        // Every stored menu here is a shortcut, so getShortcutMenu returns a row for each.
        for (FunctionMenu menu : DBUtils.getInstance().functionMenuList())
            stored.add(menu.getShortcutMenu().getName());
        assertEquals("[任务键, 区域截屏, 返回, 系统锁屏, 蓝牙]", stored.toString());
    }

    private static View row(RecyclerView recycler, int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> shown(RecyclerView recycler) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++)
            names.add(((TextView) row(recycler, i).findViewById(R.id.name_tv)).getText().toString());
        return names;
    }

    /** Long-presses the row's handle and moves the finger to the target row's place. */
    private static void drag(RecyclerView recycler, int from, int to) {
        View handle = row(recycler, from).findViewById(R.id.order_iv);
        float x = recycler.getWidth() / 2f;
        float y = row(recycler, from).getTop() + row(recycler, from).getHeight() / 2f;
        // The end point sits 2px past the target row's centre in the direction of travel, so the
        // moving row clearly crosses it. For example, dragging down from 0 to 2 ends 2px below row
        // 2's centre.
        float endY = row(recycler, to).getTop() + row(recycler, to).getHeight() / 2f + 2 * Math.signum(to - from);
        long down = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        handle.performLongClick();
        float dir = Math.signum(endY - y);
        // Moves toward endY in 10px steps, idling after each so the list can react. The bound lets
        // one step past endY through, and the clamp on the next line pulls it back to endY. For
        // example, y=100 and endY=305 give moves at 100, 110 … 300, then step 310 is clamped to
        // 305, and step 320 ends the loop.
        for (float step = y; (endY - step) * dir > -10; step += 10 * dir) {
            float at = dir > 0 ? Math.min(step, endY) : Math.max(step, endY);
            recycler.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
            idle();
        }
        // The up event at endY ends the gesture where the last move left it.
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, endY, 0));
        idle();
    }
}
