/*
 * Connects BallSettingActivity's annotated view fields and click methods to a layout, and undoes
 * that link. The constructor finds thirteen required views by id and casts each one to its field
 * type. It then looks up the three position rows and the back button. Each of these gets a
 * debounced listener that calls positionRandomClick, positionFixedClick, positionAutoClick or
 * backClick. unbind nulls every bound field on the activity, strips those four listeners, and
 * throws if called a second time.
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

public class BallSettingActivity_ViewBinding implements Unbinder {
  private BallSettingActivity target;

  /**
   * These four click-target views are kept here, not on the activity, so unbind can remove their
   * listeners.
   */
  private View positionRandomView;

  private View positionFixedView;

  private View positionAutoView;

  private View backView;

  public BallSettingActivity_ViewBinding(BallSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BallSettingActivity_ViewBinding(final BallSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error if the id is absent or the view has another type; the quoted
    // text only names the field or method in that error.
    target.ball_switch_iv = Utils.findRequiredViewAsType(source, R.id.ball_switch_iv, "field 'ball_switch_iv'", ImageView.class);
    target.ball_iv = Utils.findRequiredViewAsType(source, R.id.ball_iv, "field 'ball_iv'", ImageView.class);
    target.size_tv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'size_tv'", TextView.class);
    target.alpha_tv = Utils.findRequiredViewAsType(source, R.id.alpha_tv, "field 'alpha_tv'", TextView.class);
    target.size_seek_bar = Utils.findRequiredViewAsType(source, R.id.size_seek_bar, "field 'size_seek_bar'", SeekBar.class);
    target.alpha_seek_bar = Utils.findRequiredViewAsType(source, R.id.alpha_seek_bar, "field 'alpha_seek_bar'", SeekBar.class);
    target.ad_layout_1 = Utils.findRequiredViewAsType(source, R.id.ad_layout_1, "field 'ad_layout_1'", FrameLayout.class);
    target.ad_layout_2 = Utils.findRequiredViewAsType(source, R.id.ad_layout_2, "field 'ad_layout_2'", FrameLayout.class);
    target.normal_recycler_view = Utils.findRequiredViewAsType(source, R.id.normal_recycler_view, "field 'normal_recycler_view'", RecyclerView.class);
    target.senior_recycler_view = Utils.findRequiredViewAsType(source, R.id.senior_recycler_view, "field 'senior_recycler_view'", RecyclerView.class);
    target.position_random_select_iv = Utils.findRequiredViewAsType(source, R.id.position_random_select_iv, "field 'position_random_select_iv'", ImageView.class);
    target.position_fixed_select_iv = Utils.findRequiredViewAsType(source, R.id.position_fixed_select_iv, "field 'position_fixed_select_iv'", ImageView.class);
    target.position_auto_select_iv = Utils.findRequiredViewAsType(source, R.id.position_auto_select_iv, "field 'position_auto_select_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.position_random_layout, "method 'positionRandomClick'");
    positionRandomView = view;
    // The debounced listener ignores rapid repeat clicks, so a quick double tap on a row runs its
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.positionRandomClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.position_fixed_layout, "method 'positionFixedClick'");
    positionFixedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.positionFixedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.position_auto_layout, "method 'positionAutoClick'");
    positionAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.positionAutoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    BallSettingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ball_switch_iv = null;
    target.ball_iv = null;
    target.size_tv = null;
    target.alpha_tv = null;
    target.size_seek_bar = null;
    target.alpha_seek_bar = null;
    target.ad_layout_1 = null;
    target.ad_layout_2 = null;
    target.normal_recycler_view = null;
    target.senior_recycler_view = null;
    target.position_random_select_iv = null;
    target.position_fixed_select_iv = null;
    target.position_auto_select_iv = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    positionRandomView.setOnClickListener(null);
    positionRandomView = null;
    positionFixedView.setOnClickListener(null);
    positionFixedView = null;
    positionAutoView.setOnClickListener(null);
    positionAutoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
