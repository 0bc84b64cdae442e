/*
 * Builds the selectable floating-ball styles and panel colors as fresh lists of model objects,
 * each tied to a drawable resource, and marks the saved choice as selected. The saved choice is
 * read from BallSettingSPUtils and PanelSettingSPUtils. Ball styles come in two groups, normal and
 * senior, and an entry is marked only when the saved group matches the list being built.
 * getBallStyle reuses these builders to return the saved style itself.
 */
package com.bribevex.jrzfxf.utils;

import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.model.BallStyle;
import com.bribevex.jrzfxf.model.PanelStyleColor;

import java.util.ArrayList;
import java.util.List;

public class StyleUtils {

    private static StyleUtils utils;

    /**
     * Lazily creates the single shared instance. The lists it returns are rebuilt on every call,
     * so this object holds no selection state.
     */
    public static StyleUtils getInstance() {
        if (utils == null) {
            synchronized (StyleUtils.class) {
                utils = new StyleUtils();
            }
        }
        return utils;
    }

    /**
     * 普通悬浮球样式
     *
     * @return
     */
    public List<BallStyle> getBallStyleNormalList() {
        // A new list is built on every call, so setSelected changes never carry over to the next
        // caller.
        List<BallStyle> ballStyles = new ArrayList<>();
        ballStyles.add(new BallStyle(0, 1, R.drawable.style_normal_1));
        ballStyles.add(new BallStyle(0, 2, R.drawable.style_normal_2));
        ballStyles.add(new BallStyle(0, 3, R.drawable.style_normal_3));
        ballStyles.add(new BallStyle(0, 4, R.drawable.style_normal_4));
        ballStyles.add(new BallStyle(0, 5, R.drawable.style_normal_5));
        ballStyles.add(new BallStyle(0, 6, R.drawable.style_normal_6));
        ballStyles.add(new BallStyle(0, 7, R.drawable.style_normal_7));
        ballStyles.add(new BallStyle(0, 8, R.drawable.style_normal_8));
        ballStyles.add(new BallStyle(0, 9, R.drawable.style_normal_9));
        ballStyles.add(new BallStyle(0, 10, R.drawable.style_normal_10));
        ballStyles.add(new BallStyle(0, 11, R.drawable.style_normal_11));
        ballStyles.add(new BallStyle(0, 12, R.drawable.style_normal_12));
        ballStyles.add(new BallStyle(0, 13, R.drawable.style_normal_13));

        int ballStyle = BallSettingSPUtils.getInstance().getBallStyle();
        // Selection applies only when the saved group is normal. If the saved group is
        // STYLE_SENIOR, all thirteen entries come back unselected.
        if (ballStyle == BallSettingSPUtils.STYLE_NORMAL) {
            for (BallStyle style : ballStyles) {
                // The saved index is re-read on each pass but holds the same value. The first
                // entry whose getIndex() equals it is marked, and the loop stops there.
                int index = BallSettingSPUtils.getInstance().getBallStyleIndex();
                if (style.getIndex() == index) {
                    style.setSelected(true);
                    break;
                }
            }
        }

        return ballStyles;
    }

    /**
     * 高级悬浮球样式
     *
     * @return
     */
    public List<BallStyle> getBallStyleSeniorList() {
        List<BallStyle> ballStyles = new ArrayList<>();
        ballStyles.add(new BallStyle(1, 1, R.drawable.style_senior_1));
        ballStyles.add(new BallStyle(1, 2, R.drawable.style_senior_2));
        ballStyles.add(new BallStyle(1, 3, R.drawable.style_senior_3));
        ballStyles.add(new BallStyle(1, 4, R.drawable.style_senior_4));
        ballStyles.add(new BallStyle(1, 5, R.drawable.style_senior_5));
        ballStyles.add(new BallStyle(1, 6, R.drawable.style_senior_6));
        ballStyles.add(new BallStyle(1, 7, R.drawable.style_senior_7));
        ballStyles.add(new BallStyle(1, 8, R.drawable.style_senior_8));

        int ballStyle = BallSettingSPUtils.getInstance().getBallStyle();
        // Same rule for the eight senior entries: they are marked only when the saved group is
        // STYLE_SENIOR.
        if (ballStyle == BallSettingSPUtils.STYLE_SENIOR) {
            for (BallStyle style : ballStyles) {
                int index = BallSettingSPUtils.getInstance().getBallStyleIndex();
                if (style.getIndex() == index) {
                    style.setSelected(true);
                    break;
                }
            }
        }

        return ballStyles;
    }

    public List<PanelStyleColor> getPanelStyleColorList() {
        List<PanelStyleColor> panelStyleColors = new ArrayList<>();
        panelStyleColors.add(new PanelStyleColor(1, R.drawable.panel_style_color_1));
        panelStyleColors.add(new PanelStyleColor(2, R.drawable.panel_style_color_2));
        panelStyleColors.add(new PanelStyleColor(3, R.drawable.panel_style_color_3));
        panelStyleColors.add(new PanelStyleColor(4, R.drawable.panel_style_color_4));
        panelStyleColors.add(new PanelStyleColor(5, R.drawable.panel_style_color_5));
        panelStyleColors.add(new PanelStyleColor(6, R.drawable.panel_style_color_6));
        panelStyleColors.add(new PanelStyleColor(7, R.drawable.panel_style_color_7));
        // Panel colors have no group, so the check always runs. A saved index matching no entry
        // leaves all seven unselected.
        int index = PanelSettingSPUtils.getInstance().getPanelColorIndex();
        for (PanelStyleColor color : panelStyleColors) {
            if (color.getIndex() == index) {
                color.setSelected(true);
                break;
            }
        }
        return panelStyleColors;
    }

    /**
     * 获取当前选择的样式
     *
     * @return
     */
    public BallStyle getBallStyle() {
        // The saved group picks which list to rebuild. The result is the entry in it whose
        // getIndex() equals the saved index, or null when no entry matches.
        int ballStyle = BallSettingSPUtils.getInstance().getBallStyle();
        List<BallStyle> styleList = null;
        if (ballStyle == BallSettingSPUtils.STYLE_NORMAL) {
            styleList = getBallStyleNormalList();
        } else if (ballStyle == BallSettingSPUtils.STYLE_SENIOR) {
            styleList = getBallStyleSeniorList();
        }
        BallStyle result = null;
        for (BallStyle style : styleList) {
            if (style.getIndex() == BallSettingSPUtils.getInstance().getBallStyleIndex()) {
                result = style;
                break;
            }
        }
        return result;
    }

}
