/*
 * Searches installed apps, shortcut switches and fast entrances by name as the user types, and
 * colours the matched part of each result. Each text change trims the input into key and rebuilds
 * the result list through search, which asks highlight for every name and keeps only the names it
 * marks up. The installed-app list starts empty; when an InstalledAppEvent arrives on the main
 * thread, the list is replaced and the search runs again. Icon events then update rows by
 * position. The activity registers on EventBus in initViews and unregisters in onDestroy.
 */
package com.bribevex.jrzfxf.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.base.BaseActivity;
import com.leon.base.model.FastEntrance;
import com.leon.base.model.InstalledApp;
import com.leon.base.model.MenuSearch;
import com.leon.base.model.ShortcutMenu;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.adapter.MenuSearchAdapter;
import com.bribevex.jrzfxf.event.InstalledAppEvent;
import com.bribevex.jrzfxf.event.InstalledAppIconEvent;
import com.bribevex.jrzfxf.utils.MenuUtils;
import com.bribevex.jrzfxf.utils.PanelSettingSPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 菜单搜索：按名称查找应用程序、快捷开关、快捷入口，匹配部分高亮
 */
public class MenuSearchActivity extends BaseActivity {

    private MenuSearchAdapter adapter;
    /**
     * Current results; icon events refer to positions in this list, so it must match the adapter's
     * rows.
     */
    private List<MenuSearch> list = new ArrayList<>();
    private List<InstalledApp> installedAppList = new ArrayList<>();
    private List<ShortcutMenu> shortcutMenuList;
    private List<FastEntrance> fastEntranceList;
    private String key = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_menu_search;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);

        findViewById(R.id.back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MenuSearchAdapter(this);
        recycler_view.setAdapter(adapter);

        shortcutMenuList = MenuUtils.getInstance().shortcutMenuList();
        fastEntranceList = MenuUtils.getInstance().fastEntranceList();
        // 已允许读取应用列表时才搜索应用程序
        if (PanelSettingSPUtils.getInstance().getQueryAllPackagesPermission()) {
            // Without that permission installedAppList stays empty and apps never appear in
            // results.
            MenuUtils.getInstance().installedAppList(this);
        }

        ((EditText) findViewById(R.id.search_edt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                key = s.toString().trim();
                search();
            }
        });
    }

    private void search() {
        // An empty key leaves this list empty, so clearing the field clears the results.
        list = new ArrayList<>();
        if (!TextUtils.isEmpty(key)) {
            for (InstalledApp app : installedAppList) {
                // Type 1 marks app rows, 2 shortcut menus and 3 fast entrances; app rows always
                // come first in the list.
                String searchName = highlight(app.getName());
                if (searchName != null)
                    list.add(new MenuSearch(1, app, searchName));
            }
            for (ShortcutMenu menu : shortcutMenuList) {
                String searchName = highlight(menu.getName());
                if (searchName != null)
                    list.add(new MenuSearch(2, menu, searchName));
            }
            for (FastEntrance entrance : fastEntranceList) {
                String searchName = highlight(entrance.getName());
                if (searchName != null)
                    list.add(new MenuSearch(3, entrance, searchName));
            }
        }
        adapter.setList(list);
    }

    /**
     * 名称含关键字时返回以 html 高亮关键字的名称，不含时返回 null
     */
    private String highlight(String name) {
        // Matching ignores case, but the returned text keeps the name's own case: name "Settings"
        // with key "TIN" gives start 3 and end 6, so the result is "Set", then a coloured "tin",
        // then "gs".
        int start = name.toLowerCase().indexOf(key.toLowerCase());
        if (start < 0)
            return null;
        int end = start + key.length();
        // Each piece is HTML-escaped so characters such as & or < in a name cannot break the
        // markup.
        return TextUtils.htmlEncode(name.substring(0, start))
                + "<font color=\"#615CF4\">" + TextUtils.htmlEncode(name.substring(start, end)) + "</font>"
                + TextUtils.htmlEncode(name.substring(end));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void installedAppEvent(InstalledAppEvent event) {
        installedAppList = event.getList();
        search();
    }

    /**
     * 其他列表也会收到图标，只处理本列表中应用程序的行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void installedAppIconEvent(InstalledAppIconEvent event) {
        // The bounds check drops icons for positions past the end of a shorter list.
        if (event.getPosition() < list.size() && list.get(event.getPosition()).getType() == 1) {
            adapter.updateIcon(event.getIcon(), event.getPosition());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
