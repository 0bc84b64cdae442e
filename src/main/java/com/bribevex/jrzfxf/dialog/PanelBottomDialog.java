/*
 * Shows the function menu as a four-column grid in a bottom dialog, using the shared
 * PanelCenterBottomAdapter in BOTTOM style. init() binds the views and subscribes to EventBus. It
 * then applies the saved background colour and transparency, fixes the grid height from the screen
 * width and loads the menu list from DBUtils. Icon-loaded events arrive on the main thread and go
 * to the adapter; destroy() ends the subscription.
 */
package com.bribevex.jrzfxf.dialog;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.base.BaseBottomDialog;
import com.leon.base.model.FunctionMenu;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.ScreenUtils;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.activity.PanelActivity;
import com.bribevex.jrzfxf.adapter.PanelCenterBottomAdapter;
import com.bribevex.jrzfxf.event.InstalledAppIconEvent;
import com.bribevex.jrzfxf.utils.PanelSettingSPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PanelBottomDialog extends BaseBottomDialog {
    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private List<FunctionMenu> list;
    private PanelCenterBottomAdapter adapter;
    private PanelActivity activity;
    private LinearLayout.LayoutParams params;

    /**
     * The activity is kept to hand to the adapter. Back and a tap outside both dismiss the dialog.
     */
    public PanelBottomDialog(Context context, PanelActivity activity) {
        super(context);

        this.activity = activity;

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void init() {
        // Binding must come first, because root_layout and recycler_view stay null until it fills
        // them.
        ButterKnife.bind(this);

        // Registers for InstalledAppIconEvent; destroy() must be called to unregister, or the bus
        // keeps a reference to this dialog.
        EventBus.getDefault().register(this);

        int background = 0;
        // The saved colour index 1 to 7 picks one of seven bottom-panel background shapes.
        int panelColorIndex = PanelSettingSPUtils.getInstance().getPanelColorIndex();
        switch (panelColorIndex) {
            case 1:
                background = R.drawable.shape_panel_bottom_1_bg;
                break;
            case 2:
                background = R.drawable.shape_panel_bottom_2_bg;
                break;
            case 3:
                background = R.drawable.shape_panel_bottom_3_bg;
                break;
            case 4:
                background = R.drawable.shape_panel_bottom_4_bg;
                break;
            case 5:
                background = R.drawable.shape_panel_bottom_5_bg;
                break;
            case 6:
                background = R.drawable.shape_panel_bottom_6_bg;
                break;
            case 7:
                background = R.drawable.shape_panel_bottom_7_bg;
                break;
        }
        root_layout.setBackground(getContext().getResources().getDrawable(background));

        // The saved alpha is a transparency percentage. For example, 30 gives 1 - 0.30 = 0.7
        // opacity, 0 is fully opaque and 100 is invisible.
        float panelAlpha = 1f - (PanelSettingSPUtils.getInstance().getPanelAlpha() * 0.01f);
        root_layout.setAlpha(panelAlpha);

        int width = ScreenUtils.getInstance().getScreenWidth(getContext());
        // The grid height is three of its four column widths, with the quarter rounded first. A
        // width of 1080 px gives 270 * 3 = 810 px.
        int height = Math.round(width / 4f) * 3;

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        recycler_view.setLayoutParams(params);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recycler_view.setLayoutManager(gridLayoutManager);
        // The second argument tells the shared adapter which panel style to use; this dialog
        // passes BOTTOM.
        adapter = new PanelCenterBottomAdapter(activity, PanelCenterBottomAdapter.BOTTOM);
        recycler_view.setAdapter(adapter);

        // The list is loaded after the adapter is attached; setList then notifies the adapter,
        // which fills the grid.
        list = DBUtils.getInstance().functionMenuList();
        adapter.setList(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void installedAppIconEvent(InstalledAppIconEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so the adapter is only updated from
        // there.
        adapter.onInstalledAppIcon(event.getIcon(), event.getPosition());
    }

    /**
     * Only ends the event subscription; it does not dismiss the dialog. Call it once, after init
     * has registered.
     */
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getViewId() {
        // This layout must contain the ids root_layout and recycler_view, which the binding step
        // looks up.
        return R.layout.dialog_panel_bottom;
    }
}
