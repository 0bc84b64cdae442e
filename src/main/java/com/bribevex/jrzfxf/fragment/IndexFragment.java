/*
 * Runs the home screen. Clicks open the permission, ball and panel setting screens, or start the
 * suspended service when the stored ball flag allows it. cjwtClick and spjcClick record in
 * pdf_type which kind of file they want, show the loading dialog and call HttpUtils.sysPdf.
 * sysPdfEvent reads pdf_type back, picks a PDF or an MP4 entry and opens PDFActivity or
 * VideoActivity; it receives events only while registered on EventBus, from initViews until
 * onDestroy. A failed result shows the event's message instead.
 */
package com.bribevex.jrzfxf.fragment;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseFragment;
import com.leon.base.dialog.LoadingDialog;
import com.leon.base.event.SysPdfEvent;
import com.leon.base.model.SysPdf;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.MyToast;
import com.bribevex.jrzfxf.App;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.activity.BallSettingActivity;
import com.bribevex.jrzfxf.activity.PDFActivity;
import com.bribevex.jrzfxf.activity.PanelSettingActivity;
import com.bribevex.jrzfxf.activity.PermissionSettingActivity;
import com.bribevex.jrzfxf.activity.VideoActivity;
import com.bribevex.jrzfxf.utils.BallSettingSPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseFragment {

    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    private LoadingDialog loadingDialog;
    /**
     * Set to 1 by cjwtClick and 2 by spjcClick, and 0 until either is clicked. It is the only link
     * between a click and the event that answers it, so the latest click before the event arrives
     * decides which screen opens.
     */
    private int pdf_type;

    @Override
    protected void initDialogs() {
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, getFragmentView());
        EventBus.getDefault().register(this);
        if(SPUtils.getInstance(getContext()).getHomeXinXiLiuAdShow()) {
            AdXinXiLiuUtils.getInstance().showAd(getActivity(), SPUtils.getInstance(getContext()).getHomeXinXiLiuAdId(), ad_layout);
        }
    }

    @OnClick(R.id.ball_iv)
    public void ballClick() {
        // When the stored flag is off, the click does nothing.
        if(BallSettingSPUtils.getInstance().getBallShow()) {
            App.app.startSuspendedService();
        }
    }


    @OnClick(R.id.permission_setting_tv)
    public void permissionSettingClick() {
        startActivity(PermissionSettingActivity.class);
    }

    @OnClick(R.id.ball_setting_cv)
    public void ballSettingClick() {
        startActivity(BallSettingActivity.class);
    }

    @OnClick(R.id.panel_setting_cv)
    public void panelSettingClick() {
        startActivity(PanelSettingActivity.class);
    }

    @OnClick(R.id.cjwt_layout)
    public void cjwtClick() {
        loadingDialog.show();
        // Set before the request because sysPdfEvent reads it to choose between PDF and video.
        pdf_type = 1;
        HttpUtils.getInstance().sysPdf(getContext());
    }

    @OnClick(R.id.spjc_layout)
    public void spjcClick() {
        loadingDialog.show();
        pdf_type = 2;
        HttpUtils.getInstance().sysPdf(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysPdfEvent(SysPdfEvent sysPdfEvent) {
        // The dialog is dismissed for every result, success or failure, and for any pdf_type.
        loadingDialog.dismiss();
        if(sysPdfEvent.isSuccess()) {
            String name = null;
            String url = null;
            // With pdf_type still 0, neither case matches, so a successful event only closes the
            // dialog.
            switch (pdf_type) {
                case 1:
                    // The loop never breaks, so the last entry whose lowercased URL ends in .pdf
                    // wins. For entries a.pdf then b.PDF, both match and b.PDF is used.
                    for (SysPdf sysPdf : sysPdfEvent.getList()) {
                        if (sysPdf.getUrl().toLowerCase().endsWith(".pdf")) {
                            name = sysPdf.getName();
                            url = sysPdf.getUrl();
                        }
                    }

                    Intent intent = new Intent(getContext(), PDFActivity.class);
                    intent.putExtra("title", name);
                    intent.putExtra("url", url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    break;
                case 2:
                    // The same scan as above for .mp4, again keeping the last match.
                    for (SysPdf sysPdf : sysPdfEvent.getList()) {
                        if (sysPdf.getUrl().toLowerCase().endsWith(".mp4")) {
                            name = sysPdf.getName();
                            url = sysPdf.getUrl();
                        }
                    }

                    Intent videoIntent = new Intent(getContext(), VideoActivity.class);
                    videoIntent.putExtra("title", name);
                    videoIntent.putExtra("url", url);
                    videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(videoIntent);
                    break;
            }
        } else {
            MyToast.show(getContext(), sysPdfEvent.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_index;
    }

}
