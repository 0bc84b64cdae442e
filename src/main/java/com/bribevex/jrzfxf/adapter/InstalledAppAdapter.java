/*
 * Lists installed apps, each with an icon, a name and a selected or unselected image, and lets the
 * user toggle each app on its own. Icons are loaded lazily. A row without an icon asks MenuUtils
 * for it by package name and position, and updateIcon stores a given drawable on the item at that
 * position and redraws the row. A tap flips the item's flag, redraws the row and hands the item to
 * DBUtils.installedAppSelect, so several apps can be selected at once.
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

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.InstalledApp;
import com.leon.base.utils.DBUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.utils.MenuUtils;

import java.util.List;

public class InstalledAppAdapter extends RecyclerView.Adapter<InstalledAppAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setList, and getItemCount then reports zero rows.
     */
    private List<InstalledApp> list;

    public InstalledAppAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<InstalledApp> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void updateIcon(Drawable drawable, int position) {
        // The icon is kept on the item itself, so later binds of this row use it directly instead
        // of asking MenuUtils again.
        list.get(position).setIcon(drawable);
        notifyItemChanged(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_installed_app, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(list.get(position).getIcon() != null)
            holder.icon_iv.setImageDrawable(list.get(position).getIcon());
        else {
            // A recycled row must not keep the previous app's icon while this one loads.
            holder.icon_iv.setImageDrawable(null);
            MenuUtils.getInstance().getAppIcon(context, list.get(position).getPkg_name(), position);
        }
        holder.select_iv.setImageDrawable(context.getResources().getDrawable(
                list.get(position).isSelected() ? R.mipmap.menu_selected : R.mipmap.menu_unselect));
        holder.name_tv.setText(list.get(position).getName());
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before the database call, so that call receives the new
                // state.
                list.get(position).setSelected(!list.get(position).isSelected());
                // Only the tapped row changes, so refreshing that single item is enough.
                notifyItemChanged(position);
                DBUtils.getInstance().installedAppSelect(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        RoundedImageView icon_iv;
        ImageView select_iv;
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
