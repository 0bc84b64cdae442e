/*
 * Edits four panel settings (position, color index, size and alpha), which live in four fields
 * loaded from PanelSettingSPUtils when the views are set up. Every change from a position button,
 * the color list or either seek bar goes through confirm(), which writes all four fields back at
 * once, so the store follows the screen as the user edits. Position clicks also feed a counter
 * that shows an interstitial ad every Nth click. The confirm button, the back arrow and the
 * hardware back key can each be gated behind an interstitial ad, and the action runs after the ad
 * closes or fails. The default button writes fixed values to the store and closes the screen.
 */
package com.bribevex.jrzfxf.activity;

import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.adapter.PanelColorAdapter;
import com.bribevex.jrzfxf.listener.OnPanelColorListener;
import com.bribevex.jrzfxf.model.PanelStyleColor;
import com.bribevex.jrzfxf.utils.PanelSettingSPUtils;
import com.bribevex.jrzfxf.utils.StyleUtils;

import java.util.List;

public class PanelSettingActivity extends BaseActivity implements OnPanelColorListener {
    @BindView(R.id.panel_position_iv)
    ImageView panel_position_iv;
    @BindView(R.id.panel_position_right_tv)
    TextView panel_position_right_tv;
    @BindView(R.id.panel_position_center_tv)
    TextView panel_position_center_tv;
    @BindView(R.id.panel_position_bottom_tv)
    TextView panel_position_bottom_tv;
    @BindView(R.id.color_recycler_view)
    RecyclerView color_recycler_view;
    @BindView(R.id.alpha_tv)
    TextView alpha_tv;
    @BindView(R.id.size_tv)
    TextView size_tv;
    @BindView(R.id.alpha_seek_bar)
    SeekBar alpha_seek_bar;
    @BindView(R.id.size_seek_bar)
    SeekBar size_seek_bar;
    @BindView(R.id.ad_layout_1)
    FrameLayout ad_layout_1;
    @BindView(R.id.ad_layout_2)
    FrameLayout ad_layout_2;

    /**
     * The adapter gets its colors from StyleUtils and reports the user's pick back through
     * onPanelColorIndex.
     */
    private PanelColorAdapter colorAdapter;
    private List<PanelStyleColor> list;

    /**
     * 当前选中的颜色,default:1
     */
    private int color_index;

    /**
     * 尺寸,default:50
     */
    private int size;

    /**
     * 透明度,default:20
     */
    private int alpha;

    /**
     * 位置
     */
    private int position;

    /**
     * Counts position-button clicks for panelSettingChangeAd. It is not persisted, so it starts at
     * 0 each time the activity is created.
     */
    private int panel_setting_change_count;

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // The fields must be loaded before panelPositionStatus, because that method reads
        // position.
        position = PanelSettingSPUtils.getInstance().getPanelPosition();
        size = PanelSettingSPUtils.getInstance().getPanelSize();
        alpha = PanelSettingSPUtils.getInstance().getPanelAlpha();
        color_index = PanelSettingSPUtils.getInstance().getPanelColorIndex();
        panelPositionStatus();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        color_recycler_view.setLayoutManager(manager);
        colorAdapter = new PanelColorAdapter(this);
        colorAdapter.setOnPanelColorListener(this);
        color_recycler_view.setAdapter(colorAdapter);
        list = StyleUtils.getInstance().getPanelStyleColorList();
        colorAdapter.setList(list);
        // The seek bars are set before their listeners are attached, so restoring the stored
        // values does not call confirm(). The values are read from the store again here and match
        // the fields loaded above.
        size_seek_bar.setProgress(PanelSettingSPUtils.getInstance().getPanelSize());
        size_tv.setText(String.valueOf(PanelSettingSPUtils.getInstance().getPanelSize()));
        alpha_seek_bar.setProgress(PanelSettingSPUtils.getInstance().getPanelAlpha());
        alpha_tv.setText(String.valueOf(PanelSettingSPUtils.getInstance().getPanelAlpha()));
        // Every progress change, whether from the user or from code, updates the label and the
        // field and then saves all four settings.
        size_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                size_tv.setText(String.valueOf(progress));
                size = progress;
                confirm();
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
                alpha = progress;
                confirm();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Both ad slots are filled with the same ad id, and only when the setting flag is on.
        if (SPUtils.getInstance(this).getSettingAndMenuXinXiLiuAdShow()) {
            AdXinXiLiuUtils.getInstance().showAd(this, SPUtils.getInstance(this).getSettingAndMenuXinXiLiuAdId(), ad_layout_1);
            AdXinXiLiu2Utils.getInstance().showAd(this, SPUtils.getInstance(this).getSettingAndMenuXinXiLiuAdId(), ad_layout_2);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_panel_setting;
    }

    /**
     * The parameter is the index in the color list and is stored in color_index.
     */
    @Override
    public void onPanelColorIndex(int colorIndex) {
        this.color_index = colorIndex;
        confirm();
    }

    /**
     * The three position handlers share one order: run the ad counter, set position, repaint the
     * buttons, then save.
     */
    @OnClick(R.id.panel_position_right_tv)
    public void panelPositionRightClick() {
        // The ad counter runs first and counts every click, even a click on the position that is
        // already selected.
        panelSettingChangeAd();
        position = PanelSettingSPUtils.POSITION_RIGHT;
        panelPositionStatus();
        confirm();
    }

