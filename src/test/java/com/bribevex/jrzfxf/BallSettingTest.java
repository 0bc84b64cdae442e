/*
 * Robolectric tests of the ball settings screen and the style picker. They check that style, size,
 * alpha and position choices are saved in BallSettingSPUtils, mirrored in the preview and pushed
 * to a shown ball, and how ad flags stored in SPUtils gate leaving or confirming. Images are
 * compared by the resource id their drawable was created from.
 */
package com.bribevex.jrzfxf;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevex.jrzfxf.activity.BallSettingActivity;
import com.bribevex.jrzfxf.activity.BallStyleActivity;
import com.bribevex.jrzfxf.service.SuspendedService;
import com.bribevex.jrzfxf.utils.BallSettingSPUtils;
import com.bribevex.jrzfxf.widget.BallView;
import com.leon.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ball settings screen and the ball style picker. */
public class BallSettingTest extends AppTestCase {

    /** Each change is stored, previewed and applied to the running ball. */
    @Test
    public void changesAreStoredPreviewedAndAppliedToTheBall() {
        // With overlay permission granted, the ball is added as a window before the screen opens,
        // so the screen can update it live.
        ShadowSettings.setCanDrawOverlays(true);
        BallView.getView().show(app);
        ImageView ball = windowViews().get(0).findViewById(R.id.ball_iv);
        BallSettingActivity activity = launch(BallSettingActivity.class);
        // With default settings the switch shows on, and opening the screen starts
        // SuspendedService.
        assertEquals(R.mipmap.switch_open, resId(activity.findViewById(R.id.ball_switch_iv)));
        assertEquals(SuspendedService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        ImageView preview = activity.findViewById(R.id.ball_iv);
        // The default is the fourth normal drawable, matching the marked normal row at index 3.
        assertEquals(R.drawable.style_normal_4, resId(preview));

        RecyclerView normal = activity.findViewById(R.id.normal_recycler_view);
        RecyclerView senior = activity.findViewById(R.id.senior_recycler_view);
        assertEquals(13, normal.getAdapter().getItemCount());
        assertEquals(8, senior.getAdapter().getItemCount());
        assertTrue(marked(normal, 3));
        // Picking senior row 2 moves the single mark across both lists and stores style 1 with the
        // 1-based index 3.
        click(cell(senior, 2).findViewById(R.id.style_iv));
        assertFalse(marked(normal, 3));
        assertTrue(marked(senior, 2));
        View mark = cell(senior, 2).findViewById(R.id.select_iv);
        View circle = cell(senior, 2).findViewById(R.id.style_iv);
        // The mark sits at the circle's bottom-right corner; cell lays the list out 1080 px wide,
        // so these positions are real.
        assertEquals(circle.getRight(), mark.getRight());
        assertEquals(circle.getBottom(), mark.getBottom());
        assertEquals(1, BallSettingSPUtils.getInstance().getBallStyle());
        assertEquals(3, BallSettingSPUtils.getInstance().getBallStyleIndex());
        // The running ball and the preview both switch to the picked drawable.
        assertEquals(R.drawable.style_senior_3, resId(ball));
        assertEquals(R.drawable.style_senior_3, resId(preview));

        ((SeekBar) activity.findViewById(R.id.size_seek_bar)).setProgress(40);
        ((SeekBar) activity.findViewById(R.id.alpha_seek_bar)).setProgress(50);
        // Each slider change is echoed as text and saved at once.
        assertEquals("40", ((TextView) activity.findViewById(R.id.size_tv)).getText().toString());
        assertEquals("50", ((TextView) activity.findViewById(R.id.alpha_tv)).getText().toString());
        assertEquals(40, BallSettingSPUtils.getInstance().getBallSize());
        assertEquals(50, BallSettingSPUtils.getInstance().getBallAlpha());
        // Size is in dp, scaled by xdpi/160: 40 at an xdpi of 320 gives 80 px, applied as the
        // width of both the ball and the preview.
        int px = Math.round(40 * activity.getResources().getDisplayMetrics().xdpi / 160f);
        assertEquals(px, ball.getLayoutParams().width);
        assertEquals(px, preview.getLayoutParams().width);
        // Alpha is a percentage, so 50 becomes 0.5 on both views.
        assertEquals(0.5f, ball.getAlpha(), 0.001f);
        assertEquals(0.5f, preview.getAlpha(), 0.001f);

        // Auto position stores POSITION_AUTO, swaps the radio images and aligns the preview to the
        // right.
        click(activity.findViewById(R.id.position_auto_layout));
        assertEquals(BallSettingSPUtils.POSITION_AUTO, BallSettingSPUtils.getInstance().getBallPosition());
        assertEquals(R.mipmap.setting_selected, resId(activity.findViewById(R.id.position_auto_select_iv)));
        assertEquals(R.mipmap.setting_unselect, resId(activity.findViewById(R.id.position_random_select_iv)));
        assertEquals(Gravity.RIGHT, ((LinearLayout.LayoutParams) preview.getLayoutParams()).gravity);
        // Choosing fixed stores POSITION_FIXED and clears the auto mark.
        click(activity.findViewById(R.id.position_fixed_layout));
        assertEquals(BallSettingSPUtils.POSITION_FIXED, BallSettingSPUtils.getInstance().getBallPosition());
        assertEquals(R.mipmap.setting_unselect, resId(activity.findViewById(R.id.position_auto_select_iv)));
        // the slider and style values stay as they were when the position changes
        assertEquals(40, BallSettingSPUtils.getInstance().getBallSize());
        assertEquals(3, BallSettingSPUtils.getInstance().getBallStyleIndex());
    }

    /** With the ball off, the switch shows off, the service is stopped; back leaves through the interstitial. */
    @Test
    public void ballOffAndBackThroughTheInterstitial() {
        // The setting-confirm interstitial and the style-change ad with a count of 1 are enabled,
        // and the ball has not been shown.
        SPUtils.getInstance(app).setSettingConfirmAdShow(true);
        SPUtils.getInstance(app).setBallStyleChangeAdShow(true);
        SPUtils.getInstance(app).setBallStyleChangeAdCount(1);
        BallSettingActivity activity = launch(BallSettingActivity.class);
        // With the ball off, the switch shows closed and the screen stops SuspendedService instead
        // of starting it.
        assertEquals(R.mipmap.switch_close, resId(activity.findViewById(R.id.ball_switch_iv)));
        assertEquals(SuspendedService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // a style change with the change ad configured is stored although the ad fails
        click(cell(activity.findViewById(R.id.normal_recycler_view), 0).findViewById(R.id.style_iv));
        // The tapped first normal row is stored as index 1, and the ball stays off.
        assertEquals(1, BallSettingSPUtils.getInstance().getBallStyleIndex());
        assertFalse(BallSettingSPUtils.getInstance().getBallShow());

        click(activity.findViewById(R.id.back_iv));
        assertTrue(activity.isFinishing());
    }

    /** A picked style comes back as result 7878. */
    @Test
    public void pickedStyleIsReturned() {
        // Picking senior row 4 takes the mark from the default normal row 3.
        BallStyleActivity activity = launch(BallStyleActivity.class);
        RecyclerView normal = activity.findViewById(R.id.normal_recycler_view);
        RecyclerView senior = activity.findViewById(R.id.senior_recycler_view);
        click(cell(senior, 4).findViewById(R.id.style_iv));
        assertFalse(marked(normal, 3));
        assertTrue(marked(senior, 4));
        click(activity.findViewById(R.id.confirm_tv));
        assertTrue(activity.isFinishing());
        // Confirming finishes with result code 7878, carrying the senior mode and the 1-based
        // index 5 for row 4.
        assertEquals(7878, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(BallSettingSPUtils.STYLE_SENIOR, result.getIntExtra("style_mode", -1));
        assertEquals(5, result.getIntExtra("style_index", -1));
    }

    /** With the reward ad configured, an unrewarded ad keeps confirming locked. */
    @Test
    public void confirmingNeedsACompletedReward() {
        // A reward ad every second pick is configured, so confirming needs a completed reward.
        SPUtils.getInstance(app).setBallStyleChangeAdShow(true);
        SPUtils.getInstance(app).setBallStyleChangeAdCount(2);
        BallStyleActivity activity = launch(BallStyleActivity.class);
        RecyclerView normal = activity.findViewById(R.id.normal_recycler_view);
        click(cell(normal, 0).findViewById(R.id.style_iv));
        click(cell(normal, 1).findViewById(R.id.style_iv));
        // After two picks the ad is due; it gives no reward, so confirming only shows a toast
        // about watching the full video, and the screen stays open.
        click(activity.findViewById(R.id.confirm_tv));
        assertEquals("观看完整视频广告，应用当前样式", latestToast());
        assertFalse(activity.isFinishing());
        // the next pick is not on the every-Nth count but stays locked
        click(cell(normal, 2).findViewById(R.id.style_iv));
        click(activity.findViewById(R.id.confirm_tv));
        assertFalse(activity.isFinishing());
        // No result is set: the code stays at the default 0 and no intent is attached.
        assertEquals(0, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    private static int resId(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * Lists the root views added through the app's window manager, in the order they were added.
     */
    private java.util.List<View> windowViews() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }
}
