/*
 * Binds HomeBottomMenu's four views from the layout and routes clicks on the two tab layouts to
 * indexClick and aboutClick through debouncing listeners. unbind reverses this and may run only
 * once.
 */
package com.bribevex.jrzfxf.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class HomeBottomMenu_ViewBinding implements Unbinder {
  private HomeBottomMenu target;

  private View indexLayoutView;

  private View aboutLayoutView;

  public HomeBottomMenu_ViewBinding(HomeBottomMenu target) {
    // The menu is itself the root of its inflated layout, so it serves as the view source.
    this(target, target);
  }

  public HomeBottomMenu_ViewBinding(final HomeBottomMenu target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.index_iv = Utils.findRequiredViewAsType(source, R.id.index_iv, "field 'index_iv'", ImageView.class);
    target.index_tv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'index_tv'", TextView.class);
    target.about_iv = Utils.findRequiredViewAsType(source, R.id.about_iv, "field 'about_iv'", ImageView.class);
    target.about_tv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'about_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.index_layout, "method 'indexClick'");
    indexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.indexClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "method 'aboutClick'");
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeBottomMenu target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index_iv = null;
    target.index_tv = null;
    target.about_iv = null;
    target.about_tv = null;

    // Clearing the listeners drops their references to the menu.
    indexLayoutView.setOnClickListener(null);
    indexLayoutView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
  }
}
