/*
 * Binds IndexFragment to its view: ad_layout is stored in the fragment, and six other views get
 * debounced click listeners. Those listeners call ballClick, permissionSettingClick,
 * ballSettingClick, panelSettingClick, cjwtClick and spjcClick. The six views are kept only so
 * unbind can detach their listeners; the fragment has no fields for them.
 */
package com.bribevex.jrzfxf.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  private View ballIvView;
  private View permissionSettingTvView;
  private View ballSettingCvView;
  private View panelSettingCvView;
  private View cjwtLayoutView;
  private View spjcLayoutView;

  /**
   * target is final because each anonymous listener captures it to call back into the fragment.
   */
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ball_iv, "method 'ballClick'");
    ballIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ballClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_setting_tv, "method 'permissionSettingClick'");
    permissionSettingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.permissionSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ball_setting_cv, "method 'ballSettingClick'");
    ballSettingCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ballSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_setting_cv, "method 'panelSettingClick'");
    panelSettingCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.panelSettingClick();
      }
    });
    // Debouncing also keeps a double tap from sending two sysPdf requests and showing the dialog
    // twice.
    view = Utils.findRequiredView(source, R.id.cjwt_layout, "method 'cjwtClick'");
    cjwtLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cjwtClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.spjc_layout, "method 'spjcClick'");
    spjcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.spjcClick();
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind throws before reaching the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_layout = null;

    // Each listener is removed before its field is cleared, since that field is the only reference
    // unbind has to the view.
    ballIvView.setOnClickListener(null);
    ballIvView = null;
    permissionSettingTvView.setOnClickListener(null);
    permissionSettingTvView = null;
    ballSettingCvView.setOnClickListener(null);
    ballSettingCvView = null;
    panelSettingCvView.setOnClickListener(null);
    panelSettingCvView = null;
    cjwtLayoutView.setOnClickListener(null);
    cjwtLayoutView = null;
    spjcLayoutView.setOnClickListener(null);
    spjcLayoutView = null;
  }
}
