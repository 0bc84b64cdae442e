/*
 * Checks the personal center and the screens it opens: web pages, the feedback e-mail, the market
 * link, the recommend switch, and the help PDF and video. The PDF and video links come from an
 * asynchronous request against BASE, a loopback address. Synchronous starts are read with
 * nextStarted and asynchronous ones by polling in waitStarted, and each click idles the main
 * looper. The stub.files system property redirects the served files for a failure case, and
 * serveDefaultFiles clears it after each test.
 */
package com.bribevex.jrzfxf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribevex.jrzfxf.activity.PDFActivity;
import com.bribevex.jrzfxf.activity.PersonalCenterActivity;
import com.bribevex.jrzfxf.activity.VideoActivity;
import com.leon.base.activity.FeedbackActivity;
import com.leon.base.activity.WebActivity;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.ScreenUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.util.Arrays;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal center and the pages it opens. */
public class PagesTest extends AppTestCase {

    /**
     * Every expected url in these tests begins with this base.
     */
    private static final String BASE = "http://127.0.0.1:8787/";

    @After
    public void serveDefaultFiles() {
        // Runs after each test, so the empty directory set in personalCenterRowsOpenTheirPages
        // does not carry into the others.
        System.clearProperty("stub.files");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** ButterKnife ignores a second click until the main looper has run, so each click idles. */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private Intent started(Class<?> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent waitStarted() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local. Polling stops at the first non-null start.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Each row of the personal center opens its page. */
    @Test
    public void personalCenterRowsOpenTheirPages() throws Exception {
        SPUtils.getInstance(app).setBeiAnHao("ICP备1号");
        PersonalCenterActivity center = launch(PersonalCenterActivity.class);
        assertEquals("版本：v1.0.0", text(center, R.id.vertion_tv));
        assertEquals("ICP备1号", text(center, R.id.ben_an_hao_tv));

        click(center, R.id.ben_an_hao_tv);
        // The record-number row opens a view intent aimed at the host asserted below.
        Intent site = nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("beian.miit.gov.cn", site.getData().getHost());

        // rows, pages and titles are parallel arrays: row i must open WebActivity on
        // pages/<pages[i]>.html titled titles[i]. For example, the first row gives pages/yhxy.html
        // under 用户协议.
        int[] rows = {R.id.yhxy_layout, R.id.yszc_layout, R.id.grxxsj_layout, R.id.dsfsdk_layout};
        String[] pages = {"yhxy", "yszc", "gxqd", "sdk_list"};
        String[] titles = {"用户协议", "隐私政策", "个人信息共享清单", "第三方SDK列表"};
        for (int i = 0; i < rows.length; i++) {
            click(center, rows[i]);
            Intent web = started(WebActivity.class);
            assertEquals(BASE + "pages/" + pages[i] + ".html", web.getStringExtra("url"));
            assertEquals(titles[i], web.getStringExtra("title"));
            // No dialog is left showing after a web page opens.
            assertFalse(latestDialog().isShowing());
        }

        click(center, R.id.wtfk_layout);
        // The feedback screen receives its e-mail subject, version included, as an extra.
        assertEquals("用户反馈 - 悬浮球 - v 1.0.0", started(FeedbackActivity.class).getStringExtra("email_title"));

        click(center, R.id.qqhp_layout);
        assertEquals(Uri.parse("market://details?id=com.bribevex.jrzfxf"), nextStarted().getData());
        // With activity checking on, the market intent no longer resolves, so the same click shows
        // a toast instead; checking is switched off again for the rest of the test.
        shadowOf(app).checkActivities(true);
        click(center, R.id.qqhp_layout);
        assertEquals("未安装应用市场", latestToast());
        shadowOf(app).checkActivities(false);

        ImageView switchIv = center.findViewById(R.id.switch_iv);
        // Each click flips the recommend preference and the icon together.
        click(center, R.id.switch_iv);
        assertTrue(SPUtils.getInstance(app).getRecommendSwitch());
        assertEquals(R.mipmap.switch_open, shadowOf(switchIv.getDrawable()).getCreatedFromResId());
        click(center, R.id.switch_iv);
        assertFalse(SPUtils.getInstance(app).getRecommendSwitch());
        assertEquals(R.mipmap.switch_close, shadowOf(switchIv.getDrawable()).getCreatedFromResId());

        click(center, R.id.cjwt_layout);
        // The help link arrives asynchronously, so the start is polled for rather than read at
        // once.
        Intent pdf = waitStarted();
        assertEquals(PDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(BASE + "help.pdf", pdf.getStringExtra("url"));
        assertEquals("使用帮助", pdf.getStringExtra("title"));
        click(center, R.id.spjc_layout);
        Intent video = waitStarted();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(BASE + "video.mp4", video.getStringExtra("url"));
        assertEquals("视频教程", video.getStringExtra("title"));
        // No dialog is left showing after both fetches.
        assertFalse(latestDialog().isShowing());

        // 后台不可用：提示，不打开页面
        System.setProperty("stub.files", Files.createTempDirectory("empty").toString());
        click(center, R.id.cjwt_layout);
        waitFor(() -> "获取失败，请检查网络".equals(latestToast()));
        // After the failure toast, no screen has been started.
        assertNull(nextStarted());
        assertFalse(latestDialog().isShowing());
    }

    /** The PDF is downloaded and its page shown at screen width; a failed download toasts. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfPagesShowUnderTheTitle() throws Exception {
        // Native graphics mode renders the PDF page into real pixels, which the pixel count below
        // relies on.
        PDFActivity pdf = launch(PDFActivity.class, new Intent(app, PDFActivity.class)
                .putExtra("url", BASE + "help.pdf").putExtra("title", "使用帮助"));
        assertEquals("使用帮助", text(pdf, R.id.title_tv));
        LinearLayout pages = pdf.findViewById(R.id.pages_layout);
        // The page appears after a background download, so the test polls until exactly one page
        // view exists.
        waitFor(() -> pages.getChildCount() == 1);
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // The page bitmap is scaled to the screen width.
        assertEquals(ScreenUtils.getInstance().getScreenWidth(pdf), page.getWidth());
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        // 白底上的文字
        long dark = Arrays.stream(pixels).filter(p -> Color.red(p) < 128).count();
        // Pixels with red below 128 count as dark. The page must contain some, and pure white must
        // outnumber them more than tenfold; for example, 1,000 dark pixels need over 10,000 white
        // ones.
        assertTrue(dark > 0 && Arrays.stream(pixels).filter(p -> p == Color.WHITE).count() > 10 * dark);

        launch(PDFActivity.class, new Intent(app, PDFActivity.class)
                .putExtra("url", BASE + "missing.pdf").putExtra("title", "使用帮助"));
        // A url the server lacks ends in the load-failure toast, which is also polled for.
        waitFor(() -> "文档加载失败".equals(latestToast()));
    }

    /** The video plays in JzvdStd under the title; back closes. */
    @Test
    public void videoPlaysUnderTheTitle() {
        VideoActivity video = launch(VideoActivity.class, new Intent(app, VideoActivity.class)
                .putExtra("url", BASE + "video.mp4").putExtra("title", "视频教程"));
        assertEquals("视频教程", text(video, R.id.title_tv));
        JzvdStd player = video.findViewById(R.id.jz_video);
        assertEquals(BASE + "video.mp4", player.jzDataSource.getCurrentUrl());
        // The player is registered as the current Jzvd instance and has begun preparing the url.
        assertSame(player, Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    /** The web page loads the url under the title. */
    @Test
    public void webPageLoadsTheUrl() {
        WebActivity web = launch(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra("url", BASE + "pages/yhxy.html").putExtra("title", "用户协议"));
        assertEquals("用户协议", text(web, com.leon.base.R.id.title_tv));
        WebView view = web.findViewById(com.leon.base.R.id.web_view);
        // The shadow web view records the last url loaded.
        assertEquals(BASE + "pages/yhxy.html", shadowOf(view).getLastLoadedUrl());
    }

    /** An empty message is refused; otherwise an e-mail goes to the configured address. */
    @Test
    public void feedbackSendsAnEmail() {
        SPUtils.getInstance(app).setEmail("feedback@example.com");
        FeedbackActivity feedback = launch(FeedbackActivity.class, new Intent(app, FeedbackActivity.class)
                .putExtra("email_title", "用户反馈 - 悬浮球 - v 1.0.0"));
        feedback.findViewById(com.leon.base.R.id.btn_commit).performClick();
        // Submitting an empty message shows a toast and starts nothing.
        assertEquals("请输入反馈内容", latestToast());
        assertNull(nextStarted());

        ((EditText) feedback.findViewById(com.leon.base.R.id.edt_message)).setText("球不见了");
        ((EditText) feedback.findViewById(com.leon.base.R.id.edt_contact)).setText("13800000000");
        feedback.findViewById(com.leon.base.R.id.btn_commit).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto uri carries the address stored in preferences.
        assertEquals(Uri.parse("mailto:feedback@example.com"), mail.getData());
        assertEquals("用户反馈 - 悬浮球 - v 1.0.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("球不见了") && body.contains("13800000000"));
        // The screen closes after handing off the e-mail.
        assertTrue(feedback.isFinishing());
    }
}
