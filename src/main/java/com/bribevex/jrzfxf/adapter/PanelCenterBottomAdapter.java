/*
 * Binds the function menus of the control panel's center or bottom bar as square cells with an
 * icon and a name. The constructor fixes one cell size and one icon size: a center cell is a third
 * of the panel's center width, a bottom cell a quarter of the screen width, and the icon side is
 * scaled between two bounds by the saved panel size. The same two LayoutParams objects are applied
 * to every row on each bind. Tapping an icon launches the app, runs the shortcut or opens the fast
 * entrance through MenuUtils, by package name or index. Missing app icons are requested by
 * position, and onInstalledAppIcon stores a delivered drawable and redraws that row.
 */
package com.bribevex.jrzfxf.adapter;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.FunctionMenu;
import com.leon.base.utils.ScreenUtils;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.activity.PanelActivity;
import com.bribevex.jrzfxf.listener.OnInstalledAppIconListener;
import com.bribevex.jrzfxf.utils.MenuUtils;
import com.bribevex.jrzfxf.utils.PanelSettingSPUtils;

import java.util.List;

/**
 * 控制面板
 * <p>
 * 底部栏和中间栏功能列表适配器
 */
public class PanelCenterBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnInstalledAppIconListener {

    /**
     * Values for the constructor's type argument; they choose how the cell size is computed.
     */
    public static final int CENTER = 1;//中间栏
    public static final int BOTTOM = 2;//底部栏

    /**
     * Null until setList; getItemCount treats that as empty.
     */
    private List<FunctionMenu> list;
    /**
     * Serves as the context for drawables, icon fetching and launching the tapped entry.
     */
    private PanelActivity panelActivity;

    /**
     * A single instance is shared by every cell, so all cells end up the same square size.
     */
    private LinearLayout.LayoutParams itemParams;//子项布局参数
    /**
     * Square icon box of side width, shared by every row's icon view like itemParams.
     */
    private LinearLayout.LayoutParams imageParams;//图片参数

    /**
     * 最小值 最大值
     */
    private int min;
    /**
     * Icon side bounds in px, taken from the dp_60 and dp_10 dimensions.
     */
    private int max;

    private int size;

    /**
     * Icon side in px, derived once in the constructor from min, max and size.
     */
    private int width;

    private int margin;

    /**
     * @param panelActivity
     * @param type          1-中间栏 2-底部栏
     */
    public PanelCenterBottomAdapter(PanelActivity panelActivity, int type) {

        this.panelActivity = panelActivity;

        // type must be CENTER or BOTTOM, because only those cases create itemParams, which the
        // gravity line below dereferences.
        switch (type) {
            case CENTER:
                // The dimension is truncated to int before dividing and then rounded: a width of
                // 301.5 px becomes 301, then 100.33, then a 100 px cell.
                int centerCellSize = Math.round(((int) panelActivity.getResources().getDimension(R.dimen.panel_center_view_width)) / 3f);
                itemParams = new LinearLayout.LayoutParams(centerCellSize, centerCellSize);
                break;
            case BOTTOM:
                // Bottom cells fit four across the screen: a 1080 px wide screen gives 270 px
                // cells.
                int bottomCellSize = Math.round(ScreenUtils.getInstance().getScreenWidth(panelActivity) / 4f);
                itemParams = new LinearLayout.LayoutParams(bottomCellSize, bottomCellSize);
                break;
        }
        itemParams.gravity = Gravity.CENTER;

        margin = (int) this.panelActivity.getResources().getDimension(R.dimen.dp_15);

        // Gap between the icon and the name under it, applied through imageParams.
        int iconBottomMargin = (int) panelActivity.getResources().getDimension(R.dimen.dp_3);

        max = (int) this.panelActivity.getResources().getDimension(R.dimen.dp_60);
        min = (int) this.panelActivity.getResources().getDimension(R.dimen.dp_10);

//        进度
        size = PanelSettingSPUtils.getInstance().getPanelSize();

        // Icon width is min plus the saved size taken as a percentage of the span between the two
        // bounds, e.g. max 180, min 30 and size 50 give 105 px.
        width = min + Math.round((max - min) * 0.01f * size);

        // The icon stays square at the computed width however large the cell is.
        imageParams = new LinearLayout.LayoutParams(width, width);

        imageParams.bottomMargin = iconBottomMargin;
    }

