/*
 * Connects PanelSettingActivity to its layout: it finds each required view under a root view,
 * assigns it to the activity's matching field and attaches click listeners that call the
 * activity's handler methods. It binds 11 fields and 7 click handlers, and three buttons are both
 * a field and a click target. It keeps a reference to each clickable view, so that unbind can
 * clear the activity's fields, detach the listeners and drop those references.
 */
package com.bribevex.jrzfxf.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class PanelSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses that null as a guard against clearing twice.
   */
  private PanelSettingActivity target;

  /**
   * Kept only so that unbind can remove these click listeners.
   */
  private View panelPositionRightView;
  private View panelPositionCenterView;
  private View panelPositionBottomView;
  private View rightMenuView;
  private View backView;
  private View defaultView;
  private View confirmView;

  public PanelSettingActivity_ViewBinding(PanelSettingActivity target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PanelSettingActivity_ViewBinding(final PanelSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field or method in that error.
    target.panel_position_iv = Utils.findRequiredViewAsType(source, R.id.panel_position_iv, "field 'panel_position_iv'", ImageView.class);
    View view;
    // Each button is looked up once, cast for the field, kept for unbind and then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.panel_position_right_tv, "field 'panel_position_right_tv' and method 'panelPositionRightClick'");
    target.panel_position_right_tv = Utils.castView(view, R.id.panel_position_right_tv, "field 'panel_position_right_tv'", TextView.class);
    this.panelPositionRightView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come too quickly after a
    // previous one, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.panelPositionRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_position_center_tv, "field 'panel_position_center_tv' and method 'panelPositionCenterClick'");
    target.panel_position_center_tv = Utils.castView(view, R.id.panel_position_center_tv, "field 'panel_position_center_tv'", TextView.class);
    this.panelPositionCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.panelPositionCenterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_position_bottom_tv, "field 'panel_position_bottom_tv' and method 'panelPositionBottomClick'");
    target.panel_position_bottom_tv = Utils.castView(view, R.id.panel_position_bottom_tv, "field 'panel_position_bottom_tv'", TextView.class);
    this.panelPositionBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.panelPositionBottomClick();
      }
    });
    target.color_recycler_view = Utils.findRequiredViewAsType(source, R.id.color_recycler_view, "field 'color_recycler_view'", RecyclerView.class);
    target.size_tv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'size_tv'", TextView.class);
    target.alpha_tv = Utils.findRequiredViewAsType(source, R.id.alpha_tv, "field 'alpha_tv'", TextView.class);
    target.size_seek_bar = Utils.findRequiredViewAsType(source, R.id.size_seek_bar, "field 'size_seek_bar'", SeekBar.class);
    target.alpha_seek_bar = Utils.findRequiredViewAsType(source, R.id.alpha_seek_bar, "field 'alpha_seek_bar'", SeekBar.class);
    target.ad_layout_1 = Utils.findRequiredViewAsType(source, R.id.ad_layout_1, "field 'ad_layout_1'", FrameLayout.class);
    target.ad_layout_2 = Utils.findRequiredViewAsType(source, R.id.ad_layout_2, "field 'ad_layout_2'", FrameLayout.class);
    // These views are bound only for clicks and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.right_menu_tv, "method 'rightMenuClick'");
    this.rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.default_tv, "method 'defaultClick'");
    this.defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.defaultClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirmClick'");
    this.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    PanelSettingActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panel_position_iv = null;
    target.panel_position_right_tv = null;
    target.panel_position_center_tv = null;
    target.panel_position_bottom_tv = null;
    target.color_recycler_view = null;
    target.size_tv = null;
    target.alpha_tv = null;
    target.size_seek_bar = null;
    target.alpha_seek_bar = null;
    target.ad_layout_1 = null;
    target.ad_layout_2 = null;

    // Removing each listener stops the views from keeping a reference to the activity after
    // unbinding.
    panelPositionRightView.setOnClickListener(null);
    panelPositionRightView = null;
    panelPositionCenterView.setOnClickListener(null);
    panelPositionCenterView = null;
    panelPositionBottomView.setOnClickListener(null);
    panelPositionBottomView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    backView.setOnClickListener(null);
    backView = null;
    defaultView.setOnClickListener(null);
    defaultView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
