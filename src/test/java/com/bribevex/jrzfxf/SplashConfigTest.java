/*
 * Runs SplashActivity under Robolectric against the test backend and checks where it leads. Before
 * each run, serve copies the backend's default files into a new temporary folder, rewrites the ad
 * switches in that copy's api/ad_config.json, and points the system property stub.files at the
 * copy. The @After method clears the property again. runSplash destroys any previous splash,
 * builds a fresh one and polls until it starts its next activity. One test follows that intent
 * through the guide pages to home; the other runs the splash four times to see which switches lead
 * where.
 */
package com.bribevex.jrzfxf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bribevex.jrzfxf.activity.HomeActivity;
import com.bribevex.jrzfxf.activity.SplashActivity;
import com.leon.base.activity.GuideActivity;
import com.leon.base.event.GromoreInitEvent;
import com.leon.base.event.SplashAdCloseEvent;
import com.leon.base.event.SplashAdConfigEvent;
import com.leon.base.model.Guide;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The backend values and the splash chain's ad switches, with the backend stand-in serving a changed copy of its files. */
public class SplashConfigTest extends AppTestCase {

    /**
     * Relative to the test run's working directory; it is both the copy source and the reference
     * for the downloaded guide images.
     */
    private static final Path FILES = Paths.get("stubs/server/files");
    private Path served;
    private ActivityController<SplashActivity> splash;

    @Before
    public void agreed() {
        // Stored before each test so the splash skips the first-run agreement dialog that
        // SplashTest covers.
        SPUtils.getInstance(app).setUserAgree(true);
    }

    @After
    public void serveDefaultFiles() {
        System.clearProperty("stub.files");
    }

    /** Serves a copy of the stand-in's files whose ad config has these switches. */
    private void serve(boolean sdkInit, boolean splashAd, boolean secondAd) throws IOException {
        served = Files.createTempDirectory("stub_files");
        // Files.walk lists the root first and each directory before its contents, so every folder
        // exists in the copy before its files arrive; for example
        // stubs/server/files/api/ad_config.json becomes api/ad_config.json under the new folder.
        try (Stream<Path> files = Files.walk(FILES)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path to = served.resolve(FILES.relativize(file).toString());
                // The root's relative path is empty and resolves to the new folder itself, which
                // already exists, so this check skips it; a directory given to Files.copy becomes
                // an empty directory.
                if (!Files.exists(to)) {
                    Files.copy(file, to);
                }
            }
        }
        Path adConfig = served.resolve("api/ad_config.json");
        // Each replace matches the default file's exact text, one space after the colon included,
        // and changes only the default value; serve(false, false, true) makes ad_sdk_init false
        // and splash_second_ad_show true, and the second ad id always becomes second-1.
        Files.write(adConfig, new String(Files.readAllBytes(adConfig), UTF_8)
                .replace("\"ad_sdk_init\": true", "\"ad_sdk_init\": " + sdkInit)
                .replace("\"splash_ad_show\": false", "\"splash_ad_show\": " + splashAd)
                .replace("\"splash_second_ad_show\": false", "\"splash_second_ad_show\": " + secondAd)
                .replace("\"splash_second_ad_id\": \"\"", "\"splash_second_ad_id\": \"second-1\"")
                .getBytes(UTF_8));
        System.setProperty("stub.files", served.toString());
    }

    /** Runs the splash chain (a previous splash is destroyed first) and returns what it starts. */
    private Intent runSplash() throws InterruptedException {
        // Destroying the previous splash leaves only the newest one alive when the test later
        // posts events to check that they start nothing.
        if (splash != null) {
            splash.pause().stop().destroy();
        }
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Backend values are stored; the configured guide is downloaded, shown and then home. */
    @Test
    public void guideImagesAreShownBeforeHome() throws Exception {
        serve(true, false, true);
        Intent intent = runSplash();
        assertEquals(GuideActivity.class.getName(), name(intent));
        assertTrue(splash.get().isFinishing());
        SPUtils sp = SPUtils.getInstance(app);
        assertEquals("ICP备00000000号-1A", sp.getBeiAnHao());
        assertEquals("feedback@example.com", sp.getEmail());
        assertEquals("1001", sp.getProductId());
        assertEquals("stub-gromore-app-id", sp.getGromoreAppId());
        assertTrue(sp.getAdSDKInit());
        assertTrue(sp.getSplashSecondAdShow());
        assertEquals("second-1", sp.getSplashSecondAdId());

        // The splash passes the guide list as JSON in the guide_list extra; matching bytes show
        // that each image was downloaded to its local path.
        List<Guide> guides = GsonUtil.stringToListObject(intent.getStringExtra("guide_list"), Guide.class);
        assertEquals(2, guides.size());
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(Files.readAllBytes(FILES.resolve("guide_" + (i + 1) + ".png")),
                    Files.readAllBytes(Paths.get(guides.get(i).getLocalPath())));
        }

        GuideActivity guide = launch(GuideActivity.class, intent);
        ViewPager pager = guide.findViewById(com.leon.base.R.id.view_pager);
        assertEquals(2, pager.getChildCount());
        ImageView[] images = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            images[i] = pager.getChildAt(i).findViewById(com.leon.base.R.id.guide_iv);
            assertEquals(guides.get(i).getLocalPath(),
                    shadowOf(((android.graphics.drawable.BitmapDrawable) images[i].getDrawable()).getBitmap()).getCreatedFromPath());
        }
        // A click on a page that is not the last only turns the pager; the last page's click
        // starts home, finishes the guide and records it as shown.
        images[0].performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertNull(nextStarted());
        images[1].performClick();
        idle();
        assertEquals(HomeActivity.class.getName(), name(nextStarted()));
        assertTrue(guide.isFinishing());
        assertTrue(sp.getGuideIsShow());
    }

    /** The switches pick the path; each step runs once; a shown or unavailable guide is skipped. */
    @Test
    public void adSwitchesPickThePath() throws Exception {
        // 不初始化广告SDK：直接首页，第二开屏和引导页都不走
        serve(false, false, true);
        assertEquals(HomeActivity.class.getName(), name(runSplash()));
        EventBus.getDefault().post(new SplashAdConfigEvent());
        assertNull(nextStarted());

        // 开屏广告：关闭后（第二开屏）和无开屏广告时一样请求引导页；关闭事件只处理一次
        serve(true, true, true);
        // AdKaiPingUtils.showAd posts the close event at once, so the chain goes straight on to
        // the guide.
        assertEquals(GuideActivity.class.getName(), name(runSplash()));
        EventBus.getDefault().post(new SplashAdCloseEvent());
        assertNull(nextStarted());

        // 开屏广告关、第二开屏开，引导页已看过：首页；SDK初始化事件只处理一次
        SPUtils.getInstance(app).setGuideIsShow(true);
        serve(true, false, true);
        assertEquals(HomeActivity.class.getName(), name(runSplash()));
        EventBus.getDefault().post(new GromoreInitEvent(true));
        assertNull(nextStarted());

        // 引导页配置取不到：首页
        SPUtils.getInstance(app).setGuideIsShow(false);
        // serve is not called again, so this run reads the previous copy with the guide config
        // removed and the guide flag cleared.
        Files.delete(served.resolve("api/guide_config.json"));
        assertEquals(HomeActivity.class.getName(), name(runSplash()));
    }
}
