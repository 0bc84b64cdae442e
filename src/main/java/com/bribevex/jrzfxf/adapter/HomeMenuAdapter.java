/*
 * Shows a list of menu entries that mixes installed apps, shortcut menus and fast entrances, with
 * an icon, a name and a delete button on each row. There is no drag handle or reordering here.
 * Otherwise each row is bound the same way as in the function menu adapter. Installed-app icons
 * that are not loaded yet are requested from MenuUtils by package name and row position, and
 * updateInstalledAppIcon stores a given drawable on that row and redraws it. Deleting is left to
 * the listener, which receives the row position.
 */
package com.bribevex.jrzfxf.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.FunctionMenu;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.listener.OnFunctionMenuDeleteListener;
import com.bribevex.jrzfxf.utils.MenuUtils;

import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setList, and getItemCount then reports zero rows. getList returns this same
     * object.
     */
    private List<FunctionMenu> list;
    private OnFunctionMenuDeleteListener onFunctionMenuDeleteListener;

    public HomeMenuAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<FunctionMenu> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void updateInstalledAppIcon(Drawable drawable, int position) {
        // The bounds and type checks let an icon for a position that no longer exists, or that is
        // not an installed app, be dropped without an exception.
        if(list != null && list.size() > position && list.get(position).getInstalledApp() != null) {
            list.get(position).getInstalledApp().setIcon(drawable);
            notifyItemChanged(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent but not attached to it, so its root layout
        // attributes are resolved against the RecyclerView. The function menu adapter, by
        // contrast, passes no parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_menu, parent, false));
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
                    // The name is set right away, even when the icon is still being fetched.
                    holder.name_tv.setText(list.get(position).getInstalledApp().getName());
                }
                break;
            case 2:
                if(list.get(position).getShortcutMenu() != null) {
                    // MenuUtils maps the stored index to a drawable resource id before the
                    // drawable is loaded.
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
                // Without a listener the tap does nothing, and the adapter never removes the row
                // itself.
                if(onFunctionMenuDeleteListener != null)
                    onFunctionMenuDeleteListener.onFunctionMenuDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<FunctionMenu> getList() {
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon_iv, delete_iv;
        TextView name_tv;
        public ViewHolder(View itemView) {
            super(itemView);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            delete_iv = itemView.findViewById(R.id.delete_iv);
        }
    }

    public void setOnFunctionMenuDeleteListener(OnFunctionMenuDeleteListener onFunctionMenuDeleteListener) {
        this.onFunctionMenuDeleteListener = onFunctionMenuDeleteListener;
    }
}
