/*
 * Checks the older tab-based home's fragments and bottom bar outside their own activity. Both
 * fragments are added to a bare FragmentActivity and their controls are clicked. The bottom bar is
 * built directly, and its tab choice is caught through EventBus in onTab. tab starts at -1, so an
 * event that never arrives fails the assert.
 */
package com.bribevex.jrzfxf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bribevex.jrzfxf.activity.PermissionSettingActivity;
import com.bribevex.jrzfxf.event.HomeBottomMenuEvent;
import com.bribevex.jrzfxf.fragment.AboutFragment;
import com.bribevex.jrzfxf.fragment.IndexFragment;
import com.bribevex.jrzfxf.service.SuspendedService;
import com.bribevex.jrzfxf.utils.BallSettingSPUtils;
import com.bribevex.jrzfxf.widget.HomeBottomMenu;
import com.leon.base.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OldHomeTest extends AppTestCase {

    private int tab = -1;

    @Subscribe
    public void onTab(HomeBottomMenuEvent event) {
        tab = event.getPosition();
    }

    /** The older tabbed home's parts inflate in a plain host and their controls act. */
    @Test
    public void partsWorkInAPlainHost() {
        // With the ball preset to shown, the index fragment's ball button starts the service.
        BallSettingSPUtils.getInstance().setBallShow(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexFragment index = new IndexFragment();
        AboutFragment about = new AboutFragment();
        // commitNow runs the transaction at once, so getView() returns the inflated views on the
        // next lines.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, index).add(android.R.id.content, about).commitNow();

        index.getView().findViewById(R.id.ball_iv).performClick();
        idle();
        assertEquals(SuspendedService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        index.getView().findViewById(R.id.permission_setting_tv).performClick();
        idle();
        assertEquals(PermissionSettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertEquals("版本：v1.0.0", ((TextView) about.getView().findViewById(R.id.vertion_tv)).getText().toString());
        ImageView recommend = about.getView().findViewById(R.id.switch_iv);
        recommend.performClick();
        idle();
        assertTrue(SPUtils.getInstance(app).getRecommendSwitch());
        assertEquals(R.mipmap.switch_open, shadowOf(recommend.getDrawable()).getCreatedFromResId());

        // Built with a null attribute set, as creating it in code rather than from a layout would
        // do.
        HomeBottomMenu menu = new HomeBottomMenu(host, null);
        EventBus.getDefault().register(this);
        menu.findViewById(R.id.about_layout).performClick();
        // The event reaches onTab during performClick, because a default subscriber runs on the
        // posting thread.
        assertEquals(1, tab);
        // Selecting position 1 colours the second tab's label with the highlight colour and the
        // first with the grey one.
        menu.menuChange(1);
        assertEquals(host.getColor(R.color.color_2782ff), ((TextView) menu.findViewById(R.id.about_tv)).getCurrentTextColor());
        assertEquals(host.getColor(R.color.color_919191), ((TextView) menu.findViewById(R.id.index_tv)).getCurrentTextColor());
    }
}
