/*
 * Main screen: shows the user's function menu list, a switch for the floating ball, links to the
 * settings screens and up to three ad slots. The ball switch state lives in BallSettingSPUtils.
 * switchStatus reconciles it with the overlay permission and starts or stops the suspended service
 * through App. Menu rows are loaded from DBUtils in initViews and again when AddMenuActivity
 * returns. Deletion uses the same round trip as FunctionMenuActivity: a dialog, a DBUtils call,
 * then a FunctionMenuDeleteEvent.
 */
package com.bribevex.jrzfxf.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.ad.AdXinXiLiu2Utils;
import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseHomeActivity;
import com.leon.base.dialog.YesNoDialog;
import com.leon.base.event.FunctionMenuDeleteEvent;
import com.leon.base.listener.OnYesNoListener;
import com.leon.base.model.FunctionMenu;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.MyToast;
import com.bribevex.jrzfxf.App;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.adapter.HomeMenuAdapter;
import com.bribevex.jrzfxf.event.InstalledAppIconEvent;
import com.bribevex.jrzfxf.listener.OnFunctionMenuDeleteListener;
import com.bribevex.jrzfxf.utils.BallSettingSPUtils;
import com.bribevex.jrzfxf.utils.PermissionUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseHomeActivity implements OnFunctionMenuDeleteListener {

    @BindView(R.id.ad_layout) FrameLayout ad_layout;
    @BindView(R.id.ad_1_layout) FrameLayout ad_1_layout;
    @BindView(R.id.ad_2_layout) FrameLayout ad_2_layout;
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.switch_iv) ImageView switch_iv;

    private HomeMenuAdapter menuAdapter;

    private YesNoDialog deleteDialog;
    private List<FunctionMenu> list;

    @Override
    protected int getViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initDialogs() {
        deleteDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onConfirm(int id) {
                // id is the position set by onFunctionMenuDelete; the row is read from the
                // adapter's list when the user confirms.
                FunctionMenu menu = menuAdapter.getList().get(id);
                DBUtils.getInstance().deleteFunctionMenu(menu,id);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // Runs before the list is built, so the switch image and the service match the stored
        // setting and the current permission as soon as the screen opens.
        switchStatus();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);

        menuAdapter = new HomeMenuAdapter(this);
        menuAdapter.setOnFunctionMenuDeleteListener(this);
        recycler_view.setAdapter(menuAdapter);
        list = DBUtils.getInstance().functionMenuList();
        menuAdapter.setList(list);

        // ad_layout goes to the base class; the two feed slots are filled only when the home feed
        // ad flag is on, and both use the same ad id.
        setAdLayout(ad_layout);
        if (SPUtils.getInstance(this).getHomeXinXiLiuAdShow()) {
            AdXinXiLiuUtils.getInstance().showAd(this, SPUtils.getInstance(this).getHomeXinXiLiuAdId(), ad_1_layout);
            AdXinXiLiu2Utils.getInstance().showAd(this, SPUtils.getInstance(this).getHomeXinXiLiuAdId(), ad_2_layout);
        }
    }

    @OnClick(R.id.setting_iv)
    public void settingClick(){
        startActivity(PersonalCenterActivity.class);
    }

    @OnClick(R.id.permission_btn_tv)
    public void permissionBtnClick(){
        startActivity(PermissionSettingActivity.class);
    }

    @OnClick(R.id.xfq_sz_iv)
    public void xuanFuQiuSheZhiClick(){
        startActivity(BallSettingActivity.class);
    }

    @OnClick(R.id.mb_sz_iv)
    public void mianBanSheZhiClick(){
        startActivity(PanelSettingActivity.class);
    }

    @OnClick(R.id.switch_iv)
    public void switchClick(){
        // The ball-show setting is flipped first and, after switchStatus may have forced it off,
        // copied into SPUtils, so the two stored values stay equal.
        BallSettingSPUtils.getInstance().setBallShow(!BallSettingSPUtils.getInstance().getBallShow());
        switchStatus();
        SPUtils.getInstance(HomeActivity.this).setFloatMenuShow(BallSettingSPUtils.getInstance().getBallShow());
    }

    @OnClick(R.id.add_menu_tv)
    public void addMenuClick(){
        Intent intent = new Intent(HomeActivity.this, AddMenuActivity.class);
        // Request code 9527 is matched in onActivityResult to reload the list.
        startActivityForResult(intent, 9527);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("home_aty","requestCode " + requestCode + " , resultCode " + resultCode);
        // Reloads for any result code, so returning from AddMenuActivity by the back button also
        // refreshes the list.
        if (requestCode == 9527){
            list = DBUtils.getInstance().functionMenuList();
            menuAdapter.setList(list);
        }
    }

    private void switchStatus() {
        Log.d("home_aty","hasOverlayPermission " + PermissionUtils.getInstance().hasOverlayPermission(this));
        // Without overlay permission, the stored ball setting is forced off and a toast is shown,
        // so the switch cannot stay on without permission.
        if (PermissionUtils.getInstance().hasOverlayPermission(this)) {
            if (BallSettingSPUtils.getInstance().getBallShow()) {
                switch_iv.setImageDrawable(getResources().getDrawable(R.mipmap.switch_open));
            } else {
                switch_iv.setImageDrawable(getResources().getDrawable(R.mipmap.switch_close));
            }
        } else {
            BallSettingSPUtils.getInstance().setBallShow(false);
            switch_iv.setImageDrawable(getResources().getDrawable(R.mipmap.switch_close));
            MyToast.show(this, "缺少悬浮窗权限");
        }
        // Reads the setting again after the permission branch, so a value that was forced off
        // stops the service.
        if (BallSettingSPUtils.getInstance().getBallShow()) {
            App.app.startSuspendedService();
        } else {
            App.app.stopSuspendedService();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void installedAppIconEvent(InstalledAppIconEvent event){
        // Replaces one row's icon at the position the event carries.
        menuAdapter.updateInstalledAppIcon(event.getIcon(), event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void functionMenuDeleteEvent(FunctionMenuDeleteEvent event){
        if (event.isSuccess()){
            // list is the same object handed to the adapter, so it is resubmitted after the
            // removal by event position.
            list.remove(event.getPosition());
            menuAdapter.setList(list);
        } else {
            MyToast.show(this, "删除失败");
        }
    }

    @Override
    public void onFunctionMenuDelete(int position) {
        // Shows the dialog, then sets its title and the row position that onConfirm will read.
        deleteDialog.show();
        deleteDialog.setTitle("确定删除？");
        deleteDialog.setData(position);
    }

}
