/*
 * Shows the stored function menu entries in a vertical list. Entries can be reordered by dragging
 * and deleted after a yes/no prompt. Rows are reloaded from DBUtils on every onResume. Deletion is
 * asynchronous: confirming hands the entry and its position to DBUtils, and the outcome returns as
 * a FunctionMenuDeleteEvent on the EventBus, which removes that position from the list. Moves
 * arrive as FunctionMenuMoveEvent and go to the adapter, and onDestroy writes the final order back
 * only if the adapter reports a move.
 */
package com.bribevex.jrzfxf.activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.leon.base.dialog.YesNoDialog;
import com.leon.base.event.FunctionMenuDeleteEvent;
import com.leon.base.listener.OnYesNoListener;
import com.leon.base.model.FunctionMenu;
import com.leon.base.utils.DBUtils;
import com.leon.base.widget.MyToast;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.adapter.FunctionMenuAdapter;
import com.bribevex.jrzfxf.event.FunctionMenuMoveEvent;
import com.bribevex.jrzfxf.event.InstalledAppIconEvent;
import com.bribevex.jrzfxf.listener.OnFunctionMenuDeleteListener;
import com.bribevex.jrzfxf.widget.ItemTouchHelperCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FunctionMenuActivity extends BaseActivity implements OnFunctionMenuDeleteListener {

    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    private FunctionMenuAdapter adapter;
    private YesNoDialog deleteDialog;
    private List<FunctionMenu> list;

    private ItemTouchHelper touchHelper;

    @Override
    protected int getViewId() {
        return R.layout.activity_function_menu;
    }

    @Override
    protected void initDialogs(){
        // The dialog's id is the row position set in onFunctionMenuDelete; the row is looked up in
        // the adapter's current list when the user confirms.
        deleteDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onConfirm(int id) {
                FunctionMenu menu = adapter.getList().get(id);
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
        // Registered here and unregistered in onDestroy; the three @Subscribe handlers below
        // receive events only in between.
        EventBus.getDefault().register(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);

        // The same touch helper is passed to the adapter, so its rows can start drags through it.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback();
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recycler_view);

        adapter = new FunctionMenuAdapter(this,touchHelper);
        adapter.setOnFunctionMenuDeleteListener(this);
        recycler_view.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so entries added in AddMenuActivity appear after returning.
        list = DBUtils.getInstance().functionMenuList();
        adapter.setList(list);
    }

    @OnClick(R.id.right_menu_tv)
    public void rightMenuClick(){
        startActivity(AddMenuActivity.class);
    }

    @OnClick(R.id.back_iv)
    public void backClick(){
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void installedAppIconEvent(InstalledAppIconEvent event){
        adapter.updateInstalledAppIcon(event.getIcon(), event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void functionMenuDeleteEvent(FunctionMenuDeleteEvent event){
        if (event.isSuccess()){
            // Removes by the position carried in the event, which must still point at the same row
            // in list.
            list.remove(event.getPosition());
            adapter.setList(list);
        } else {
            MyToast.show(this, "删除失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void functionMenuMoveEvent(FunctionMenuMoveEvent event) {
        // Forwards the drag to the adapter, which reorders its list and records the move that
        // onDestroy checks.
        adapter.onMove(event.getFromPosition(), event.getToPosition());
    }

    @Override
    public void onFunctionMenuDelete(int position) {
        // Shows the prompt first, then sets its title and the position that onConfirm will read.
        deleteDialog.show();
        deleteDialog.setTitle("确定删除？");
        deleteDialog.setData(position);
    }

    @Override
    protected void onDestroy() {
        // Saves the order only when the adapter has a list and reports a move, so an untouched
        // list causes no database write.
        if (adapter.getList() != null && adapter.isMoved()){
           DBUtils.getInstance().functionMenuOrder(adapter.getList());
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
