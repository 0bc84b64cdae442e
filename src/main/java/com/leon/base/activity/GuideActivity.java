/*
 * Guide screen that pages through the images listed in the "guide_list" JSON extra, each decoded
 * from its local path. Tapping a page moves to the next one. Tapping the last page calls goHome,
 * which records that the guide was shown, opens the home screen and finishes.
 */
package com.leon.base.activity;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bribevex.jrzfxf.activity.HomeActivity;
import com.leon.base.R;
import com.leon.base.base.BaseActivity;
import com.leon.base.model.Guide;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.SPUtils;

import java.util.List;

/**
 * 引导页：翻看 "guide_list" 里已下载的图片，点一张翻到下一张，点最后一张进入首页
 */
public class GuideActivity extends BaseActivity {

    private ViewPager view_pager;
    private List<Guide> guideList;

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        // Parsed once; the adapter's count and every page read this list.
        guideList = GsonUtil.stringToListObject(getIntent().getStringExtra("guide_list"), Guide.class);

        view_pager = findViewById(R.id.view_pager);
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return guideList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = LayoutInflater.from(GuideActivity.this).inflate(R.layout.fragment_guide, container, false);
                ImageView guide_iv = view.findViewById(R.id.guide_iv);
                // Decoded on the main thread each time the pager creates this page.
                guide_iv.setImageBitmap(BitmapFactory.decodeFile(guideList.get(position).getLocalPath()));
                guide_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With three guides, taps on pages 0 and 1 advance and a tap on page 2
                        // goes home.
                        if (position < guideList.size() - 1) {
                            view_pager.setCurrentItem(position + 1);
                        } else {
                            goHome();
                        }
                    }
                });
                // The pager needs the view added to the container and returned as the key that
                // isViewFromObject compares.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page the pager no longer keeps, so old views do not pile up in the
                // container.
                container.removeView((View) object);
            }
        });
    }

    private void goHome() {
        // 引导页只显示一次
        SPUtils.getInstance(this).setGuideIsShow(true);
        startActivity(HomeActivity.class);
        finish();
    }
}
