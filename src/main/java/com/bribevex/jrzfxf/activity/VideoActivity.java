/*
 * Plays the video from the "url" extra in a JZVideo player, with the "title" extra as the header;
 * views are bound through ButterKnife.
 */
package com.bribevex.jrzfxf.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.leon.base.base.BaseActivity;
import com.bribevex.jrzfxf.R;

/**
 * 视频教程：播放 "url"，标题为 "title"
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.jz_video)
    JzvdStd jz_video;
    @BindView(R.id.back_iv)
    ImageView back_iv;

    @Override
    protected int getViewId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initViews() {
        // Binding must happen before any use of the annotated fields below.
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        title_tv.setText(title);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        jz_video.setUp(getIntent().getStringExtra("url"), title);
        // Playback starts as soon as the screen opens.
        jz_video.startVideo();
    }

    @Override
    public void onBackPressed() {
        // 全屏时先退出全屏
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases all players, so the sound does not continue after the
        // activity is paused.
        Jzvd.releaseAllVideos();
    }
}
