/*
 * Connects PersonalCenterActivity to its layout. The constructor looks up each required view by
 * id, stores four of them into the activity's fields, and gives eleven views a debouncing click
 * listener that calls the matching handler. The clicked views are also kept here so unbind can
 * detach their listeners and clear every field. unbind may run once; a second call throws. A
 * missing view or a view of the wrong type makes the lookup fail, with the quoted text naming the
 * field or method involved.
 */
package com.bribevex.jrzfxf.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect that bindings were already cleared.
   */
  private PersonalCenterActivity target;

  /**
   * These view references exist only so unbind can remove each click listener later.
   */
  private View switchIvView;
  private View benAnHaoTvView;
  private View grxxsjLayoutView;
  private View dsfsdkLayoutView;
  private View yszcLayoutView;
  private View yhxyLayoutView;
  private View qqhpLayoutView;
  private View wtfkLayoutView;
  private View backIvView;
  private View cjwtLayoutView;
  private View spjcLayoutView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    target.vertion_tv = Utils.findRequiredViewAsType(source, R.id.vertion_tv, "field 'vertion_tv'", TextView.class);
    // switch_iv is both a field and a click target, so it is found once, cast, stored on the
    // activity and given a listener.
    view = Utils.findRequiredView(source, R.id.switch_iv, "field 'switch_iv' and method 'switchClick'");
    target.switch_iv = Utils.castView(view, R.id.switch_iv, "field 'switch_iv'", ImageView.class);
    switchIvView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap calls switchClick
    // once rather than flipping the setting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ben_an_hao_tv, "field 'ben_an_hao_tv' and method 'beiAnHaoClick'");
    target.ben_an_hao_tv = Utils.castView(view, R.id.ben_an_hao_tv, "field 'ben_an_hao_tv'", TextView.class);
    benAnHaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beiAnHaoClick();
      }
    });
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    // Views bound only for clicks get no activity field; the string only names the handler in the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.grxxsj_layout, "method 'grxxsjClick'");
    grxxsjLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.grxxsjClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dsfsdk_layout, "method 'dsfsdkClick'");
    dsfsdkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dsfsdkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc_layout, "method 'yszcClick'");
    yszcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yszcClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy_layout, "method 'yhxyClick'");
    yhxyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yhxyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qqhp_layout, "method 'pjyxClick'");
    qqhpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pjyxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wtfk_layout, "method 'wtfkClick'");
    wtfkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wtfkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cjwt_layout, "method 'cjwtClick'");
    cjwtLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cjwtClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.spjc_layout, "method 'spjcClick'");
    spjcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spjcClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // Guards against a second unbind; the clearing below assumes every reference is still set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.vertion_tv = null;
    target.switch_iv = null;
    target.ben_an_hao_tv = null;
    target.ad_layout = null;

    // Removing each listener stops the views from holding the inner listener and, through it, the
    // activity.
    switchIvView.setOnClickListener(null);
    switchIvView = null;
    benAnHaoTvView.setOnClickListener(null);
    benAnHaoTvView = null;
    grxxsjLayoutView.setOnClickListener(null);
    grxxsjLayoutView = null;
    dsfsdkLayoutView.setOnClickListener(null);
    dsfsdkLayoutView = null;
    yszcLayoutView.setOnClickListener(null);
    yszcLayoutView = null;
    yhxyLayoutView.setOnClickListener(null);
    yhxyLayoutView = null;
    qqhpLayoutView.setOnClickListener(null);
    qqhpLayoutView = null;
    wtfkLayoutView.setOnClickListener(null);
    wtfkLayoutView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    cjwtLayoutView.setOnClickListener(null);
    cjwtLayoutView = null;
    spjcLayoutView.setOnClickListener(null);
    spjcLayoutView = null;
  }
}
