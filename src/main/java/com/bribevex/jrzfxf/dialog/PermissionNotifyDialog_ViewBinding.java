/*
 * Connects PermissionNotifyDialog to its layout. The constructor finds the two text views by id
 * and stores them in the dialog's fields. It also attaches debounced click listeners to the cancel
 * and confirm views, which call cancelClick and confirmClick. unbind undoes all of this and may
 * succeed only once.
 */
package com.bribevex.jrzfxf.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class PermissionNotifyDialog_ViewBinding implements Unbinder {
  private PermissionNotifyDialog target;

  private View cancelTvView;
  private View confirmTvView;

  public PermissionNotifyDialog_ViewBinding(PermissionNotifyDialog target) {
    // The one-argument form searches for the views under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionNotifyDialog_ViewBinding(final PermissionNotifyDialog target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancelClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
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
    PermissionNotifyDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of dereferencing
    // the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.description_tv = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
