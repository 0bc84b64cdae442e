/*
 * Lets RecyclerView rows be long-pressed and dragged up or down, and posts a FunctionMenuMoveEvent
 * with the from and to adapter positions at each step of the drag.
 */
package com.bribevex.jrzfxf.widget;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevex.jrzfxf.event.FunctionMenuMoveEvent;

import org.greenrobot.eventbus.EventBus;

public class ItemTouchHelperCallback  extends ItemTouchHelper.Callback {

    /**
     * One event object is reused and overwritten on every move.
     */
    private FunctionMenuMoveEvent moveEvent = new FunctionMenuMoveEvent();

    @Override
    public boolean isLongPressDragEnabled() {
        return true;

    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;

    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe flags are zero, so no swipe direction is allowed even though
        // isItemViewSwipeEnabled returns true.
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //得到当拖拽的viewHolder的Position

        moveEvent.setFromPosition(viewHolder.getAdapterPosition());
        // 拿到当前拖拽到的item的viewHolder
        moveEvent.setToPosition(target.getAdapterPosition());

        EventBus.getDefault().post(moveEvent);

        // Returning true reports the move as done; this class does not reorder adapter data
        // itself.
        return true;

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
