/*
 * Stores the recycler view and the ad container from source into the fragment's fields, failing if
 * either id is missing or has the wrong type. It sets no click listeners, so unbind only clears
 * those two fields and the target.
 */
package com.bribevex.jrzfxf.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class FastEntranceFragment_ViewBinding implements Unbinder {
  private FastEntranceFragment target;

  public FastEntranceFragment_ViewBinding(FastEntranceFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FastEntranceFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ad_layout = null;
  }
}
