/*
 * Connects HomeActivity to its layout. Five fields are looked up and cast: the list, three ad
 * frames and switch_iv. switch_iv also gets a click listener, and five more views get listeners
 * only. Every listener is a debouncing one that forwards to the matching click method on the
 * activity. unbind nulls the five fields, detaches all six listeners and clears the target, so it
 * can run only once.
 */
package com.bribevex.jrzfxf.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept so unbind can detach the listener; the same view is also stored in the activity's
   * switch_iv.
   */
  private View switchIvView;

  private View settingIvView;

  private View permissionBtnTvView;

  private View xfqSzIvView;

  private View mbSzIvView;

  private View addMenuTvView;

  /**
   * Roots the lookup at the window's decor view, so the content view must already be set.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist in the layout with the given type before it is stored
    // in the activity.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ad_1_layout = Utils.findRequiredViewAsType(source, R.id.ad_1_layout, "field 'ad_1_layout'", FrameLayout.class);
    target.ad_2_layout = Utils.findRequiredViewAsType(source, R.id.ad_2_layout, "field 'ad_2_layout'", FrameLayout.class);
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    // One lookup serves both the field and the click handler; castView checks that the view is an
    // ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.switch_iv, "field 'switch_iv' and method 'switchClick'");
    target.switch_iv = Utils.castView(view, R.id.switch_iv, "field 'switch_iv'", ImageView.class);
    switchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchClick();
      }
    });
    // The remaining views are not stored in the activity; only their click methods are bound.
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'settingClick'");
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_btn_tv, "method 'permissionBtnClick'");
    permissionBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.permissionBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.xfq_sz_iv, "method 'xuanFuQiuSheZhiClick'");
    xfqSzIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xuanFuQiuSheZhiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_sz_iv, "method 'mianBanSheZhiClick'");
    mbSzIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mianBanSheZhiClick();
      }
    });
    // Tapping here leads to addMenuClick, which starts AddMenuActivity for a result instead of a
    // plain start.
    view = Utils.findRequiredView(source, R.id.add_menu_tv, "method 'addMenuClick'");
    addMenuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMenuClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Target is cleared before the fields, so a second call throws instead of acting on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold the unbound views.
    target.recycler_view = null;
    target.ad_1_layout = null;
    target.ad_2_layout = null;
    target.ad_layout = null;
    target.switch_iv = null;

    // Listeners are detached so the views no longer call into the activity after unbind.
    switchIvView.setOnClickListener(null);
    switchIvView = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
    permissionBtnTvView.setOnClickListener(null);
    permissionBtnTvView = null;
    xfqSzIvView.setOnClickListener(null);
    xfqSzIvView = null;
    mbSzIvView.setOnClickListener(null);
    mbSzIvView = null;
    addMenuTvView.setOnClickListener(null);
    addMenuTvView = null;
  }
}
