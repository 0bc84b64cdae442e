/*
 * Shows the installed apps in a vertical list once a saved app-list permission flag is set, and
 * otherwise shows a button that opens an explanation dialog and a yes/no dialog to ask for access.
 * Whether the list loads from initViews or from a confirm in a dialog, it is requested through
 * MenuUtils.installedAppList. The list itself comes back on the main thread through subscribed
 * events: InstalledAppEvent delivers the whole list, and InstalledAppIconEvent fills in icons row
 * by row. EventBus registration in initViews is paired with unregistration in onDestroy, and a
 * feed ad fills ad_layout when the settings enable it.
 */
package com.bribevex.jrzfxf.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseFragment;
import com.leon.base.dialog.PermissionDialog;
import com.leon.base.dialog.YesNoDialog;
import com.leon.base.listener.OnYesNoListener;
import com.leon.base.model.InstalledApp;
import com.leon.base.utils.SPUtils;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.adapter.InstalledAppAdapter;
import com.bribevex.jrzfxf.dialog.PermissionNotifyDialog;
import com.bribevex.jrzfxf.event.InstalledAppEvent;
import com.bribevex.jrzfxf.event.InstalledAppIconEvent;
import com.bribevex.jrzfxf.listener.OnPermissionNotifyListener;
import com.bribevex.jrzfxf.utils.MenuUtils;
import com.bribevex.jrzfxf.utils.PanelSettingSPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用列表
 */

public class InstalledAppFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.installed_app_btn)
    TextView installed_app_btn;

    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    /**
     * Latest list from an InstalledAppEvent; it is null until the first event and is replaced, not
     * merged, each time.
     */
    private List<InstalledApp> list;
    private InstalledAppAdapter adapter;

    private PermissionDialog permissionDialog;
    private YesNoDialog yesNoDialog;

    /**
     * Its request callback loads the app list the same way the yes/no dialog's confirm does.
     */
    private PermissionNotifyDialog installedAppDialog;

    @Override
    protected int getViewId() {
        return R.layout.fragment_installed_app;
    }

    /**
     * The button click and the event handler both call methods on permissionDialog and
     * yesNoDialog, so these must exist before either can run.
     */
    @Override
    protected void initDialogs() {
        installedAppDialog = new PermissionNotifyDialog(getContext(), new OnPermissionNotifyListener() {
            @Override
            public void onRequestPermission() {
                MenuUtils.getInstance().installedAppList(getContext());
            }
        });

        permissionDialog = new PermissionDialog(getContext());

        yesNoDialog = new YesNoDialog(getContext(), new OnYesNoListener() {
            @Override
            public void onConfirm(int which) {
                // Confirming starts the same load as the already-granted path in initViews; the
                // which argument is ignored.
                MenuUtils.getInstance().installedAppList(getContext());
            }

            @Override
            public void onCancel() {
                // Cancelling only closes the explanation dialog; the request button stays visible,
                // so the user can try again.
                permissionDialog.dismiss();
            }
        });

    }

    @Override
    protected void initViews() {
        // Fills recycler_view, installed_app_btn and ad_layout, which stay null until this call,
        // so it must come first.
        ButterKnife.bind(this, getFragmentView());

        // Registered before the list load below starts, so events posted after that point reach
        // this fragment.
        EventBus.getDefault().register(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);

        adapter = new InstalledAppAdapter(getContext());
        recycler_view.setAdapter(adapter);


        //检测应用列表权限
        if (PanelSettingSPUtils.getInstance().getQueryAllPackagesPermission()) {
            //获取应用列表
            MenuUtils.getInstance().installedAppList(getContext());

            // With the flag set, the list loads at once and the request button is not needed.
            installed_app_btn.setVisibility(View.GONE);

        } else {
            // Without the flag, this button is the only way to start the request.
            installed_app_btn.setVisibility(View.VISIBLE);

        }


        //信息流广告显示，则显示广告
        if (SPUtils.getInstance(getContext()).getSettingAndMenuXinXiLiuAdShow()) {
            AdXinXiLiuUtils.getInstance().showAd(getActivity(), SPUtils.getInstance(getContext()).getSettingAndMenuXinXiLiuAdId(), ad_layout);
        }


    }

    //申请获取应用列表权限
    @OnClick(R.id.installed_app_btn)
    public void installedAppBtnClick() {
        // Both dialogs are shown together, the explanation and then the yes/no question, and their
        // texts are set after show().
        permissionDialog.show();
        permissionDialog.setPermission("读取应用列表权限", "读取手机应用列表，可设置成快速打开菜单");
        yesNoDialog.show();
        yesNoDialog.setTitle("是否申请读取应用列表？");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void installedAppEvent(InstalledAppEvent event) {
        // Any list arrival closes whichever dialogs are still open, whether it came from initViews
        // or from a confirm.
        if (permissionDialog.isShowing())
            permissionDialog.dismiss();

        if (yesNoDialog.isShowing())
            yesNoDialog.dismiss();


        if (installed_app_btn.getVisibility() == View.VISIBLE) {
            installed_app_btn.setVisibility(View.GONE);
        }

        // A delivered list is taken as proof that access works, so the flag is saved and the next
        // initViews loads directly with the button hidden.
        PanelSettingSPUtils.getInstance().setQueryAllPackagesPermission(true);

        list = event.getList();
        adapter.setList(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void installedAppIconEvent(InstalledAppIconEvent event) {
        // Icons arrive separately from the list; position indexes the adapter's current list set
        // in installedAppEvent.
        adapter.updateIcon(event.getIcon(), event.getPosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so a destroyed fragment no longer receives list
        // or icon events.
        EventBus.getDefault().unregister(this);
    }

}
