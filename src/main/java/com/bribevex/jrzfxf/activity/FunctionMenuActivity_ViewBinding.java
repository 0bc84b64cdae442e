/*
 * Connects FunctionMenuActivity to its views. The recycler view is stored into the activity's
 * field. The right-menu and back views get debouncing listeners that call rightMenuClick and
 * backClick. unbind clears the field, detaches both listeners and drops the target, and may be
 * called only once.
 */
package com.bribevex.jrzfxf.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class FunctionMenuActivity_ViewBinding implements Unbinder {
  private FunctionMenuActivity target;

  private View rightMenuTvView;

  private View backIvView;

  /**
   * Binds against the window's decor view, so it must run after the content view is set.
   */
  public FunctionMenuActivity_ViewBinding(FunctionMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FunctionMenuActivity_ViewBinding(final FunctionMenuActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // Only the click method is bound for this view; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.right_menu_tv, "method 'rightMenuClick'");
    rightMenuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FunctionMenuActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    // Detaching the listeners stops the views from calling into the activity after unbind.
    rightMenuTvView.setOnClickListener(null);
    rightMenuTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
