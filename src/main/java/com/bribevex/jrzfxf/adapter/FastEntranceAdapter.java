/*
 * Lists fast entrances, each with an icon, a name and a selected or unselected image, and lets the
 * user toggle each entry on its own. A tap flips the item's flag, redraws only that row and passes
 * the item to DBUtils.fastEntranceSelect, so the stored state follows the flip. Unlike the ball
 * style adapters, several entries can be selected at once, and no listener is told.
 */
package com.bribevex.jrzfxf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.FastEntrance;
import com.leon.base.utils.DBUtils;
import com.bribevex.jrzfxf.R;

import java.util.List;

public class FastEntranceAdapter extends RecyclerView.Adapter<FastEntranceAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setList, and getItemCount then reports zero rows.
     */
    private List<FastEntrance> list;

    public FastEntranceAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<FastEntrance> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fast_entrance, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.icon_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getIcon_id()));
        // Selection is shown by swapping between two images rather than hiding one, so every row
        // always shows its state.
        holder.select_iv.setImageDrawable(context.getResources().getDrawable(
                list.get(position).isSelected() ? R.mipmap.menu_selected : R.mipmap.menu_unselect));
        holder.name_tv.setText(list.get(position).getName());
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before the database call, so that call sees the new state. A
                // selected entry becomes unselected, and an unselected one becomes selected.
                list.get(position).setSelected(!list.get(position).isSelected());
                // Only this row changes, so refreshing that single item is enough.
                notifyItemChanged(position);
                DBUtils.getInstance().fastEntranceSelect(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView icon_iv, select_iv;
        TextView name_tv;
        public ViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            select_iv = itemView.findViewById(R.id.select_iv);
        }
    }
}
