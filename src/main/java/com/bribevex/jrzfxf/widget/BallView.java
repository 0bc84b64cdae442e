/*
 * Manages one floating ball that is shown as a system overlay window above other apps. show checks
 * the overlay permission, inflates the ball, applies size, alpha and icon from the stored settings
 * and adds it through WindowManager. A touch listener then drags the ball, opens PanelActivity on
 * a tap and, in auto mode, snaps it to the nearer side. The shared layout params lp carry the
 * window position for show, the drag handler and moveToSide. The update and transparent methods
 * only change the image view created by show, and destroy removes the window so show can add it
 * again.
 */
package com.bribevex.jrzfxf.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.leon.base.utils.ScreenUtils;
import com.bribevex.jrzfxf.App;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.activity.PanelActivity;
import com.bribevex.jrzfxf.activity.PermissionSettingActivity;
import com.bribevex.jrzfxf.utils.BallSettingSPUtils;
import com.bribevex.jrzfxf.utils.PermissionUtils;
import com.bribevex.jrzfxf.utils.StyleUtils;

public class BallView {
    private static BallView view;
    private WindowManager windowManager;
    private View windowView;
    /**
     * Mutated in place by show, the drag handler and moveToSide; each change reaches the screen
     * only through updateViewLayout.
     */
    private WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    /**
     * True between a successful show and destroy; it stops a second show from adding another
     * window.
     */
    private boolean isShow;

    private ImageView ball_iv;

    private FrameLayout.LayoutParams imgParams;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so all callers
     * share one window and one lp.
     */
    public static BallView getView(){
        if(view == null){
            synchronized (BallView.class){
                view = new BallView();
            }
        }
        return view;
    }

    public void show(Context context){
        // Without overlay permission the ball is not added and the settings screen opens instead;
        // NEW_TASK is needed because context may not be an Activity.
        if(!PermissionUtils.getInstance().hasOverlayPermission(context)){
            Log.d("ball_view","跳转到权限设置界面");
            Intent intent = new Intent(context,PermissionSettingActivity.class);
            intent.putExtra("notify_message","请先获取悬浮窗权限");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        if(isShow){
            return;
        }
        isShow = true;
        BallSettingSPUtils.getInstance().setBallShow(true);
        windowManager = (WindowManager) App.app.getSystemService(Context.WINDOW_SERVICE);
        windowView = LayoutInflater.from(context).inflate(R.layout.widget_ball_view,null);
        ball_iv = windowView.findViewById(R.id.ball_iv);
        // The stored alpha works as a transparency percentage: a value of 30 gives 1 - 0.3 = 0.7,
        // and 100 makes the ball invisible.
        ball_iv.setAlpha(1 - BallSettingSPUtils.getInstance().getBallAlpha() * 0.01f);

        imgParams = new FrameLayout.LayoutParams(dp2Px(context,BallSettingSPUtils.getInstance().getBallSize()),dp2Px(context,BallSettingSPUtils.getInstance().getBallSize()));
        ball_iv.setLayoutParams(imgParams);

        ball_iv.setImageDrawable(context.getResources().getDrawable(StyleUtils.getInstance().getBallStyle().getIcon_id()));
        // TYPE_APPLICATION_OVERLAY is required for overlays from API 26 on; older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置flags.不可聚焦及不可使用按钮对悬浮窗进行操控.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Top-left gravity makes lp.x and lp.y offsets from the screen's top-left corner, which
        // the drag and snap arithmetic relies on.
        lp.gravity = Gravity.LEFT|Gravity.TOP;
        // Integer division happens first: on a 1080 x 1920 screen, x = 1080 / 5 * 3 = 648 and y =
        // 384. Each show resets the position.
        lp.x = ScreenUtils.getInstance().getScreenWidth(context) / 5 * 3;
        lp.y = ScreenUtils.getInstance().getScreenHeight(context) / 5;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.format = PixelFormat.TRANSPARENT;
        windowManager.addView(windowView, lp);
        windowView.setOnTouchListener(new View.OnTouchListener() {

            private float lastX;
            private float lastY;
            private float nowX;
            private float nowY;
            private float tranX;
            private float tranY;

            private int downX = 0,downY = 0,upX = 0,upY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // In fixed mode every action returns false, so the ball neither drags nor
                        // opens the panel.
                        if(BallSettingSPUtils.getInstance().getBallPosition() == BallSettingSPUtils.POSITION_FIXED){
                            return false;
                        }
                        lastX = motionEvent.getRawX();
                        lastY = motionEvent.getRawY();

                        downX = (int) lastX;
                        downY = (int) lastY;
                        // Consuming DOWN is what makes the window deliver the following MOVE and
                        // UP events.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if(BallSettingSPUtils.getInstance().getBallPosition() == BallSettingSPUtils.POSITION_FIXED){
                            return false;
                        }
                        nowX = motionEvent.getRawX();
                        nowY = motionEvent.getRawY();
                        // This is the delta since the previous event; lastX and lastY advance
                        // afterwards, so each move adds only the new distance.
                        tranX = nowX - lastX;
                        tranY = nowY - lastY;
                        lp.x += tranX;
                        lp.y += tranY;
                        windowManager.updateViewLayout(windowView,lp);
                        lastX = nowX;
                        lastY = nowY;
                        break;
                    case MotionEvent.ACTION_UP:
                        if(BallSettingSPUtils.getInstance().getBallPosition() == BallSettingSPUtils.POSITION_FIXED){
                            return false;
                        }
                        upX = (int) motionEvent.getRawX();
                        upY = (int) motionEvent.getRawY();
                        // Largest axis distance between press and release: down at (500, 800) and
                        // up at (506, 803) give 6, which counts as a tap.
                        int dist = Math.max(Math.abs(Math.abs(upX)-Math.abs(downX)),
                                Math.abs(Math.abs(upY)-Math.abs(downY)));

                        if(dist<=10) {//判断是否为按下事件
                            Intent intent = new Intent(App.app, PanelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        if(BallSettingSPUtils.getInstance().getBallPosition() == BallSettingSPUtils.POSITION_AUTO){
                            // Passes the ball's horizontal centre so moveToSide can pick the
                            // nearer half; this runs after a tap as well as after a drag.
                            moveToSide(lp.x + windowView.getWidth() / 2f);
                        }
                        break;
                }
                return false;
            }
        });

    }

