/*
 * Startup screen. On first launch it shows an agreement dialog and waits; only on acceptance does
 * it store the consent, call MenuUtils.initMenu, run splashInit with the ad container and start
 * the progress bar. Once consent is stored, initViews skips the dialog and goes straight to
 * splashInit and the progress bar. Refusing finishes the activity. goHome opens HomeActivity and
 * finishes this screen.
 */
package com.bribevex.jrzfxf.activity;

import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.base.BaseSplashActivity;
import com.leon.base.dialog.UserAgreeDialog;
import com.leon.base.listener.OnUserAgreeListener;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.SplashProgressBarView;
import com.bribevex.jrzfxf.App;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.utils.MenuUtils;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseSplashActivity {

    @BindView(R.id.splash_pb_view)
    SplashProgressBarView splash_pb_view;

    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    private UserAgreeDialog userAgreeDialog;

    @Override
    protected void initDialogs() {
        // The listener decides whether startup continues: refusal ends the activity, and agreement
        // runs the same start sequence as the else branch in initViews.
        userAgreeDialog = new UserAgreeDialog(this, new OnUserAgreeListener() {
            @Override
            public void onRefuse() {
                finish();
            }

            @Override
            public void onAgree() {
                // Stored before starting, so the next launch takes the else branch in initViews
                // and skips the dialog.
                SPUtils.getInstance(SplashActivity.this).setUserAgree(true);
                // initMenu runs only on this agreement path; the else branch in initViews does not
                // call it.
                MenuUtils.getInstance().initMenu();

                splashInit(App.app, ad_layout, getResources().getString(R.string.app_name));

                splash_pb_view.start();
            }
        });
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // Without stored consent, nothing else starts until the user answers the dialog.
        if (!SPUtils.getInstance(this).getUserAgree()) {
            userAgreeDialog.show();
        } else {
            splashInit(App.app, ad_layout, getResources().getString(R.string.app_name));

            splash_pb_view.start();
        }
    }

    @Override
    protected void goHome() {
        startActivity(HomeActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress bar after the base class teardown.
        splash_pb_view.stop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }
}
