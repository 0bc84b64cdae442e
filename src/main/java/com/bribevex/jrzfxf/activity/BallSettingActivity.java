/*
 * Edits the floating ball's look: image style from two grids, size and transparency from seek
 * bars, and one of three position modes, shown in a scaled preview image. Each change goes through
 * updateBallView. It writes all five values to BallSettingSPUtils, refreshes the live BallView
 * while the ball is switched on, and redraws the preview through ballParams. The fields style,
 * style_index, size, alpha and position are the working copy that every write reads from, so they
 * must be loaded from storage before the first write. Style picks may show an interstitial ad on a
 * counter, and leaving may pass through an ad before finishing.
 */
package com.bribevex.jrzfxf.activity;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.ad.AdChaPingUtils;
import com.leon.base.ad.AdXinXiLiu2Utils;
import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseActivity;
import com.leon.base.listener.OnAdChaPingListener;
import com.leon.base.utils.SPUtils;
import com.bribevex.jrzfxf.App;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.adapter.BallStyleNormalAdapter;
import com.bribevex.jrzfxf.adapter.BallStyleSeniorAdapter;
import com.bribevex.jrzfxf.listener.OnBallStyleNormalListener;
import com.bribevex.jrzfxf.listener.OnBallStyleSeniorListener;
import com.bribevex.jrzfxf.model.BallStyle;
import com.bribevex.jrzfxf.utils.BallSettingSPUtils;
import com.bribevex.jrzfxf.utils.PermissionUtils;
import com.bribevex.jrzfxf.utils.StyleUtils;
import com.bribevex.jrzfxf.widget.BallView;

import java.util.List;

public class BallSettingActivity extends BaseActivity implements OnBallStyleNormalListener, OnBallStyleSeniorListener {

    @BindView(R.id.ball_switch_iv)
    ImageView ball_switch_iv;
    @BindView(R.id.ball_iv)
    ImageView ball_iv;
    @BindView(R.id.size_tv)
    TextView size_tv;
    @BindView(R.id.alpha_tv)
    TextView alpha_tv;
    @BindView(R.id.size_seek_bar)
    SeekBar size_seek_bar;
    @BindView(R.id.alpha_seek_bar)
    SeekBar alpha_seek_bar;
    @BindView(R.id.ad_layout_1)
    FrameLayout ad_layout_1;
    @BindView(R.id.ad_layout_2)
    FrameLayout ad_layout_2;
    @BindView(R.id.normal_recycler_view)
    RecyclerView normal_recycler_view;
    @BindView(R.id.senior_recycler_view)
    RecyclerView senior_recycler_view;
    @BindView(R.id.position_random_select_iv)
    ImageView position_random_select_iv;
    @BindView(R.id.position_fixed_select_iv)
    ImageView position_fixed_select_iv;
    @BindView(R.id.position_auto_select_iv)
    ImageView position_auto_select_iv;

    private int style = BallSettingSPUtils.STYLE_NORMAL; //0普通图像，1高级图像
    private int style_index = 4; //样式
    private int size = 70; // 图标大小
    private int alpha = 20; // 图标透明度
    private int position = BallSettingSPUtils.POSITION_RANDOM; // 图标位置
    private List<BallStyle> normalList, seniorList;
    private BallStyleNormalAdapter normalAdapter;
    private BallStyleSeniorAdapter seniorAdapter;
    /**
     * False while a style-change interstitial is open; a pick made then shows the ad again, and
     * closing the ad or an ad error sets it back to true.
     */
    private boolean isSelectable = true;

    /**
     * Replaced wholesale by ballParams on each preview refresh; the cast in initViews assumes
     * ball_iv sits in a LinearLayout.
     */
    private LinearLayout.LayoutParams ballParams;
    /**
     * Counts style picks made on this screen; styleChangeAd uses it to space out ads.
     */
    private int style_change_count;

