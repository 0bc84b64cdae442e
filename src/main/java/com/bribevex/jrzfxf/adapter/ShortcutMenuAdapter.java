/*
 * Shows ShortcutMenu entries as rows with an icon, a name and a selected/unselected marker.
 * Tapping a row flips that entry's selected flag in the list, redraws the row and passes the entry
 * to DBUtils.shortcutMenuSelect.
 */
package com.bribevex.jrzfxf.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.ShortcutMenu;
import com.leon.base.utils.DBUtils;
import com.bribevex.jrzfxf.R;

import java.util.List;

public class ShortcutMenuAdapter extends RecyclerView.Adapter<ShortcutMenuAdapter.ViewHolder> {
    private List<ShortcutMenu> list;
    private Context context;

    public ShortcutMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so the toggles in onBindViewHolder change the caller's
     * entries directly.
     */
    public void setList(List<ShortcutMenu> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShortcutMenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shortcut_menu, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShortcutMenuAdapter.ViewHolder holder, final int position) {
        holder.icon_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getIcon_id()));

        Drawable selectDrawable;
        // The marker is chosen from isSelected on every bind, which is why the redraw after a tap
        // shows the new state.
        if (list.get(position).isSelected()) {
            selectDrawable = context.getResources().getDrawable(R.mipmap.menu_selected);
        } else {
            selectDrawable = context.getResources().getDrawable(R.mipmap.menu_unselect);
        }
        holder.select_iv.setImageDrawable(selectDrawable);

        holder.name_tv.setText(list.get(position).getName());

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first, so the row redraw and the DBUtils call both see the
                // new value.
                list.get(position).setSelected(!list.get(position).isSelected());
                notifyItemChanged(position);
                DBUtils.getInstance().shortcutMenuSelect(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setList has supplied a list.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView icon_iv;
        TextView name_tv;
        ImageView select_iv;

        public ViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            select_iv = itemView.findViewById(R.id.select_iv);
        }
    }
}
