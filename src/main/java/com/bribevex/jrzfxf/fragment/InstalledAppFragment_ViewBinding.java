/*
 * Binds InstalledAppFragment's views: it looks up the list, button and ad container in source by
 * id and assigns them to the fragment's fields. It also routes button clicks to
 * installedAppBtnClick. unbind reverses this by clearing the fields and the click listener.
 */
package com.bribevex.jrzfxf.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class InstalledAppFragment_ViewBinding implements Unbinder {
  private InstalledAppFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View installedAppBtnView;

  public InstalledAppFragment_ViewBinding(final InstalledAppFragment target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // Throws if the id is absent; the description names both the field and the click method that
    // need it.
    view = Utils.findRequiredView(source, R.id.installed_app_btn, "field 'installed_app_btn' and method 'installedAppBtnClick'");
    target.installed_app_btn = Utils.castView(view, R.id.installed_app_btn, "field 'installed_app_btn'", TextView.class);
    installedAppBtnView = view;
    // A debouncing listener ignores rapid repeat taps, so one burst of clicks opens the dialogs
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.installedAppBtnClick();
      }
    });
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InstalledAppFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.installed_app_btn = null;
    target.ad_layout = null;

    installedAppBtnView.setOnClickListener(null);
    installedAppBtnView = null;
  }
}
