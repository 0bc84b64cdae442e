/*
 * Shows the shortcut menus in a vertical list, plus an optional feed ad. The list is fetched once
 * from MenuUtils.shortcutMenuList while the views are set up. Unlike the installed-app screen,
 * there is no permission check and no EventBus subscription, so the list changes only when
 * initViews runs again.
 */
package com.bribevex.jrzfxf.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseFragment;
import com.leon.base.model.ShortcutMenu;
import com.leon.base.utils.SPUtils;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.adapter.ShortcutMenuAdapter;
import com.bribevex.jrzfxf.utils.MenuUtils;

import java.util.List;

/**
 * 快捷菜单
 */

public class ShortcutMenuFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    private ShortcutMenuAdapter adapter;
    private List<ShortcutMenu> list;


    @Override
    protected int getViewId() {
        return R.layout.fragment_shortcut_menu;
    }

    @Override
    protected void initViews() {
        // Must run before recycler_view or ad_layout are touched, since they are null until bound.
        ButterKnife.bind(this, getFragmentView());


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);


        adapter = new ShortcutMenuAdapter(getContext());
        recycler_view.setAdapter(adapter);


        // The whole list is returned directly and handed to the adapter in one step.
        list = MenuUtils.getInstance().shortcutMenuList();
        adapter.setList(list);


        //信息流广告显示，则显示广告
        if (SPUtils.getInstance(getContext()).getSettingAndMenuXinXiLiuAdShow()) {
            // Uses the same setting and ad id as the installed-app screen, placed into this
            // fragment's own ad_layout.
            AdXinXiLiuUtils.getInstance().showAd(getActivity(), SPUtils.getInstance(getContext()).getSettingAndMenuXinXiLiuAdId(), ad_layout);
        }

    }

}
