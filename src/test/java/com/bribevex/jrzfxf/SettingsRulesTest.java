/*
 * Checks the default ball and panel settings, and how StyleUtils marks entries as selected from
 * the stored group and index, without launching any screen. The style and colour lists are fetched
 * again after each setting change. The helpers reduce each list to the indexes of its selected
 * entries, so a whole selection is compared with one equals.
 */
package com.bribevex.jrzfxf;

import com.bribevex.jrzfxf.model.BallStyle;
import com.bribevex.jrzfxf.model.PanelStyleColor;
import com.bribevex.jrzfxf.utils.BallSettingSPUtils;
import com.bribevex.jrzfxf.utils.PanelSettingSPUtils;
import com.bribevex.jrzfxf.utils.StyleUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The stored settings the ball and panel are drawn from, and the style lists' selection. */
public class SettingsRulesTest extends AppTestCase {

    @Test
    public void ballStyleFollowsTheStoredGroupAndIndex() {
        BallSettingSPUtils ball = BallSettingSPUtils.getInstance();
        StyleUtils styles = StyleUtils.getInstance();
        // a fresh store: normal style 4, 70 dp, 20% transparent, random position, not shown
        assertEquals(R.drawable.style_normal_4, styles.getBallStyle().getIcon_id());
        assertEquals(70, ball.getBallSize());
        assertEquals(20, ball.getBallAlpha());
        assertEquals(BallSettingSPUtils.POSITION_RANDOM, ball.getBallPosition());
        assertFalse(ball.getBallShow());
        // Only normal entry 4 is selected, and no senior entry is.
        assertEquals(list(4), selected(styles.getBallStyleNormalList()));
        assertEquals(list(), selected(styles.getBallStyleSeniorList()));

        ball.setBallStyle(BallSettingSPUtils.STYLE_SENIOR);
        ball.setBallStyleIndex(8);
        // Switching the group to senior moves the selection: the normal list loses its entry and
        // senior index 8 is selected.
        assertEquals(R.drawable.style_senior_8, styles.getBallStyle().getIcon_id());
        assertEquals(list(), selected(styles.getBallStyleNormalList()));
        assertEquals(list(8), selected(styles.getBallStyleSeniorList()));
        // an index outside the group selects nothing
        ball.setBallStyleIndex(10);
        assertNull(styles.getBallStyle());
        assertEquals(list(), selected(styles.getBallStyleSeniorList()));
    }

    @Test
    public void panelColourFollowsTheStoredIndex() {
        PanelSettingSPUtils panel = PanelSettingSPUtils.getInstance();
        assertEquals(PanelSettingSPUtils.POSITION_RIGHT, panel.getPanelPosition());
        assertEquals(50, panel.getPanelSize());
        assertEquals(20, panel.getPanelAlpha());
        List<PanelStyleColor> colors = StyleUtils.getInstance().getPanelStyleColorList();
        // There are seven colours; stored index 1 is selected, and the first entry is drawn with
        // panel_style_color_1.
        assertEquals(7, colors.size());
        assertEquals(list(1), selectedColors(colors));
        assertEquals(R.drawable.panel_style_color_1, colors.get(0).getIcon_id());

        panel.setPanelColorIndex(7);
        assertEquals(list(7), selectedColors(StyleUtils.getInstance().getPanelStyleColorList()));
        // Index 8 is past the seven colours, so no colour is selected.
        panel.setPanelColorIndex(8);
        assertEquals(list(), selectedColors(StyleUtils.getInstance().getPanelStyleColorList()));
    }

    /**
     * Turns varargs into a list so it can be compared with the helpers' output; called with no
     * arguments, it gives an empty list.
     */
    private static List<Integer> list(Integer... values) {
        List<Integer> result = new ArrayList<>();
        for (Integer value : values) {
            result.add(value);
        }
        return result;
    }

    /**
     * Collects the index of every selected style, in list order.
     */
    private static List<Integer> selected(List<BallStyle> styles) {
        List<Integer> result = new ArrayList<>();
        for (BallStyle style : styles) {
            if (style.isSelected()) {
                result.add(style.getIndex());
            }
        }
        return result;
    }

    /**
     * Collects the index of every selected panel colour, in list order.
     */
    private static List<Integer> selectedColors(List<PanelStyleColor> colors) {
        List<Integer> result = new ArrayList<>();
        for (PanelStyleColor color : colors) {
            if (color.isSelected()) {
                result.add(color.getIndex());
            }
        }
        return result;
    }
}
