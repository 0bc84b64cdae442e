/*
 * Base fragment that inflates the subclass layout inside onCreateView and runs dialog setup, then
 * view setup. It keeps the inflated root for view lookups.
 */
package com.leon.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：onCreateView 里加载 getViewId() 布局，再 initDialogs()、initViews()
 */
public abstract class BaseFragment extends Fragment {

    private View fragmentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(getViewId(), container, false);
        initDialogs();
        // This runs before onCreateView returns, while getView() is still null, so setup code must
        // find its views through getFragmentView().
        initViews();
        return fragmentView;
    }

    protected abstract int getViewId();

    protected void initDialogs() {

    }

    protected void initViews() {

    }

    /**
     * Null before onCreateView has run.
     */
    protected View getFragmentView() {
        return fragmentView;
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }
}
