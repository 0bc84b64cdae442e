/*
 * Connects AddMenuActivity's annotated fields and click methods to the views of a layout, and
 * undoes that link. The constructor looks up each required view by id, casting where a field type
 * is needed. It wraps back and search taps in debounced listeners that call the activity's
 * methods. unbind clears the fields and listeners and may run only once.
 */
package com.bribevex.jrzfxf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leon.base.widget.NoScrollViewPager;
import com.bribevex.jrzfxf.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddMenuActivity_ViewBinding implements Unbinder {
  private AddMenuActivity target;

  /**
   * The click-target views are kept here so unbind can remove the listeners from these exact
   * views.
   */
  private View backView;

  private View searchView;

  public AddMenuActivity_ViewBinding(AddMenuActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddMenuActivity_ViewBinding(final AddMenuActivity target, View source) {
    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'searchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddMenuActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.magicIndicator = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
