/*
 * Builds a three-tab screen for adding menu entries. The screen has a pager of three fragments
 * (installed apps, shortcut switches, quick entrances) under a tab strip whose labels come from
 * titleList by the same index. initViews fills both lists in matching order and attaches the pager
 * adapter. It then builds the navigator and binds it to the pager, so the selected page and the
 * tab highlight stay in step. Every exit through finish hands a fixed result code back to the
 * caller.
 */
package com.bribevex.jrzfxf.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.adapter.ViewPagerAdapter;
import com.leon.base.base.BaseActivity;
import com.leon.base.widget.NoScrollViewPager;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.fragment.FastEntranceFragment;
import com.bribevex.jrzfxf.fragment.InstalledAppFragment;
import com.bribevex.jrzfxf.fragment.ShortcutMenuFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AddMenuActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Pages in tab order; entry i must line up with titleList entry i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private List<String> titleList = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_add_menu;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // Titles and fragments are added in the same order, since the navigator labels tab i with
        // titleList.get(i) and tapping it shows fragmentList page i.
        titleList.add("应用程序");
        titleList.add("快捷开关");
        titleList.add("快捷入口");

        fragmentList.add(new InstalledAppFragment());
        fragmentList.add(new ShortcutMenuFragment());
        fragmentList.add(new FastEntranceFragment());

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        view_pager.setAdapter(viewPagerAdapter);
        view_pager.setCurrentItem(0);
        // With exactly three pages, a limit of 3 keeps every fragment alive once created, so
        // switching tabs does not rebuild them.
        view_pager.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context, 16, 14, true);
                titleView.setNormalColor(getResources().getColor(R.color.color_666666));
                titleView.setSelectedColor(getResources().getColor(R.color.color_615cf4));
                titleView.setText(titleList.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap only moves the pager; the binding set up at the end of initViews
                        // then moves the highlight to match.
                        view_pager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed dp_64 width set below rather than
                // at the tab's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getResources().getDimension(R.dimen.dp_2));
                indicator.setLineWidth(getResources().getDimension(R.dimen.dp_64));
                indicator.setColors(getResources().getColor(R.color.color_615cf4));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Marks the first tab selected up front to match setCurrentItem(0), before the pager
        // binding starts forwarding page events.
        magicIndicator.onPageSelected(0);
        ViewPagerHelper.bind(magicIndicator, view_pager);
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.search_iv)
    public void searchClick() {
        startActivity(MenuSearchActivity.class);
    }

    @Override
    public void finish() {
        // Because finish itself is overridden, the back button and any other close path all report
        // result code 9527 with an empty Intent.
        setResult(9527, new Intent());
        super.finish();
    }
}
