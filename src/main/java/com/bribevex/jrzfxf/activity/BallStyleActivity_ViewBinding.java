/*
 * Wires BallStyleActivity to its layout. The constructor looks up both grids by id and stores them
 * in the activity's fields. It also attaches debouncing click listeners to the back and confirm
 * views, which forward to backClick and confirmClick. unbind reverses all of this and can run
 * once; the stored view references exist so that unbind can detach those listeners.
 */
package com.bribevex.jrzfxf.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class BallStyleActivity_ViewBinding implements Unbinder {
  private BallStyleActivity target;

  private View backIvView;

  private View confirmTvView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public BallStyleActivity_ViewBinding(BallStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BallStyleActivity_ViewBinding(final BallStyleActivity target, View source) {
    this.target = target;

    View view;
    target.normal_recycler_view = Utils.findRequiredViewAsType(source, R.id.normal_recycler_view, "field 'normal_recycler_view'", RecyclerView.class);
    target.senior_recycler_view = Utils.findRequiredViewAsType(source, R.id.senior_recycler_view, "field 'senior_recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    // The debouncing listener drops a second tap that lands before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirmClick'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    BallStyleActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normal_recycler_view = null;
    target.senior_recycler_view = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
