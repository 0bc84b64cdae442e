/*
 * Connects PermissionSettingActivity to its layout by hand. The constructor looks up eight views
 * by id, casts them to their declared types and stores them in the activity's fields. It then
 * attaches debounced click listeners to seven row views, each calling one of the activity's click
 * methods. unbind undoes all of this exactly once.
 */
package com.bribevex.jrzfxf.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private PermissionSettingActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View backIvView;

  private View overlayLayoutView;

  private View accessibilityServiceLayoutView;

  private View notificationLayoutView;

  private View batteryLayoutView;

  private View bluetoothLayoutView;

  private View storageLayoutView;

  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionSettingActivity_ViewBinding(final PermissionSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is not an ImageView; the quoted string names the
    // field in that error.
    target.overlay_status_iv = Utils.findRequiredViewAsType(source, R.id.overlay_status_iv, "field 'overlay_status_iv'", ImageView.class);
    target.accessibility_status_iv = Utils.findRequiredViewAsType(source, R.id.accessibility_status_iv, "field 'accessibility_status_iv'", ImageView.class);
    target.notification_status_iv = Utils.findRequiredViewAsType(source, R.id.notification_status_iv, "field 'notification_status_iv'", ImageView.class);
    target.battery_status_iv = Utils.findRequiredViewAsType(source, R.id.battery_status_iv, "field 'battery_status_iv'", ImageView.class);
    target.storage_status_iv = Utils.findRequiredViewAsType(source, R.id.storage_status_iv, "field 'storage_status_iv'", ImageView.class);
    target.bluetooth_status_iv = Utils.findRequiredViewAsType(source, R.id.bluetooth_status_iv, "field 'bluetooth_status_iv'", ImageView.class);
    target.notify_tv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notify_tv'", TextView.class);
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on the next posted frame. So two row taps in very quick succession run only
    // the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.overlay_layout, "method 'overlayClick'");
    overlayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.overlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.accessibility_service_layout, "method 'accessibilityServiceClick'");
    accessibilityServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.accessibilityServiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_layout, "method 'notificationClick'");
    notificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.notificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_layout, "method 'batteryClick'");
    batteryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.batteryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bluetooth_layout, "method 'bluetoothClick'");
    bluetoothLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bluetoothClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.storage_layout, "method 'storageClick'");
    storageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.storageClick();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionSettingActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the double-unbind check holds even if a later line throws.
    this.target = null;

    target.overlay_status_iv = null;
    target.accessibility_status_iv = null;
    target.notification_status_iv = null;
    target.battery_status_iv = null;
    target.storage_status_iv = null;
    target.bluetooth_status_iv = null;
    target.notify_tv = null;
    target.ad_layout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    overlayLayoutView.setOnClickListener(null);
    overlayLayoutView = null;
    accessibilityServiceLayoutView.setOnClickListener(null);
    accessibilityServiceLayoutView = null;
    notificationLayoutView.setOnClickListener(null);
    notificationLayoutView = null;
    batteryLayoutView.setOnClickListener(null);
    batteryLayoutView = null;
    bluetoothLayoutView.setOnClickListener(null);
    bluetoothLayoutView = null;
    storageLayoutView.setOnClickListener(null);
    storageLayoutView = null;
  }
}
