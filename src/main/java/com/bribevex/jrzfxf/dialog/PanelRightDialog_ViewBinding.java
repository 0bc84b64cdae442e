/*
 * Sets PanelRightDialog's root_layout and recycler_view from an id lookup in a view tree, and
 * fails when either is absent or has the wrong type. unbind() clears them and the target
 * reference.
 */
package com.bribevex.jrzfxf.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribevex.jrzfxf.R;

public class PanelRightDialog_ViewBinding implements Unbinder {
    private PanelRightDialog target;

    @UiThread
    public PanelRightDialog_ViewBinding(PanelRightDialog target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PanelRightDialog_ViewBinding(PanelRightDialog target, View source) {
        this.target = target;

        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PanelRightDialog target = this.target;
        if (target == null) {
            // Reached when unbind runs after the target was already cleared, so a double unbind
            // throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.root_layout = null;
        target.recycler_view = null;
    }
}
