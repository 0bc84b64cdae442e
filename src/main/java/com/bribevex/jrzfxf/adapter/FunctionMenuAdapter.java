/*
 * Shows a function menu that mixes installed apps, shortcut menus and fast entrances, with an
 * icon, a name, a delete button and a drag handle on each row. A long press on the handle starts a
 * drag through the supplied ItemTouchHelper. onMove reorders the backing list in place and sets
 * isMoved, so after dragging, getList holds the new order. Installed-app icons that are not loaded
 * yet are requested from MenuUtils by package name and row position, and updateInstalledAppIcon
 * stores a drawable for a position and redraws that row. Deleting is left to the listener, which
 * receives the row position.
 */
package com.bribevex.jrzfxf.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.FunctionMenu;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.listener.OnFunctionMenuDeleteListener;
import com.bribevex.jrzfxf.utils.MenuUtils;

import java.util.List;

public class FunctionMenuAdapter extends RecyclerView.Adapter<FunctionMenuAdapter.ViewHolder> {

    private Context context;
    private List<FunctionMenu> list;
    private OnFunctionMenuDeleteListener onFunctionMenuDeleteListener;
    /**
     * Set on the first onMove call and never cleared in this class. It therefore tells whether any
     * drag has reordered the list since the adapter was built.
     */
    private boolean isMoved = false;
    /**
     * Supplied by the owner of the adapter. Long-pressing a row's order handle starts a drag
     * through it.
     */
    private ItemTouchHelper touchHelper;

    public FunctionMenuAdapter(Context context, ItemTouchHelper touchHelper) {
        this.context = context;
        this.touchHelper = touchHelper;
    }

    public void setList(List<FunctionMenu> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void updateInstalledAppIcon(Drawable drawable, int position) {
        // The update is skipped when there is no list, when the position is past the end, or when
        // the row is not an installed app. An icon that arrives after the list has shrunk is
        // therefore dropped instead of throwing.
        if(list != null && list.size() > position && list.get(position).getInstalledApp() != null) {
            list.get(position).getInstalledApp().setIcon(drawable);
            notifyItemChanged(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function_menu, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 1: installed app, 2: shortcut menu, 3: fast entrance
        switch (list.get(position).getType()) {
            case 1:
                if(list.get(position).getInstalledApp() != null) {
                    if(list.get(position).getInstalledApp().getIcon() != null)
                        holder.icon_iv.setImageDrawable(list.get(position).getInstalledApp().getIcon());
                    else
                        MenuUtils.getInstance().getAppIcon(context, list.get(position).getInstalledApp().getPkg_name(), position);
                    holder.name_tv.setText(list.get(position).getInstalledApp().getName());
                }
                break;
            case 2:
                if(list.get(position).getShortcutMenu() != null) {
                    // Shortcut and fast entrance rows turn their stored index into a drawable
                    // resource id through MenuUtils.
                    holder.icon_iv.setImageDrawable(context.getResources().getDrawable(MenuUtils.getInstance()
                            .getShortcutIcon(list.get(position).getShortcutMenu().getIndex())));
                    holder.name_tv.setText(list.get(position).getShortcutMenu().getName());
                }
                break;
            case 3:
                if(list.get(position).getFastEntrance() != null) {
                    holder.icon_iv.setImageDrawable(context.getResources().getDrawable(MenuUtils.getInstance()
                            .getFastEntranceIcon(list.get(position).getFastEntrance().getIndex())));
                    holder.name_tv.setText(list.get(position).getFastEntrance().getName());
                }
                break;
        }
        holder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onFunctionMenuDeleteListener != null)
                    onFunctionMenuDeleteListener.onFunctionMenuDelete(position);
            }
        });
        holder.order_iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                touchHelper.startDrag(holder);//调用ItemTouchHelper.startDrag()方法手动开始拖拽
                // Returning false leaves the long press unconsumed, so any other long-press
                // handling on the view still runs.
                return false;
            }
        });
    }
    /**
     * 拖拽交换位置，通过 notifyItemMoved()刷新
     */
    public void onMove(int fromPosition, int toPosition) {
        isMoved = true;
        // Removing and then inserting shifts every row between the two positions by one. For
        // example, moving position 1 to position 4 turns [a,b,c,d,e] into [a,c,d,e,b].
        final FunctionMenu movedMenu = list.remove(fromPosition);
        list.add(toPosition, movedMenu);
        // left and right bound the rows whose positions changed. For a move from 1 to 4, left is 1
        // and right is 5, so 4 rows are refreshed.
        int left = Math.min(fromPosition, toPosition);
        // right is one past the higher position, so every row between the two is rebound.
        int right = Math.max(fromPosition, toPosition) + 1;
        notifyItemMoved(fromPosition, toPosition);
        // refresh the items affected by the move
        if (fromPosition != toPosition) {
            if (toPosition < list.size()) {
                // Rebinding refreshes the positions captured by click listeners, which would
                // otherwise point at old indices. The payload rebinds in place, so the dragged
                // row keeps its holder and the drag goes on.
                notifyItemRangeChanged(left,right - left, "move");
            } else {
                notifyItemRangeChanged(left,list.size() - left);
            }
        }

    }

    /**
     * Returns the adapter's own list, which onMove reorders in place, so the caller sees the
     * dragged order.
     */
    public List<FunctionMenu> getList() {
        return list;
    }

    public boolean isMoved() {
        return isMoved;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon_iv, delete_iv, order_iv;
        TextView name_tv;
        public ViewHolder(View itemView) {
            super(itemView);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            delete_iv = itemView.findViewById(R.id.delete_iv);
            order_iv = itemView.findViewById(R.id.order_iv);
        }
    }

    public void setOnFunctionMenuDeleteListener(OnFunctionMenuDeleteListener onFunctionMenuDeleteListener) {
        this.onFunctionMenuDeleteListener = onFunctionMenuDeleteListener;
    }
}
