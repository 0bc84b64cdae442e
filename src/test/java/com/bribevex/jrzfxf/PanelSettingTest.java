/*
 * Drives the panel settings screen, which previews the stored position, colour, size and alpha and
 * lets them be changed. Confirm writes all four values together, and default resets them and
 * leaves. The colour list marks one cell, and the stored colour index is that cell's adapter
 * position plus one. preview() reads the resource id behind the position image so each position
 * choice can be identified.
 */
package com.bribevex.jrzfxf;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevex.jrzfxf.activity.FunctionMenuActivity;
import com.bribevex.jrzfxf.activity.PanelSettingActivity;
import com.bribevex.jrzfxf.utils.PanelSettingSPUtils;
import com.leon.base.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The panel settings screen. */
public class PanelSettingTest extends AppTestCase {

    @Test
    public void settingsArePreviewedAndStoredTogether() {
        // Enables the ad shown on confirm.
        SPUtils.getInstance(app).setSettingConfirmAdShow(true);
        PanelSettingActivity activity = launch(PanelSettingActivity.class);
        assertEquals(R.mipmap.panel_position_right, preview(activity));
        assertEquals("50", text(activity, R.id.size_tv));
        assertEquals("20", text(activity, R.id.alpha_tv));
        RecyclerView colors = activity.findViewById(R.id.color_recycler_view);
        assertEquals(7, colors.getAdapter().getItemCount());
        // With nothing stored, cell 0 is marked, which matches the reset colour index 1 in the
        // second test.
        assertTrue(marked(colors, 0));

        click(activity.findViewById(R.id.panel_position_bottom_tv));
        assertEquals(R.mipmap.panel_position_bottom, preview(activity));
        assertEquals(app.getColor(R.color.white),
                ((TextView) activity.findViewById(R.id.panel_position_bottom_tv)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.color_666666),
                ((TextView) activity.findViewById(R.id.panel_position_right_tv)).getCurrentTextColor());
        // Marking cell 4 here leads to colour index 5 being stored on confirm.
        click(cell(colors, 4).findViewById(R.id.color_view));
        assertFalse(marked(colors, 0));
        assertTrue(marked(colors, 4));
        ((SeekBar) activity.findViewById(R.id.size_seek_bar)).setProgress(80);
        ((SeekBar) activity.findViewById(R.id.alpha_seek_bar)).setProgress(35);
        // The size label follows the seek bar's progress.
        assertEquals("80", text(activity, R.id.size_tv));

        // confirm goes through the interstitial (which fails) and stays on the screen
        PanelSettingSPUtils.getInstance().setPanelPosition(1);
        click(activity.findViewById(R.id.confirm_tv));
        // The failed interstitial leaves the screen open.
        assertFalse(activity.isFinishing());
        PanelSettingSPUtils sp = PanelSettingSPUtils.getInstance();
        assertEquals(PanelSettingSPUtils.POSITION_BOTTOM, sp.getPanelPosition());
        assertEquals(5, sp.getPanelColorIndex());
        assertEquals(80, sp.getPanelSize());
        assertEquals(35, sp.getPanelAlpha());

        click(activity.findViewById(R.id.right_menu_tv));
        assertEquals(FunctionMenuActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity.findViewById(R.id.back_iv));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void defaultResetsEverythingAndLeaves() {
        PanelSettingSPUtils sp = PanelSettingSPUtils.getInstance();
        sp.setPanelPosition(2);
        sp.setPanelColorIndex(6);
        sp.setPanelSize(90);
        sp.setPanelAlpha(70);
        PanelSettingActivity activity = launch(PanelSettingActivity.class);
        // Stored position 2 previews as the centre image, and colour index 6 marks cell 5.
        assertEquals(R.mipmap.panel_position_center, preview(activity));
        assertTrue(marked(activity.findViewById(R.id.color_recycler_view), 5));
        assertEquals("90", text(activity, R.id.size_tv));

        click(activity.findViewById(R.id.default_tv));
        // Default leaves the screen and writes position 1, colour index 1 (cell 0), size 50 and
        // alpha 20, the same size, alpha and colour the first test starts from.
        assertTrue(activity.isFinishing());
        assertEquals(1, sp.getPanelPosition());
        assertEquals(1, sp.getPanelColorIndex());
        assertEquals(50, sp.getPanelSize());
        assertEquals(20, sp.getPanelAlpha());
    }

    private static String text(PanelSettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int preview(PanelSettingActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.panel_position_iv)).getDrawable()).getCreatedFromResId();
    }
}