    @Override
    protected int getViewId() {
        return R.layout.activity_ball_setting;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // Syncs the on/off switch icon and starts or stops the floating-ball service from the
        // stored flag before the rest of the screen is set up.
        ballShowStatus();

        ballParams = (LinearLayout.LayoutParams) ball_iv.getLayoutParams();

        // Loads the working copy first, because ballParams reads these fields to draw the preview.
        style = BallSettingSPUtils.getInstance().getBallStyle();
        style_index = BallSettingSPUtils.getInstance().getBallStyleIndex();
        size = BallSettingSPUtils.getInstance().getBallSize();
        alpha = BallSettingSPUtils.getInstance().getBallAlpha();
        position = BallSettingSPUtils.getInstance().getBallPosition();
        ballParams();

        // Progress is restored before the listeners below are attached, so setting the saved
        // values does not trigger a write.
        size_seek_bar.setProgress(BallSettingSPUtils.getInstance().getBallSize());
        size_tv.setText(String.valueOf(BallSettingSPUtils.getInstance().getBallSize()));
        alpha_seek_bar.setProgress(BallSettingSPUtils.getInstance().getBallAlpha());
        alpha_tv.setText(String.valueOf(BallSettingSPUtils.getInstance().getBallAlpha()));

        size_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                size_tv.setText(String.valueOf(progress));
                // Fires for changes from the user or from code; each one stores all five settings
                // and redraws both the live ball and the preview.
                size = progress;
                updateBallView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        alpha_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                alpha_tv.setText(String.valueOf(progress));
                // Keeps the label, the working copy and storage in step with the bar.
                alpha = progress;
                updateBallView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Ticks the row of the stored position mode.
        positionStatus();

        // Normal styles are laid out 7 per row, senior styles 4 per row.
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

        // Both ad slots use the same ad id and appear only while the settings/menu feed ad flag is
        // on.
        if (SPUtils.getInstance(this).getSettingAndMenuXinXiLiuAdShow()) {
            AdXinXiLiuUtils.getInstance().showAd(this, SPUtils.getInstance(this).getSettingAndMenuXinXiLiuAdId(), ad_layout_1);
            AdXinXiLiu2Utils.getInstance().showAd(this, SPUtils.getInstance(this).getSettingAndMenuXinXiLiuAdId(), ad_layout_2);
        }
    }

    /**
     * 初始化样式数据
     */
    private void initStyleData() {
        normalList = StyleUtils.getInstance().getBallStyleNormalList();
        seniorList = StyleUtils.getInstance().getBallStyleSeniorList();

        normalAdapter.setList(normalList);
        seniorAdapter.setList(seniorList);
    }

    /**
     * Picking a normal style clears every senior selection and refreshes that grid, so only one
     * grid shows a selected item; onBallStyleSeniorSelected does the same the other way round.
     */
    @Override
    public void onBallStyleNormalSelected(int style, int style_index) {
        if (seniorList != null && seniorList.size() > 0) {
            for (BallStyle ballStyle : seniorList) {
                ballStyle.setSelected(false);
            }
            seniorAdapter.setList(seniorList);
        }
        this.style = style;
        this.style_index = style_index;
        updateBallView();
        styleChangeAd();
    }

    @Override
    public void onBallStyleSeniorSelected(int style, int style_index) {
        if (normalList != null && normalList.size() > 0) {
            for (BallStyle ballStyle : normalList) {
                ballStyle.setSelected(false);
            }
            normalAdapter.setList(normalList);
        }
        this.style = style;
        this.style_index = style_index;
        updateBallView();
        styleChangeAd();
    }