    public void updateBallImg(Context context){
        if(ball_iv != null) {
            ball_iv.setImageDrawable(context.getResources().getDrawable(StyleUtils.getInstance().getBallStyle().getIcon_id()));
        }
    }

    public void updateBallSize(Context context){
        imgParams = new FrameLayout.LayoutParams(dp2Px(context,BallSettingSPUtils.getInstance().getBallSize()),dp2Px(context,BallSettingSPUtils.getInstance().getBallSize()));
        if(ball_iv != null) {
            ball_iv.setLayoutParams(imgParams);
        }
    }

    public void updateBallAlpha(){
        if(ball_iv != null) {
            ball_iv.setAlpha(1 - BallSettingSPUtils.getInstance().getBallAlpha() * 0.01f);
        }
    }

    public void transparentBall(){
        if(ball_iv != null) {
            ball_iv.setAlpha(0.0f);
        }
    }

    public void transparentResetBall(){
        if(ball_iv != null) {
            ball_iv.setAlpha(1 - BallSettingSPUtils.getInstance().getBallAlpha() * 0.01f);
        }
    }

    /**
     * isShow is cleared before removeView, so show can add the ball again even if removal throws;
     * windowView and ball_iv keep their old references.
     */
    public void destroy(){
        if(windowView != null && windowManager != null) {
            try {
                isShow = false;
                windowManager.removeView(windowView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales by horizontal dpi over 160: 48 dp at an xdpi of 320 gives 96 px.
     */
    private int dp2Px(Context context, float dpValue) {
        float dpi = context.getResources().getDisplayMetrics().xdpi;

        return Math.round(dpValue * (dpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * x is the ball's centre. Steps one pixel per layout update until the ball touches the edge,
     * e.g. a 100 px ball centred at 900 on a 1080 screen moves right 130 times; a ball dragged
     * past the edge steps back the same way.
     */
    private void moveToSide(float x){
        Log.d("ball_view", "X " + x);
        int screenWidth = ScreenUtils.getInstance().getScreenWidth(App.app);
        if(x >= (float) screenWidth/2){
            Log.d("ball_view", "往右边吸附");
            int lastLen = Math.round(screenWidth - windowView.getWidth() / 2f - x);
            for(int index = 0;index<Math.abs(lastLen);index++){
                lp.x += Integer.signum(lastLen);
                windowManager.updateViewLayout(windowView,lp);
            }
        }else {
            Log.d("ball_view", "往左边吸附");
            // The left gap is the centre minus half the width: a 100 px ball centred at 300 steps
            // left 250 times to reach x = 0.
            int lastLen = Math.round(x - windowView.getWidth() / 2f);
            for(int index = 0;index<Math.abs(lastLen);index++){
                lp.x -= Integer.signum(lastLen);
                windowManager.updateViewLayout(windowView,lp);
            }
        }
    }
}