    @OnClick(R.id.panel_position_center_tv)
    public void panelPositionCenterClick() {
        panelSettingChangeAd();
        position = PanelSettingSPUtils.POSITION_CENTER;
        panelPositionStatus();
        confirm();
    }

    @OnClick(R.id.panel_position_bottom_tv)
    public void panelPositionBottomClick() {
        panelSettingChangeAd();
        position = PanelSettingSPUtils.POSITION_BOTTOM;
        panelPositionStatus();
        confirm();
    }

    /**
     * Resets all three buttons to the unselected style, then highlights the one that matches
     * position and swaps the preview image. If position matches none of the three constants, no
     * button is highlighted and the image stays as it was.
     */
    private void panelPositionStatus() {
        panel_position_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_transparent));
        panel_position_right_tv.setTextColor(getResources().getColor(R.color.color_666666));
        panel_position_center_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_transparent));
        panel_position_center_tv.setTextColor(getResources().getColor(R.color.color_666666));
        panel_position_bottom_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_transparent));
        panel_position_bottom_tv.setTextColor(getResources().getColor(R.color.color_666666));
        switch (position) {
            case PanelSettingSPUtils.POSITION_RIGHT:
                panel_position_iv.setImageDrawable(getResources().getDrawable(R.mipmap.panel_position_right));
                panel_position_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_127cfe));
                panel_position_right_tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case PanelSettingSPUtils.POSITION_CENTER:
                panel_position_iv.setImageDrawable(getResources().getDrawable(R.mipmap.panel_position_center));
                panel_position_center_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_127cfe));
                panel_position_center_tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case PanelSettingSPUtils.POSITION_BOTTOM:
                panel_position_iv.setImageDrawable(getResources().getDrawable(R.mipmap.panel_position_bottom));
                panel_position_bottom_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_127cfe));
                panel_position_bottom_tv.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @OnClick(R.id.right_menu_tv)
    public void rightMenuClick() {
        startActivity(FunctionMenuActivity.class);
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        showFinishAd();
    }

    @OnClick(R.id.default_tv)
    public void defaultClick() {
        // Writes the defaults straight to the store without touching the fields or the views, then
        // closes the screen. The values match the defaults named on the fields: color 1, size 50,
        // alpha 20, right.
        PanelSettingSPUtils.getInstance().setPanelColorIndex(1);
        PanelSettingSPUtils.getInstance().setPanelSize(50);
        PanelSettingSPUtils.getInstance().setPanelAlpha(20);
        PanelSettingSPUtils.getInstance().setPanelPosition(PanelSettingSPUtils.POSITION_RIGHT);
        finish();
    }

    @OnClick(R.id.confirm_tv)
    public void confirmClick() {
        // The settings are already saved on each change, so this saves them again. It saves
        // directly when the ad flag is off; otherwise it saves after the interstitial closes or
        // fails. The screen stays open either way.
        if (!SPUtils.getInstance(this).getSettingConfirmAdShow()) {
            PanelSettingActivity.this.confirm();
        } else {
            AdChaPingUtils.getInstance().showAD(this, SPUtils.getInstance(this).getSettingConfirmAdId(), new OnAdChaPingListener() {
                @Override
                public void onAdClose() {
                    PanelSettingActivity.this.confirm();
                }

                @Override
                public void onAdError() {
                    PanelSettingActivity.this.confirm();
                }
            });
        }
    }

    /**
     * Writes all four fields on every call, so a single change also saves the other three values
     * again.
     */
    private void confirm() {
        PanelSettingSPUtils.getInstance().setPanelColorIndex(color_index);
        PanelSettingSPUtils.getInstance().setPanelSize(size);
        PanelSettingSPUtils.getInstance().setPanelAlpha(alpha);
        PanelSettingSPUtils.getInstance().setPanelPosition(position);
    }

    private void panelSettingChangeAd() {
        panel_setting_change_count ++;
        // The modulo is evaluated only when the flag is on, and the count setting must then be
        // positive, since 0 would throw ArithmeticException. With a count of 3, the ad shows on
        // clicks 3, 6, 9 and so on.
        if (SPUtils.getInstance(this).getPanelSettingChangeAdShow() && panel_setting_change_count % SPUtils.getInstance(this).getPanelSettingChangeAdCount() == 0)
            AdChaPingUtils.getInstance().showAD(this, SPUtils.getInstance(this).getPanelSettingChangeAdId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed and sent to the ad-then-finish path; every
        // other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showFinishAd();
            return true;
        }
        return false;
    }

    private void showFinishAd() {
        // Uses the same flag and ad id as the confirm button. The screen closes after the ad
        // closes or fails, so an ad error does not keep the user on this screen.
        if (!SPUtils.getInstance(this).getSettingConfirmAdShow())
            finish();
        else
            AdChaPingUtils.getInstance().showAD(this, SPUtils.getInstance(this).getSettingConfirmAdId(), new OnAdChaPingListener() {
                @Override
                public void onAdClose() {
                    PanelSettingActivity.this.finish();
                }

                @Override
                public void onAdError() {
                    PanelSettingActivity.this.finish();
                }
            });
    }
}
