/*
 * Shows the list from MenuUtils.fastEntranceList in a vertical RecyclerView through a
 * FastEntranceAdapter. When the stored settings-and-menu flag is on, it also loads an ad into
 * ad_layout. All of this happens once in initViews, after ButterKnife binds the two views.
 */
package com.bribevex.jrzfxf.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseFragment;
import com.leon.base.model.FastEntrance;
import com.leon.base.utils.SPUtils;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.adapter.FastEntranceAdapter;
import com.bribevex.jrzfxf.utils.MenuUtils;

import java.util.List;

public class FastEntranceFragment extends BaseFragment {

    /**
     * Same reference that initViews hands to the adapter.
     */
    private List<FastEntrance> list;
    private FastEntranceAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    @Override
    protected void initViews() {
        ButterKnife.bind(this,getFragmentView());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Without a layout manager the RecyclerView lays out no rows.
        recycler_view.setLayoutManager(linearLayoutManager);

        adapter = new FastEntranceAdapter(getContext());
        recycler_view.setAdapter(adapter);

        list = MenuUtils.getInstance().fastEntranceList();
        adapter.setList(list);

        // Uses the settings-and-menu ad flag and id, not the home ones that AboutFragment and
        // IndexFragment read.
        if(SPUtils.getInstance(getContext()).getSettingAndMenuXinXiLiuAdShow()) {
            AdXinXiLiuUtils.getInstance().showAd(getActivity(), SPUtils.getInstance(getContext()).getSettingAndMenuXinXiLiuAdId(), ad_layout);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_fast_entrance;
    }

}
