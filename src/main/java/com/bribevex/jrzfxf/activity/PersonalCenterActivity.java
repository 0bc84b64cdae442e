/*
 * Shows the personal center screen: the app version, the text from getBeiAnHao, a recommendation
 * switch, an optional ad, and entries that open documents, feedback, the app store page or help
 * material. initViews binds the views, registers with EventBus and fills in the labels. Several
 * clicks show the loading dialog and start a request, and the reply arrives later as a SysPdfEvent
 * or ProxyEvent on the main thread. pdf_type carries the tapped help item across that gap so
 * sysPdfEvent knows whether to open a PDF or a video. The registration in initViews is paired with
 * unregistration in onDestroy.
 */
package com.bribevex.jrzfxf.activity;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.activity.FeedbackActivity;
import com.leon.base.activity.WebActivity;
import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseActivity;
import com.leon.base.dialog.LoadingDialog;
import com.leon.base.event.ProxyEvent;
import com.leon.base.event.SysPdfEvent;
import com.leon.base.model.SysPdf;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.MarketUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.Utils;
import com.leon.base.widget.MyToast;
import com.bribevex.jrzfxf.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.vertion_tv)
    TextView vertion_tv;

    @BindView(R.id.switch_iv)
    ImageView switch_iv;

    @BindView(R.id.ben_an_hao_tv)
    TextView ben_an_hao_tv;

    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    /**
     * Created in initDialogs and shown by the request clicks. It is dismissed only in sysPdfEvent
     * and proxyEvent.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initDialogs() {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initViews() {
        setStatusBarFontColor(false);

        // Binding must come before any use of the view fields below; until then they are null.
        ButterKnife.bind(this);

        // Registered before any click can start a request, so reply events reach this instance
        // while it lives.
        EventBus.getDefault().register(this);

        // The label is a fixed prefix followed by the version string, e.g. a version of 1.2.0
        // gives "…v1.2.0".
        vertion_tv.setText("版本：v" + Utils.getInstance().getVersion(this));

        switchStatus();

        ben_an_hao_tv.setText(SPUtils.getInstance(this).getBeiAnHao());

        // The ad is loaded into ad_layout only when the stored flag is set; otherwise the
        // container stays as the layout defines it.
        if(SPUtils.getInstance(this).getHomeXinXiLiuAdShow()) {
            AdXinXiLiuUtils.getInstance().showAd(this, SPUtils.getInstance(this).getHomeXinXiLiuAdId(), ad_layout);
        }
    }

    @OnClick(R.id.grxxsj_layout)
    public void grxxsjClick() {
        // Each of these document clicks shows the dialog first, so the screen is covered until an
        // event handler dismisses it.
        loadingDialog.show();
        AppUtils.getInstance().gongXiangQingDan(this);
    }

    @OnClick(R.id.dsfsdk_layout)
    public void dsfsdkClick() {
        loadingDialog.show();
        AppUtils.getInstance().sdkList(this);
    }

    @OnClick(R.id.yszc_layout)
    public void yszcClick() {
        loadingDialog.show();
        AppUtils.getInstance().yinSiZhengCe(this);
    }

    @OnClick(R.id.yhxy_layout)
    public void yhxyClick() {
        loadingDialog.show();
        AppUtils.getInstance().yongHuXieYi(this);
    }

    @OnClick(R.id.qqhp_layout)
    public void pjyxClick() {
        // Hands off to MarketUtils directly; no dialog is shown and no event is awaited.
        MarketUtils.getTools().startMarket(this);
    }

    @OnClick(R.id.wtfk_layout)
    public void wtfkClick() {
        Intent intent = new Intent(this, FeedbackActivity.class);
        // The email subject joins a fixed label, the app name and the version, e.g. app name X and
        // version 1.2 give "… - X - v 1.2".
        intent.putExtra("email_title", "用户反馈 - " + getResources().getString(R.string.app_name) + " - v " + Utils.getInstance().getVersion(this));
        startActivity(intent);
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.switch_iv)
    public void switchClick() {
        // Flips the stored boolean, then redraws. switchStatus reads the value back from storage,
        // so the icon matches what was saved.
        SPUtils.getInstance(this).setRecommendSwitch(!SPUtils.getInstance(this).getRecommendSwitch());
        switchStatus();
    }

    @OnClick(R.id.cjwt_layout)
    public void cjwtClick() {
        loadingDialog.show();
        // pdf_type must be set before the request is sent, because sysPdfEvent reads it only when
        // the reply arrives. A second tap before the reply overwrites it.
        pdf_type = 1;
        HttpUtils.getInstance().sysPdf(this);
    }

    @OnClick(R.id.spjc_layout)
    public void spjcClick() {
        loadingDialog.show();
        pdf_type = 2;
        HttpUtils.getInstance().sysPdf(this);
    }

    /**
     * Which help item was last requested: 1 for the PDF, 2 for the video. It stays 0 until a
     * click, and for any other value a successful reply opens nothing.
     */
    private int pdf_type;

    @OnClick(R.id.ben_an_hao_tv)
    public void beiAnHaoClick() {
        Utils.getInstance().beiAnHaoJump(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysPdfEvent(SysPdfEvent sysPdfEvent) {
        loadingDialog.dismiss();
        if(sysPdfEvent.isSuccess()) {
            String title = null, url = null;
            switch (pdf_type) {
                case 1:
                    // Keeps the last entry whose URL ends in ".pdf", ignoring case. For entries
                    // a.PDF then b.pdf, b wins. If none matches, title and url stay null and are
                    // still passed to PDFActivity.
                    for(SysPdf sysPdf : sysPdfEvent.getList()) {
                        if(sysPdf.getUrl().toLowerCase().endsWith(".pdf")) {
                            title = sysPdf.getName();
                            url = sysPdf.getUrl();
                        }
                    }

                    Intent pdfIntent = new Intent(this, PDFActivity.class);
                    pdfIntent.putExtra("title", title);
                    pdfIntent.putExtra("url", url);

                    startActivity(pdfIntent);
                    break;
                case 2:
                    // Same scan for ".mp4". The last matching entry is sent to VideoActivity, or
                    // null extras if none match.
                    for(SysPdf sysPdf : sysPdfEvent.getList()) {
                        if(sysPdf.getUrl().toLowerCase().endsWith(".mp4")) {
                            title = sysPdf.getName();
                            url = sysPdf.getUrl();
                        }
                    }

                    Intent videoIntent = new Intent(this, VideoActivity.class);
                    videoIntent.putExtra("title", title);
                    videoIntent.putExtra("url", url);

                    startActivity(videoIntent);
                    break;
            }
        }else {
            // On failure only the event's message is shown and no screen is opened; the dialog was
            // already dismissed above.
            MyToast.show(this, sysPdfEvent.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent proxyEvent) {
        // Any ProxyEvent, whichever click caused it, opens WebActivity with the event's url and
        // title.
        loadingDialog.dismiss();

        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", proxyEvent.getUrl());
        intent.putExtra("title", proxyEvent.getTitle());

        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery to this instance, matching the register call in
        // initViews.
        EventBus.getDefault().unregister(this);
    }

    private void switchStatus() {
        // The icon is chosen from the stored preference, not from the current image, so calling
        // this twice in a row is harmless.
        switch_iv.setImageDrawable(SPUtils.getInstance(this).getRecommendSwitch() ?
                getResources().getDrawable(R.mipmap.switch_open) : getResources().getDrawable(R.mipmap.switch_close));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_personal_center;
    }
}
