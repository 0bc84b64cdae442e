/*
 * Wires AboutFragment to its inflated view. The constructor finds each required view under source
 * and stores four of them in the fragment's fields. It sets debounced click listeners on eight
 * views, each calling the matching fragment method. switch_iv and ben_an_hao_tv are both stored
 * and clickable, so each is found once and then cast. unbind clears the fragment's fields and
 * removes every listener, and it throws if called again.
 */
package com.bribevex.jrzfxf.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AboutFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners, since the fragment has no
   * fields for most of them.
   */
  private View switchIvView;
  private View benAnHaoTvView;
  private View yszcTvView;
  private View yhxyTvView;
  private View dsfsdkTvView;
  private View grxxsjTvView;
  private View wtfkLayoutView;
  private View qqhpLayoutView;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.vertion_tv = Utils.findRequiredViewAsType(source, R.id.vertion_tv, "field 'vertion_tv'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the description text names
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.switch_iv, "field 'switch_iv' and method 'switchClick'");
    // castView checks that the found view is an ImageView before it goes into switch_iv.
    target.switch_iv = Utils.castView(view, R.id.switch_iv, "field 'switch_iv'", ImageView.class);
    switchIvView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap calls switchClick once instead of toggling the flag twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ben_an_hao_tv, "field 'ben_an_hao_tv' and method 'beiAnHaoClick'");
    target.ben_an_hao_tv = Utils.castView(view, R.id.ben_an_hao_tv, "field 'ben_an_hao_tv'", TextView.class);
    benAnHaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.beiAnHaoClick();
      }
    });
    // ad_layout has no click handler, so it is only stored in the fragment and not kept here.
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.yszc_tv, "method 'yszcClick'");
    yszcTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yszcClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy_tv, "method 'yhxyClick'");
    yhxyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yhxyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dsfsdk_tv, "method 'dsfsdkClick'");
    dsfsdkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dsfsdkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.grxxsj_tv, "method 'grxxsjClick'");
    grxxsjTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.grxxsjClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wtfk_layout, "method 'wtfkClick'");
    wtfkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wtfkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qqhp_layout, "method 'qqhpClick'");
    qqhpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qqhpClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second call throws here, before it could touch the view fields the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vertion_tv = null;
    target.switch_iv = null;
    target.ben_an_hao_tv = null;
    target.ad_layout = null;

    // Removing the listeners drops the views' references to the fragment, which each anonymous
    // listener holds through target.
    switchIvView.setOnClickListener(null);
    switchIvView = null;
    benAnHaoTvView.setOnClickListener(null);
    benAnHaoTvView = null;
    yszcTvView.setOnClickListener(null);
    yszcTvView = null;
    yhxyTvView.setOnClickListener(null);
    yhxyTvView = null;
    dsfsdkTvView.setOnClickListener(null);
    dsfsdkTvView = null;
    grxxsjTvView.setOnClickListener(null);
    grxxsjTvView = null;
    wtfkLayoutView.setOnClickListener(null);
    wtfkLayoutView = null;
    qqhpLayoutView.setOnClickListener(null);
    qqhpLayoutView = null;
  }
}
