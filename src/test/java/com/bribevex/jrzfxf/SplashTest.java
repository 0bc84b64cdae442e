/*
 * Launches SplashActivity with no stored agreement and then with one, and checks the agreement
 * dialog, the stored flag, the menu rows in the database and the start of HomeActivity.
 */
package com.bribevex.jrzfxf;

import android.app.Dialog;
import android.content.Intent;

import com.bribevex.jrzfxf.activity.HomeActivity;
import com.bribevex.jrzfxf.activity.SplashActivity;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SplashTest extends AppTestCase {

    /** The first run shows the agreement; agreeing stores it, adds five menus and reaches home. */
    @Test
    public void agreeingStoresItAndReachesHome() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog agree = latestDialog();
        assertTrue(agree.isShowing());
        agree.findViewById(com.leon.base.R.id.tv_agree).performClick();

        Intent[] home = new Intent[1];
        waitFor(() -> (home[0] = nextStarted()) != null);
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(SPUtils.getInstance(app).getUserAgree());
        // Five menu rows here but none in laterRunsSkipTheAgreement, so the menus are written only
        // on the agreeing path, not on every start.
        assertEquals(5, DBUtils.getInstance().functionMenuList().size());
    }

    @Test
    public void refusingClosesTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        latestDialog().findViewById(com.leon.base.R.id.tv_cancel).performClick();
        // Refusing finishes the splash without storing the agreement, so a later start shows the
        // dialog again.
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance(app).getUserAgree());
    }

    @Test
    public void laterRunsSkipTheAgreement() throws Exception {
        SPUtils.getInstance(app).setUserAgree(true);
        launch(SplashActivity.class);
        // With the agreement already stored, no dialog is created at all.
        assertNull(latestDialog());
        Intent[] home = new Intent[1];
        waitFor(() -> (home[0] = nextStarted()) != null);
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        assertEquals(0, DBUtils.getInstance().functionMenuList().size());
    }
}