    /**
     * Example with a stored ad count of 3: the 3rd, 6th and 9th picks show an ad, and any pick
     * while an ad is still open (isSelectable false) shows one too. Nothing shows while the
     * style-change ad flag is off.
     */
    private void styleChangeAd() {
        style_change_count++;
        if (SPUtils.getInstance(this).getBallStyleChangeAdShow() && (style_change_count % SPUtils.getInstance(this).getBallStyleChangeAdCount() == 0 || isSelectable == false)) {
            isSelectable = false;
            AdChaPingUtils.getInstance().showAD(this, SPUtils.getInstance(this).getBallStyleChangeAdId(), new OnAdChaPingListener() {
                @Override
                public void onAdClose() {
                    isSelectable = true;
                }

                @Override
                public void onAdError() {
                    isSelectable = true;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The switch and service are re-synced on resume only while overlay permission is held.
        if (PermissionUtils.getInstance().hasOverlayPermission(this)) {
            ballShowStatus();
        }
    }

    /**
     * 球参数设置
     */
    private void ballParams() {
        ball_iv.setImageDrawable(getResources().getDrawable(getBallStyle().getIcon_id()));
        // Stored alpha is a transparency percent. Example: 20 gives view alpha 1.0 - 0.20 = 0.8, 0
        // is fully opaque and 100 fully transparent.
        ball_iv.setAlpha(1.0f - alpha * 0.01f);
        // Size is taken in dp and converted by dp2Px; the preview is always square.
        ballParams = new LinearLayout.LayoutParams(dp2Px(size), dp2Px(size));
        // Only POSITION_AUTO right-aligns the preview; every other value centers it.
        if (position == BallSettingSPUtils.POSITION_AUTO) {
            ballParams.gravity = Gravity.RIGHT;
        } else {
            ballParams.gravity = Gravity.CENTER;
        }
        ball_iv.setLayoutParams(ballParams);
    }

    /**
     * 获取显示的球
     */
    private BallStyle getBallStyle() {
        BallStyle ballStyle = null;
        List<BallStyle> ballStyleList;
        // STYLE_NORMAL selects the normal list and STYLE_SENIOR the senior list. The result is null
        // if no entry has index style_index.
        if (style == BallSettingSPUtils.STYLE_NORMAL) {
            ballStyleList = StyleUtils.getInstance().getBallStyleNormalList();
        } else if (style == BallSettingSPUtils.STYLE_SENIOR) {
            ballStyleList = StyleUtils.getInstance().getBallStyleSeniorList();
        } else {
            ballStyleList = null;
        }
        // Matches on each entry's index field, not its list position; the first match wins.
        for (BallStyle style : ballStyleList) {
            if (style.getIndex() == style_index) {
                ballStyle = style;
                break;
            }
        }
        return ballStyle;
    }

    @OnClick(R.id.position_random_layout)
    public void positionRandomClick() {
        // The position is stored before positionStatus runs, because positionStatus ticks rows
        // from the stored value rather than from the position field.
        BallSettingSPUtils.getInstance().setBallPosition(BallSettingSPUtils.POSITION_RANDOM);
        positionStatus();
        position = BallSettingSPUtils.POSITION_RANDOM;
        updateBallView();
        ballParams();
    }

    @OnClick(R.id.position_fixed_layout)
    public void positionFixedClick() {
        BallSettingSPUtils.getInstance().setBallPosition(BallSettingSPUtils.POSITION_FIXED);
        positionStatus();
        position = BallSettingSPUtils.POSITION_FIXED;
        updateBallView();
        ballParams();
    }

    @OnClick(R.id.position_auto_layout)
    public void positionAutoClick() {
        BallSettingSPUtils.getInstance().setBallPosition(BallSettingSPUtils.POSITION_AUTO);
        positionStatus();
        position = BallSettingSPUtils.POSITION_AUTO;
        updateBallView();
        ballParams();
    }

    /**
     * 位置状态
     */
    private void positionStatus() {
        // Clearing all three ticks first leaves exactly one row ticked for a known mode; an
        // unknown stored value leaves none ticked.
        position_random_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.setting_unselect));
        position_fixed_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.setting_unselect));
        position_auto_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.setting_unselect));
        switch (BallSettingSPUtils.getInstance().getBallPosition()) {
            case BallSettingSPUtils.POSITION_RANDOM:
                position_random_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.setting_selected));
                break;
            case BallSettingSPUtils.POSITION_FIXED:
                position_fixed_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.setting_selected));
                break;
            case BallSettingSPUtils.POSITION_AUTO:
                position_auto_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.setting_selected));
                break;
        }
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        showFinishAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down is consumed here, so leaving always runs through showFinishAd; any other
        // key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showFinishAd();
            return true;
        }
        return false;
    }

    /**
     * 退出展示广告
     */
    private void showFinishAd() {
        // With the confirm ad off, the screen closes at once. Otherwise it closes only after the
        // interstitial is closed or reports an error.
        if (!SPUtils.getInstance(this).getSettingConfirmAdShow()) {
            finish();
        } else {
            AdChaPingUtils.getInstance().showAD(this, SPUtils.getInstance(this).getSettingConfirmAdId(), new OnAdChaPingListener() {
                @Override
                public void onAdClose() {
                    finish();
                }

                @Override
                public void onAdError() {
                    finish();
                }
            });
        }
    }

    /**
     * 保存设置并更新悬浮球
     */
    private void updateBallView() {
        // All five values are written on every change, not just the one that moved.
        BallSettingSPUtils.getInstance().setBallStyle(style);
        BallSettingSPUtils.getInstance().setBallStyleIndex(style_index);
        BallSettingSPUtils.getInstance().setBallSize(size);
        BallSettingSPUtils.getInstance().setBallAlpha(alpha);
        BallSettingSPUtils.getInstance().setBallPosition(position);
        // The floating ball is only redrawn while it is set to show.
        if (BallSettingSPUtils.getInstance().getBallShow()) {
            BallView.getView().updateBallImg(this);
            BallView.getView().updateBallSize(this);
            BallView.getView().updateBallAlpha();
        }
        // 刷新预览
        ballParams();
    }

    private void ballShowStatus() {
        // The switch icon mirrors the stored show flag, and the suspended service is started or
        // stopped to match it.
        ball_switch_iv.setImageDrawable(getResources().getDrawable(BallSettingSPUtils.getInstance().getBallShow() ? R.mipmap.switch_open : R.mipmap.switch_close));
        if (BallSettingSPUtils.getInstance().getBallShow()) {
            App.app.startSuspendedService();
        } else {
            App.app.stopSuspendedService();
        }
    }

    private int dp2Px(float dp) {
        // Scales by the horizontal physical dpi over DENSITY_DEFAULT (160). Example: with xdpi
        // 320, dp 70 gives round(70 * 2.0) = 140 px.
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
