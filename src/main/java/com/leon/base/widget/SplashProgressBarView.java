/*
 * A frame that inflates a progress bar layout and animates it from 0 to 100 over three seconds;
 * start restarts from zero, and stop cancels and drops the animator, leaving the bar at its last
 * value.
 */
package com.leon.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.leon.base.R;

/**
 * 开屏进度条：start 后从 0 走到 100，stop 停止
 */
public class SplashProgressBarView extends FrameLayout {

    private ProgressBar progress_bar;
    private ValueAnimator animator;

    public SplashProgressBarView(Context context) {
        this(context, null);
    }

    public SplashProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_splash_progressbar, this, true);
        progress_bar = findViewById(R.id.progress_bar);
    }

    public void start() {
        // Cancelling any running animator first keeps two animators from writing to the bar at
        // once.
        stop();
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values, so the cast unboxes the current step.
                progress_bar.setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
