/*
 * Builds the right-side panel's vertical column of icon buttons from a list of FunctionMenu
 * entries. Each entry's getType() picks one of three row kinds: installed app (1), shortcut menu
 * (2) or fast entrance (3). Every icon uses one square LayoutParams, sized once in the constructor
 * from the saved panel size. When an installed-app icon is not yet cached, a load is requested
 * from MenuUtils with the row position. The icon comes back through onInstalledAppIcon, which
 * stores it on the entry and redraws that row. Taps pass the entry's package name or index to
 * MenuUtils.
 */
package com.bribevex.jrzfxf.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.FunctionMenu;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.activity.PanelActivity;
import com.bribevex.jrzfxf.listener.OnInstalledAppIconListener;
import com.bribevex.jrzfxf.utils.MenuUtils;
import com.bribevex.jrzfxf.utils.PanelSettingSPUtils;

import java.util.List;

public class PanelRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnInstalledAppIconListener {
    /**
     * Holds the caller's list as given; it stays null until setList, and getItemCount reports that
     * as zero rows.
     */
    private List<FunctionMenu> list;

    /**
     * Used for resources, and passed to MenuUtils for icon loading, launching and click handling.
     */
    private PanelActivity panelActivity;
    /**
     * max and min are pixel bounds read from dp_60 and dp_10, and size is the saved percentage
     * that places the icon side between them.
     */
    private int max;
    private int size;
    private int min;
    private int width;
    private int margin;
    /**
     * One instance is shared by every bound ImageView, so all icons are the same square with equal
     * margins above and below. It is fixed at construction, so a changed panel size only shows in
     * a newly built adapter.
     */
    private LinearLayout.LayoutParams params;

    public PanelRightAdapter(PanelActivity panelActivity) {
        this.panelActivity = panelActivity;

        // getDimension returns pixels for the current screen density, and the cast truncates the
        // fraction.
        margin = (int) panelActivity.getResources().getDimension(R.dimen.dp_15);

        max = (int) this.panelActivity.getResources().getDimension(R.dimen.dp_60);
        min = (int) this.panelActivity.getResources().getDimension(R.dimen.dp_10);

        size = PanelSettingSPUtils.getInstance().getPanelSize();
        // Icon side is dp_10 plus the dp_60 minus dp_10 span scaled by the saved panel size as a
        // percentage. With min 30 px, a span of 150 px and size 40, width is 30 + round(1.5 * 40)
        // = 90 px, so size 0 still gives the minimum.
        width = min + Math.round(((max - min) * 0.01f) * size);

        params = new LinearLayout.LayoutParams(width, width);
        params.topMargin = margin;
        params.bottomMargin = margin;
    }

    /**
     * Replaces the whole list and redraws every row. onInstalledAppIcon later caches icons into
     * this same list object.
     */
    public void setList(List<FunctionMenu> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the entry's getType() from getItemViewType, so the three layouts line up
        // with types 1, 2 and 3.
        if (viewType == 1) {
            return new ViewHolderInstalledApp(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panel_right_installed_app, null, false));
        } else if (viewType == 2) {
            return new ViewHolderShortcutMenu(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panel_right_shortcut_menu, null, false));
        } else if (viewType == 3) {
            return new ViewHolderFastEntrance(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panel_right_fast_entrance, null, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Holders are matched by class, so only one of the three blocks runs for a row.
        if (holder instanceof ViewHolderInstalledApp) {
            ViewHolderInstalledApp viewHolderInstalledApp = (ViewHolderInstalledApp) holder;
            // The shared params are applied on every bind, so a recycled view also gets the
            // current size.
            viewHolderInstalledApp.menu_iv.setLayoutParams(params);
            if (list.get(position).getInstalledApp() != null) {
                // A cached icon is shown at once. Otherwise a load is started, and
                // onInstalledAppIcon later stores the icon and rebinds this position, which then
                // takes this cached branch.
                if (list.get(position).getInstalledApp().getIcon() != null) {
                    viewHolderInstalledApp.menu_iv.setImageDrawable(list.get(position).getInstalledApp().getIcon());
                } else {
                    MenuUtils.getInstance().getAppIcon(panelActivity, list.get(position).getInstalledApp().getPkg_name(), position);
                }
            }

            // If the entry has no installed-app data, launchApp is still called, with an empty
            // package name.
            viewHolderInstalledApp.menu_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pkg_name = "";
                    if (list.get(position).getInstalledApp() != null) {
                        pkg_name = list.get(position).getInstalledApp().getPkg_name();
                    }
                    MenuUtils.getInstance().launchApp(panelActivity, pkg_name);
                }
            });
        }

        if (holder instanceof ViewHolderShortcutMenu) {
            ViewHolderShortcutMenu viewHolderShortcutMenu = (ViewHolderShortcutMenu) holder;
            viewHolderShortcutMenu.menu_iv.setLayoutParams(params);
            // The shortcut index is mapped to a drawable resource id for the icon, and the same
            // index is what shortcutMenuClick receives on tap.
            viewHolderShortcutMenu.menu_iv.setImageDrawable(panelActivity.getResources().getDrawable(MenuUtils.getInstance().getShortcutIcon(list.get(position).getShortcutMenu().getIndex())));
            viewHolderShortcutMenu.menu_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MenuUtils.getInstance().shortcutMenuClick(panelActivity, list.get(position).getShortcutMenu().getIndex());
                }
            });
        }

        if (holder instanceof ViewHolderFastEntrance) {
            ViewHolderFastEntrance viewHolderFastEntrance = (ViewHolderFastEntrance) holder;
            viewHolderFastEntrance.menu_iv.setLayoutParams(params);
            // Same pattern for fast entrances: one index drives both the icon lookup and the click
            // action.
            viewHolderFastEntrance.menu_iv.setImageDrawable(panelActivity.getResources().getDrawable(MenuUtils.getInstance().getFastEntranceIcon(list.get(position).getFastEntrance().getIndex())));
            viewHolderFastEntrance.menu_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MenuUtils.getInstance().fastEntranceClick(panelActivity, list.get(position).getFastEntrance().getIndex());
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
        // Returns the stored type unchanged; onCreateViewHolder builds holders for types 1, 2 and
        // 3.
        return list.get(position).getType();
    }

    @Override
    public void onInstalledAppIcon(Drawable drawable, int position) {
        // Ignores an icon whose position is past the current list end or whose entry has no app
        // data, for example after setList swapped in a shorter list. Otherwise it caches the icon
        // and redraws that one row.
        if (list != null && list.size() > position && list.get(position).getInstalledApp() != null) {
            list.get(position).getInstalledApp().setIcon(drawable);
            notifyItemChanged(position);
        }
    }

    /**
     * The three holders differ only in the layout inflated; each finds its ImageView by the id
     * menu_iv.
     */
    static class ViewHolderInstalledApp extends RecyclerView.ViewHolder {
        ImageView menu_iv;

        public ViewHolderInstalledApp(@NonNull View itemView) {
            super(itemView);
            menu_iv = itemView.findViewById(R.id.menu_iv);
        }
    }

    static class ViewHolderShortcutMenu extends RecyclerView.ViewHolder {
        ImageView menu_iv;

        public ViewHolderShortcutMenu(@NonNull View itemView) {
            super(itemView);
            menu_iv = itemView.findViewById(R.id.menu_iv);
        }
    }

    static class ViewHolderFastEntrance extends RecyclerView.ViewHolder {
        ImageView menu_iv;

        public ViewHolderFastEntrance(@NonNull View itemView) {
            super(itemView);
            menu_iv = itemView.findViewById(R.id.menu_iv);
        }
    }
}
