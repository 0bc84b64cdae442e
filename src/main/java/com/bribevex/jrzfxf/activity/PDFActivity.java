/*
 * Downloads the PDF named by the "url" extra into a cache file and shows its pages as images
 * stacked in a layout. The work runs on a pool thread: first the download, then renderPages.
 * renderPages renders each page scaled to the screen width and posts each bitmap to the UI thread
 * as soon as it is ready. A failure in either step prints the stack trace and shows a toast.
 */
package com.bribevex.jrzfxf.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leon.base.base.BaseActivity;
import com.leon.base.utils.DownLoadUtils;
import com.leon.base.utils.ScreenUtils;
import com.leon.base.utils.ThreadPoolUtils;
import com.leon.base.widget.MyToast;
import com.bribevex.jrzfxf.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 帮助文档：下载 "url" 的 PDF，逐页显示，标题为 "title"
 */
public class PDFActivity extends BaseActivity {

    private LinearLayout pages_layout;

    @Override
    protected int getViewId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pages_layout = findViewById(R.id.pages_layout);

        final String url = getIntent().getStringExtra("url");
        // A fixed name, so each opening overwrites the same cached file.
        final File file = new File(getCacheDir(), "help.pdf");
        // Read on the UI thread before the background task starts.
        final int width = ScreenUtils.getInstance().getScreenWidth(this);
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DownLoadUtils.getInstance().downLoad(url, new FileOutputStream(file));
                    renderPages(file, width);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToast.show(PDFActivity.this, "文档加载失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * 每页按屏幕宽度渲染，渲染好一页显示一页
     */
    private void renderPages(File file, int width) throws Exception {
        // PDFBox-Android needs its resource loader initialised before a document is loaded.
        PDFBoxResourceLoader.init(getApplicationContext());
        // try-with-resources closes the document after the last page, or when an exception is
        // thrown.
        try (PDDocument document = PDDocument.load(file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            // Stops early once the activity is finishing, so no further pages are rendered for a
            // closed screen.
            for (int i = 0; i < document.getNumberOfPages() && !isFinishing(); i++) {
                // Scale maps the page's media box width to the screen width; for example, a
                // 612-point page on a 1080 px screen gives about 1.76.
                float scale = width / document.getPage(i).getMediaBox().getWidth();
                final Bitmap bitmap = renderer.renderImage(i, scale);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageView page_iv = new ImageView(PDFActivity.this);
                        page_iv.setAdjustViewBounds(true);
                        page_iv.setImageBitmap(bitmap);
                        pages_layout.addView(page_iv, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                });
            }
        }
    }
}
