/*
 * Binds ShortcutMenuFragment's list and ad container by id into its fields, with no click
 * handlers. unbind clears both fields and drops the fragment reference.
 */
package com.bribevex.jrzfxf.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class ShortcutMenuFragment_ViewBinding implements Unbinder {
  private ShortcutMenuFragment target;

  public ShortcutMenuFragment_ViewBinding(ShortcutMenuFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShortcutMenuFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ad_layout = null;
  }
}