    /**
     * Replaces the data and redraws all rows; the sizes fixed in the constructor are not
     * recomputed.
     */
    public void setList(List<FunctionMenu> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same mapping as getItemViewType: 1 installed app, 2 shortcut menu, 3 fast entrance;
        // layouts are inflated with the RecyclerView's own context.
        if (viewType == 1) {
            View installedAppView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panel_center_bottom_installed_app, null, false);
            return new ViewHolderInstalledApp(installedAppView);
        } else if (viewType == 2) {
            View shortcutMenuView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panel_center_bottom_shortcut_menu, null, false);
            return new ViewHolderShortcutMenu(shortcutMenuView);
        } else if (viewType == 3) {
            View fastEntranceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panel_center_bottom_fast_entrance, null, false);
            return new ViewHolderFastEntrance(fastEntranceView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderInstalledApp) {
            ViewHolderInstalledApp installedAppHolder = (ViewHolderInstalledApp) holder;

            // Reapplied on every bind, so recycled cells also take the sizes computed in the
            // constructor.
            installedAppHolder.item_layout.setLayoutParams(itemParams);
            installedAppHolder.menu_iv.setLayoutParams(imageParams);

            // An installed-app row may hold no app object; icon and name are then not set.
            if (list.get(position).getInstalledApp() != null) {
                if (list.get(position).getInstalledApp().getIcon() != null) {
                    installedAppHolder.menu_iv.setImageDrawable(list.get(position).getInstalledApp().getIcon());
                } else {
                    // The fetch is keyed by position; onInstalledAppIcon later stores the drawable
                    // for that position.
                    MenuUtils.getInstance().getAppIcon(panelActivity, list.get(position).getInstalledApp().getPkg_name(), position);
                }
                installedAppHolder.name_tv.setText(list.get(position).getInstalledApp().getName());
            }
            // Only the icon responds to taps, not the whole cell or the name.
            installedAppHolder.menu_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row without an app passes an empty package name to launchApp.
                    String pkgName = list.get(position).getInstalledApp() != null ? list.get(position).getInstalledApp().getPkg_name() : "";
                    MenuUtils.getInstance().launchApp(panelActivity, pkgName);
                }
            });
        }
        if (holder instanceof ViewHolderShortcutMenu) {
            ViewHolderShortcutMenu shortcutMenuHolder = (ViewHolderShortcutMenu) holder;

            shortcutMenuHolder.item_layout.setLayoutParams(itemParams);
            shortcutMenuHolder.menu_iv.setLayoutParams(imageParams);

            // The stored index is mapped by MenuUtils to a drawable resource id, so the icon
            // follows the index rather than an id saved on the item.
            shortcutMenuHolder.menu_iv.setImageDrawable(panelActivity.getResources().getDrawable(MenuUtils.getInstance().getShortcutIcon(list.get(position).getShortcutMenu().getIndex())));
            shortcutMenuHolder.name_tv.setText(list.get(position).getShortcutMenu().getName());
            shortcutMenuHolder.menu_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is chosen by the same index used for the icon.
                    MenuUtils.getInstance().shortcutMenuClick(panelActivity, list.get(position).getShortcutMenu().getIndex());
                }
            });
        }
        if (holder instanceof ViewHolderFastEntrance) {
            ViewHolderFastEntrance fastEntranceHolder = (ViewHolderFastEntrance) holder;

            fastEntranceHolder.item_layout.setLayoutParams(itemParams);
            fastEntranceHolder.menu_iv.setLayoutParams(imageParams);

            // Fast entrances resolve their icon from the index in the same way as shortcut menus.
            fastEntranceHolder.menu_iv.setImageDrawable(panelActivity.getResources().getDrawable(MenuUtils.getInstance().getFastEntranceIcon(list.get(position).getFastEntrance().getIndex())));
            fastEntranceHolder.name_tv.setText(list.get(position).getFastEntrance().getName());
            fastEntranceHolder.menu_iv.setOnClickListener(new View.OnClickListener() {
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
        // Read from the FunctionMenu itself; it must match whichever of the three getters is
        // non-null for that row.
        return list.get(position).getType();
    }

    /**
     * 更新应用图标
     *
     * @param icon
     * @param position
     */
    @Override
    public void onInstalledAppIcon(Drawable icon, int position) {
        // Icon results can arrive after the list has been replaced or shrunk, so positions past
        // the end, or rows that no longer hold an installed app, are dropped.
        if (list != null && list.size() > position && list.get(position).getInstalledApp() != null) {
            // Cached on the item so later binds show it directly and do not start another fetch.
            list.get(position).getInstalledApp().setIcon(icon);
            notifyItemChanged(position);
        }
    }

    /**
     * 应用程序菜单布局
     * 点击事件：打开应用程序
     */
    static class ViewHolderInstalledApp extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView menu_iv;
        TextView name_tv;

        public ViewHolderInstalledApp(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            menu_iv = itemView.findViewById(R.id.menu_iv);
            name_tv = itemView.findViewById(R.id.name_tv);

        }
    }

    /**
     * 组合快捷功能布局
     * 点击事件：执行相关类功能
     */
    static class ViewHolderShortcutMenu extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView menu_iv;
        TextView name_tv;

        public ViewHolderShortcutMenu(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            menu_iv = itemView.findViewById(R.id.menu_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }
    }

    /**
     * 快速入口布局
     */
    static class ViewHolderFastEntrance extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView menu_iv;
        TextView name_tv;

        public ViewHolderFastEntrance(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            menu_iv = itemView.findViewById(R.id.menu_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }
    }
}
