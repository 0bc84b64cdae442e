/*
 * Lets the user pick a floating-ball style from two grids, a 7-column normal set and a 4-column
 * senior set, and returns that pick to the caller. Each grid reports a pick through its listener
 * callback. The callback clears the selected flags in the other list, records the style mode and
 * index, and then calls styleChangeAd. That method counts changes and may launch a rewarded ad.
 * Until that ad closes with a completed reward, isSelectable stays false and confirmClick refuses
 * to return a result.
 */
package com.bribevex.jrzfxf.activity;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.ad.IncentiveAdUtils;
import com.leon.base.base.BaseActivity;
import com.leon.base.listener.OnIncentiveAdListener;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.MyToast;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.adapter.BallStyleNormalAdapter;
import com.bribevex.jrzfxf.adapter.BallStyleSeniorAdapter;
import com.bribevex.jrzfxf.listener.OnBallStyleNormalListener;
import com.bribevex.jrzfxf.listener.OnBallStyleSeniorListener;
import com.bribevex.jrzfxf.model.BallStyle;
import com.bribevex.jrzfxf.utils.StyleUtils;

import java.util.List;

public class BallStyleActivity extends BaseActivity implements OnBallStyleNormalListener, OnBallStyleSeniorListener {

    @BindView(R.id.normal_recycler_view) RecyclerView normal_recycler_view;
    @BindView(R.id.senior_recycler_view) RecyclerView senior_recycler_view;

    private BallStyleNormalAdapter normalAdapter;
    private BallStyleSeniorAdapter seniorAdapter;
    private List<BallStyle> normalList;
    private List<BallStyle> seniorList;
    /**
     * Mode and index of the last pick; both start at 0, so confirming before any pick returns mode
     * 0 and index 0.
     */
    private int styleMode = 0;
    private int styleIndex = 0;
    /**
     * False while a rewarded ad is pending, or after one closed without a full reward;
     * confirmClick checks it before returning a result.
     */
    private boolean isSelectable = true;
    /**
     * Lives only in this activity instance, so the ad cycle restarts from 0 each time the screen
     * is created.
     */
    private int style_change_count; // 样式更改次数

    @Override
    protected int getViewId() {
        return R.layout.activity_ball_style;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // Normal styles are laid out 7 per row; senior styles below use 4 per row.
        GridLayoutManager normalLayoutManager = new GridLayoutManager(this, 7);
        normal_recycler_view.setLayoutManager(normalLayoutManager);
        normalAdapter = new BallStyleNormalAdapter(this);
        normalAdapter.setOnBallStyleNormalListener(this);
        normal_recycler_view.setAdapter(normalAdapter);

        GridLayoutManager seniorLayoutManager = new GridLayoutManager(this, 4);
        senior_recycler_view.setLayoutManager(seniorLayoutManager);
        seniorAdapter = new BallStyleSeniorAdapter(this);
        seniorAdapter.setOnBallStyleSeniorListener(this);
        senior_recycler_view.setAdapter(seniorAdapter);

        initStyleData();
    }

    /**
     * Keeps the lists from StyleUtils so the selection callbacks can reset their flags in place
     * and hand the same lists back to the adapters.
     */
    private void initStyleData() {
        normalList = StyleUtils.getInstance().getBallStyleNormalList();
        seniorList = StyleUtils.getInstance().getBallStyleSeniorList();
        normalAdapter.setList(normalList);
        seniorAdapter.setList(seniorList);
    }

    @OnClick(R.id.back_iv)
    public void backClick(){
        finish();
    }

    @Override
    public void onBallStyleNormalSelected(int style, int index) {
        // Picking a normal style clears every senior flag and resubmits the list, so the senior
        // grid redraws with nothing selected.
        if (seniorList != null && seniorList.size() > 0){
            for (BallStyle ballStyle : seniorList){
                ballStyle.setSelected(false);
            }
            seniorAdapter.setList(seniorList);
        }
        styleMode = style;
        styleIndex = index;
        styleChangeAd();
    }

    @Override
    public void onBallStyleSeniorSelected(int style, int index) {
        // Mirror of the normal case: a senior pick clears every flag in the normal grid.
        if (normalList != null && normalList.size() > 0){
            for (BallStyle ballStyle : normalList){
                ballStyle.setSelected(false);
            }
            normalAdapter.setList(normalList);
        }
        styleMode = style;
        styleIndex = index;
        styleChangeAd();
    }

    @OnClick(R.id.confirm_tv)
    public void confirmClick(){
        // While locked, the user has to pick again to get another ad, because styleChangeAd shows
        // one on every change while isSelectable is false.
        if (!isSelectable){
            MyToast.show(this, "观看完整视频广告，应用当前样式");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("style_mode", styleMode);
        intent.putExtra("style_index", styleIndex);
        // The caller must match result code 7878 and read the extras style_mode and style_index.
        setResult(7878, intent);
        finish();
    }

    /**
     * 广告
     */
    private void styleChangeAd() {
        // Counted before the show-flag check, so picks made while ads are switched off still
        // advance the cycle.
        style_change_count += 1;
        Log.d("style_change_ad", "style_change_count " + style_change_count +
                " , ad_count " + SPUtils.getInstance(this).getBallStyleChangeAdCount());
        if (!SPUtils.getInstance(this).getBallStyleChangeAdShow()){
            return;
        }
        // Skips the ad unless the count is a multiple of the configured ad count or an earlier ad
        // was not completed. Example with ad count 3: picks 1 and 2 return here and pick 3 shows
        // an ad; if that ad is closed early, isSelectable stays false and pick 4 shows another ad.
        if ((style_change_count % SPUtils.getInstance(BallStyleActivity.this).getBallStyleChangeAdCount()) != 0 && isSelectable){
            return;
        }
        // Locked before the ad loads, so a confirm tap while the ad is up is refused.
        isSelectable = false;
        IncentiveAdUtils.getInstance().incentiveAd(this, SPUtils.getInstance(this).getBallStyleChangeAdId(), new OnIncentiveAdListener() {
            @Override
            public void onIncentiveAdClose(boolean isCompleteReward) {
                Log.d("style_change_ad", "isRewardValid " + isCompleteReward);
                // A completed reward unlocks confirm; closing the ad early leaves it locked.
                isSelectable = isCompleteReward;
            }
        });
    }
}
