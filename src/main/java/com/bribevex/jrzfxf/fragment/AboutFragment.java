/*
 * Builds the about screen: the app version, the text from getBeiAnHao, and a toggle image for a
 * saved recommend switch. When a stored flag says so, it also loads an ad into ad_layout. Four
 * link rows each show the loading dialog and call an AppUtils method. When a ProxyEvent arrives,
 * the dialog is dismissed and WebActivity opens; this needs the fragment registered on EventBus
 * from initViews until onDestroy. Other rows open feedback, the app market or the getBeiAnHao
 * jump.
 */
package com.bribevex.jrzfxf.fragment;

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
import com.leon.base.base.BaseFragment;
import com.leon.base.dialog.LoadingDialog;
import com.leon.base.event.ProxyEvent;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.MarketUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.Utils;
import com.bribevex.jrzfxf.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.vertion_tv)
    TextView vertion_tv;

    @BindView(R.id.switch_iv)
    ImageView switch_iv;

    @BindView(R.id.ben_an_hao_tv)
    TextView ben_an_hao_tv;

    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    /**
     * Created in initDialogs, shown by the four link clicks and dismissed only in proxyEvent.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initDialogs() {
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    protected void initViews() {
        // Binding has to come first, because every following line uses a bound view.
        ButterKnife.bind(this,getFragmentView());

        // Without this registration proxyEvent never runs and the loading dialog stays up.
        EventBus.getDefault().register(this);

        // The label is followed by "v" and the version string, giving for example "v1.2" when
        // getVersion returns "1.2".
        vertion_tv.setText("版本：v" + Utils.getInstance().getVersion(getContext()));
        switchStatus();
        ben_an_hao_tv.setText(SPUtils.getInstance(getContext()).getBeiAnHao());

        if(SPUtils.getInstance(getContext()).getHomeXinXiLiuAdShow()) {
            AdXinXiLiuUtils.getInstance().showAd(getActivity(), SPUtils.getInstance(getContext()).getHomeXinXiLiuAdId(), ad_layout);
        }

    }

    @OnClick(R.id.yszc_tv)
    public void yszcClick() {
        loadingDialog.show();
        AppUtils.getInstance().yinSiZhengCe(getContext());
    }

    @OnClick(R.id.yhxy_tv)
    public void yhxyClick() {
        loadingDialog.show();
        AppUtils.getInstance().yongHuXieYi(getContext());
    }

    @OnClick(R.id.dsfsdk_tv)
    public void dsfsdkClick() {
        loadingDialog.show();
        AppUtils.getInstance().sdkList(getContext());
    }

    @OnClick(R.id.grxxsj_tv)
    public void grxxsjClick() {
        loadingDialog.show();
        AppUtils.getInstance().gongXiangQingDan(getContext());
    }

    @OnClick(R.id.ben_an_hao_tv)
    public void beiAnHaoClick() {
        Utils.getInstance().beiAnHaoJump(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent proxyEvent) {
        // Dismisses the dialog whichever of the four links showed it.
        loadingDialog.dismiss();
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url",proxyEvent.getUrl());
        intent.putExtra("title",proxyEvent.getTitle());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }


    @OnClick(R.id.wtfk_layout)
    public void wtfkClick() {
        startActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.qqhp_layout)
    public void qqhpClick() {
        MarketUtils.getTools().startMarket(getContext());
    }

    @OnClick(R.id.switch_iv)
    public void switchClick() {
        // Flips the stored flag, then redraws from the stored value, so the image always reflects
        // what was saved.
        SPUtils.getInstance(getContext()).setRecommendSwitch(!SPUtils.getInstance(getContext()).getRecommendSwitch());
        switchStatus();
    }

    private void switchStatus() {
        // true shows switch_open, false shows switch_close.
        switch_iv.setImageDrawable(getContext().getResources().getDrawable(SPUtils.getInstance(getContext()).getRecommendSwitch() ? R.mipmap.switch_open : R.mipmap.switch_close));
    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initViews so the destroyed fragment receives no more
        // ProxyEvents.
        EventBus.getDefault().unregister(this);
    }
}
