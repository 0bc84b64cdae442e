/*
 * Lists mixed search results, each row holding an installed app, a shortcut menu or a fast
 * entrance, and lets the user toggle whether each one is selected. getItemViewType passes the
 * row's own type (1, 2 or 3) to onCreateViewHolder, which picks the matching layout and holder,
 * and onBindViewHolder then reads only the matching part of the MenuSearch. A tap flips the
 * in-memory flag, redraws that row and passes the changed object to DBUtils. Installed-app icons
 * are loaded lazily: a missing icon triggers a MenuUtils fetch keyed by row position, and
 * updateIcon stores a delivered drawable so later binds show it directly.
 */
package com.bribevex.jrzfxf.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.MenuSearch;
import com.leon.base.utils.DBUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.utils.MenuUtils;

import java.util.List;

public class MenuSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setList is called; getItemCount reports 0 in that state, so no bind runs before
     * data arrives.
     */
    private List<MenuSearch> list;

    /**
     * Replaces the whole list and redraws every row; no per-item change events are computed.
     */
    public void setList(List<MenuSearch> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Used both for inflating row layouts and for loading drawables.
     */
    private Context context;

    public MenuSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value returned by getType on the row's item: 1 installed app, 2 shortcut
        // menu, 3 fast entrance; any other value gets no holder.
        if (viewType == 1) {
            View installedAppView = LayoutInflater.from(context).inflate(R.layout.item_installed_app, null, false);
            return new InstalledAppViewHolder(installedAppView);
        } else if (viewType == 2) {
            View shortcutMenuView = LayoutInflater.from(context).inflate(R.layout.item_shortcut_menu, null, false);
            return new ShortcutMenuViewHolder(shortcutMenuView);
        } else if (viewType == 3) {
            View fastEntranceView = LayoutInflater.from(context).inflate(R.layout.item_fast_entrance, null, false);
            return new FastEntranceViewHolder(fastEntranceView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch reads only its own getter on the MenuSearch, so a row's type must match the
        // object it actually holds.
        if (holder instanceof InstalledAppViewHolder) {
            InstalledAppViewHolder installedAppViewHolder = (InstalledAppViewHolder) holder;
            // A cached icon is shown at once; otherwise the request below is made for this package
            // and position.
            if (list.get(position).getInstalledApp().getIcon() != null) {
                installedAppViewHolder.icon_iv.setImageDrawable(list.get(position).getInstalledApp().getIcon());
            } else {
                // Cleared first because holders are recycled, and the previous row's icon would
                // otherwise stay visible until the fetched one arrives.
                installedAppViewHolder.icon_iv.setImageDrawable(null);
                MenuUtils.getInstance().getAppIcon(context, list.get(position).getInstalledApp().getPkg_name(), position);
            }
            // The mark mirrors the in-memory flag, which the click handler below flips.
            installedAppViewHolder.select_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getInstalledApp().isSelected() ? R.mipmap.menu_selected : R.mipmap.menu_unselect));
            // The search name is parsed as HTML, so any tags in it are rendered as styling rather
            // than shown as text.
            installedAppViewHolder.name_tv.setText(Html.fromHtml(list.get(position).getSearchName()));
            installedAppViewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before notifyItemChanged so the rebind draws the new
                    // mark, and the object already holding the new value is then passed to
                    // DBUtils.
                    list.get(position).getInstalledApp().setSelected(!list.get(position).getInstalledApp().isSelected());
                    notifyItemChanged(position);
                    DBUtils.getInstance().installedAppSelect(list.get(position).getInstalledApp());
                }
            });
        }
        if (holder instanceof ShortcutMenuViewHolder) {
            ShortcutMenuViewHolder shortcutMenuViewHolder = (ShortcutMenuViewHolder) holder;
            // Shortcut and fast-entrance icons come from a resource id stored on the item, so they
            // need no asynchronous fetch.
            shortcutMenuViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getShortcutMenu().getIcon_id()));
            shortcutMenuViewHolder.select_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getShortcutMenu().isSelected() ? R.mipmap.menu_selected : R.mipmap.menu_unselect));
            shortcutMenuViewHolder.name_tv.setText(Html.fromHtml(list.get(position).getSearchName()));
            shortcutMenuViewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.get(position).getShortcutMenu().setSelected(!list.get(position).getShortcutMenu().isSelected());
                    notifyItemChanged(position);
                    DBUtils.getInstance().shortcutMenuSelect(list.get(position).getShortcutMenu());
                }
            });
        }
        if (holder instanceof FastEntranceViewHolder) {
            FastEntranceViewHolder fastEntranceViewHolder = (FastEntranceViewHolder) holder;
            fastEntranceViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getFastEntrance().getIcon_id()));
            fastEntranceViewHolder.select_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getFastEntrance().isSelected() ? R.mipmap.menu_selected : R.mipmap.menu_unselect));
            fastEntranceViewHolder.name_tv.setText(Html.fromHtml(list.get(position).getSearchName()));
            fastEntranceViewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.get(position).getFastEntrance().setSelected(!list.get(position).getFastEntrance().isSelected());
                    notifyItemChanged(position);
                    DBUtils.getInstance().fastEntranceSelect(list.get(position).getFastEntrance());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value becomes the viewType given to onCreateViewHolder.
        return list.get(position).getType();
    }

    /**
     * 应用程序二级菜单
     */
    static class InstalledAppViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        RoundedImageView icon_iv;
        TextView name_tv;
        ImageView select_iv;

        public InstalledAppViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            select_iv = itemView.findViewById(R.id.select_iv);
        }
    }

    /**
     * 快捷二级菜单
     */
    static class ShortcutMenuViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView icon_iv;
        TextView name_tv;
        ImageView select_iv;

        public ShortcutMenuViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            select_iv = itemView.findViewById(R.id.select_iv);
        }
    }

    /**
     * 快速入口二级菜单
     */
    static class FastEntranceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView icon_iv;
        TextView name_tv;
        ImageView select_iv;

        public FastEntranceViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            select_iv = itemView.findViewById(R.id.select_iv);
        }
    }


    /**
     * 更新应用图标
     *
     * @param icon
     * @param position
     */
    public void updateIcon(Drawable icon, int position) {
        // Storing the drawable on the item makes the next bind take the cached-icon branch, so no
        // new fetch is started; position must index a row whose getInstalledApp is non-null.
        list.get(position).getInstalledApp().setIcon(icon);
        notifyItemChanged(position);
    }
}
