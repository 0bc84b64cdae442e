/*
 * Stores the floating ball's settings in a private SharedPreferences file named ball_setting_sp,
 * behind a lazily created singleton. getInstance must be called before any setter or getter,
 * because it also creates the static preferences and editor that every method uses. Each setter
 * writes one key through the single shared editor and commits synchronously. Each getter reads its
 * key back, with a default that applies until the key is first saved.
 */
package com.bribevex.jrzfxf.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bribevex.jrzfxf.App;

public class BallSettingSPUtils {

    private static BallSettingSPUtils utils;
    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    //悬浮球位置样式：随机，固定，自动
    public static final int POSITION_RANDOM = 1;
    public static final int POSITION_FIXED = 2;
    public static final int POSITION_AUTO = 3;
    //悬浮球区域样式：普通模式，高级模式
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_SENIOR = 1;

    public static BallSettingSPUtils getInstance() {
        if (utils == null) {
            synchronized (BallSettingSPUtils.class) {
                utils = new BallSettingSPUtils();
            }
        }
        if (sp == null) {
            // This relies on App.app being set before the first call.
            sp = App.app.getSharedPreferences("ball_setting_sp", Context.MODE_PRIVATE);

        }
        if (editor == null) {
            // One editor is shared by all setters, and each setter commits its own change
            // immediately.
            editor = sp.edit();
        }
        return utils;
    }

    /**
     * 设置球是否显示
     */
    public void setBallShow(boolean isShow) {
        editor.putBoolean("ball_show", isShow);
        // commit writes to disk on the calling thread and returns whether it succeeded; that
        // result is ignored here.
        editor.commit();
    }

    public boolean getBallShow() {
        return sp.getBoolean("ball_show", false);
    }

    /**
     * 悬浮球位置样式
     *
     * @param position
     */
    public void setBallPosition(int position) {
        editor.putInt("ball_position", position);
        editor.commit();
    }

    public int getBallPosition() {
        return sp.getInt("ball_position", POSITION_RANDOM);
    }

    /**
     * 悬浮球区域模式
     *
     * @param style
     */
    public void setBallStyle(int style) {
        editor.putInt("ball_style", style);
        editor.commit();
    }

    public int getBallStyle() {
        return sp.getInt("ball_style", STYLE_NORMAL);
    }

    /**
     * 悬浮球样式下标
     */
    public void setBallStyleIndex(int index) {
        editor.putInt("ball_style_index", index);
        editor.commit();
    }

    public int getBallStyleIndex() {
        return sp.getInt("ball_style_index", 4);
    }

    /**
     * 悬浮球大小
     */
    public void setBallSize(int ballSize) {
        editor.putInt("ball_size", ballSize);
        editor.commit();
    }

    public int getBallSize() {
        // No range is enforced, so the value read back is exactly what was last saved, or 70 if
        // nothing has been saved.
        return sp.getInt("ball_size", 70);
    }

    /**
     * 悬浮球透明度
     */
    public void setBallAlpha(int ballAlpha) {
        editor.putInt("ball_alpha", ballAlpha);
        editor.commit();
    }

    public int getBallAlpha() {
        return sp.getInt("ball_alpha", 20);
    }

    public void setBallPositionX(int x) {
        editor.putInt("ball_position_x", x);
        editor.commit();
    }

    public int getBallPositionX() {
        // Both coordinates default to 300, so a ball whose position was never saved reads back as
        // (300, 300).
        return sp.getInt("ball_position_x", 300);
    }

    public void setBallPositionY(int y) {
        editor.putInt("ball_position_y", y);
        editor.commit();
    }

    public int getBallPositionY() {
        return sp.getInt("ball_position_y", 300);
    }
}
