/*
 * In-app browser that loads the "url" extra in a WebView. It shows the "title" extra as the
 * header, or the page's own title when that extra is empty or missing.
 */
package com.leon.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.base.BaseActivity;

/**
 * 网页：显示 "url" 的页面，标题为 "title"，没有时用网页自己的标题
 */
public class WebActivity extends BaseActivity {

    private WebView web_view;
    private TextView title_tv;

    @Override
    protected int getViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        title_tv = findViewById(R.id.title_tv);
        web_view = findViewById(R.id.web_view);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // final so the chrome client can check it when a page title arrives.
        final String title = getIntent().getStringExtra("title");
        title_tv.setText(title);

        // 链接在本页内打开
        web_view.setWebViewClient(new WebViewClient());
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A given title always wins; page titles only fill an empty header.
                if (TextUtils.isEmpty(title)) {
                    title_tv.setText(pageTitle);
                }
            }
        });
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView's resources are released along with the
        // screen.
        web_view.destroy();
        super.onDestroy();
    }
}
