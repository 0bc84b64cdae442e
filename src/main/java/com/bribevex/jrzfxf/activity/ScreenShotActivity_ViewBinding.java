/*
 * Binds ScreenShotActivity's oprate_layout and crop_image_view fields from the layout and wires
 * the close and confirm views to closeClick and confirmClick through debouncing listeners. unbind
 * clears the fields and detaches both listeners, and it may run only once.
 */
package com.bribevex.jrzfxf.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.bribevex.jrzfxf.R;

public class ScreenShotActivity_ViewBinding implements Unbinder {
  private ScreenShotActivity target;

  private View closeIvView;
  private View confirmIvView;

  @UiThread
  public ScreenShotActivity_ViewBinding(ScreenShotActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenShotActivity_ViewBinding(final ScreenShotActivity target, View source) {
    this.target = target;

    View view;
    target.oprate_layout = Utils.findRequiredViewAsType(source, R.id.oprate_layout, "field 'oprate_layout'", LinearLayout.class);
    target.crop_image_view = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'crop_image_view'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeClick'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_iv, "method 'confirmClick'");
    confirmIvView = view;
    // Debouncing means rapid repeat taps on confirm start only one crop and save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenShotActivity target = this.target;
    // A second unbind throws instead of touching the already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oprate_layout = null;
    target.crop_image_view = null;

    // Detaching the listeners stops the views from holding the activity after unbinding.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    confirmIvView.setOnClickListener(null);
    confirmIvView = null;
  }
}
