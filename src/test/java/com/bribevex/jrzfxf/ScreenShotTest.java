/*
 * Covers the area screenshot flow. Shortcut 10 on the panel hides the floating ball, asks the
 * accessibility service for a screenshot, and watches MediaStore images until a finished
 * screenshot appears; it then opens ScreenShotActivity with that image's path. The crop screen
 * then saves the chosen part to the gallery or discards it. Media answers every MediaStore query
 * with one row whose path is the static Media.path, which the test rewrites before each change
 * notification. Graphics run in native mode, so bitmaps are really drawn, compressed and decoded.
 */
package com.bribevex.jrzfxf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bribevex.jrzfxf.activity.PanelActivity;
import com.bribevex.jrzfxf.activity.ScreenShotActivity;
import com.bribevex.jrzfxf.service.MyAccessibilityService;
import com.bribevex.jrzfxf.service.SuspendedService;
import com.bribevex.jrzfxf.utils.BallSettingSPUtils;
import com.leon.base.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenShotTest extends AppTestCase {

    /** MediaStore stand-in: every query answers one image row at {@link #path}. */
    public static class Media extends ContentProvider {
        /**
         * Shared between the test and the provider; null gives an entry with no file path.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // All query arguments are ignored; the single row has id 1, the current path and an
            // added date of 0.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED});
            cursor.addRow(new Object[]{1, path, 0});
            return cursor;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Shortcut 10 hides the ball and takes the shot; the new screenshot opens the crop screen. */
    @Test
    public void shortcutTenOpensTheNewScreenshot() {
        ShadowSettings.setCanDrawOverlays(true);
        // Creating SuspendedService puts the floating ball into the window manager; overlays are
        // allowed first.
        Robolectric.buildService(SuspendedService.class).create();
        // The ball is taken from the first view added to the window manager.
        ImageView ball = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE)))
                .getViews().get(0).findViewById(R.id.ball_iv);
        MyAccessibilityService service = PanelTest.accessibilityOn(app);
        PanelTest.addShortcut(10, "区域截屏");
        // Registered under the media authority, so the app's MediaStore queries reach Media.
        Robolectric.buildContentProvider(Media.class).create("media");
        PanelActivity panel = launch(PanelActivity.class);

        PanelTest.item(0).performClick();
        idle();
        assertTrue(panel.isFinishing());
        // 9 is the accessibility global screenshot action, and it is the only action performed.
        assertEquals(Collections.singletonList(9), shadowOf(service).getGlobalActionsPerformed());
        // The ball is fully transparent while the shot is taken.
        assertEquals(0f, ball.getAlpha(), 0.001f);
        ContentResolver resolver = app.getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Exactly one observer on the images URI waits for the new file.
        assertEquals(1, shadowOf(resolver).getContentObservers(images).size());

        // the system first writes a pending entry, then the finished file; an entry with no path
        // and another app's photo meanwhile are passed over
        String shots = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Screenshots").getAbsolutePath();
        Media.path = shots + "/.pending-1-Screenshot_1.png";
        resolver.notifyChange(Uri.withAppendedPath(images, "1"), null);
        Media.path = null;
        resolver.notifyChange(images, null);
        Media.path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/IMG_1.jpg";
        resolver.notifyChange(Uri.withAppendedPath(images, "2"), null);
        // None of the three changes started the crop screen, and the observer stays registered.
        assertNull(nextStarted());
        assertEquals(1, shadowOf(resolver).getContentObservers(images).size());
        Media.path = shots + "/Screenshot_1.png";
        // Only a finished file under Pictures/Screenshots matches.
        resolver.notifyChange(Uri.withAppendedPath(images, "1"), null);

        Intent crop = nextStarted();
        assertEquals(ScreenShotActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Media.path, crop.getStringExtra("image_path"));
        // The ball's alpha comes back as 1 minus the stored transparency percentage; a stored 20
        // gives 0.8.
        assertEquals(1 - BallSettingSPUtils.getInstance().getBallAlpha() * 0.01f, ball.getAlpha(), 0.001f);
        // The observer is removed once the screenshot is matched.
        assertTrue(shadowOf(resolver).getContentObservers(images).isEmpty());
    }

    /** Cropping to the right half and confirming saves that half as a JPEG in the gallery. */
    @Test
    public void confirmSavesTheCropToTheGallery() throws Exception {
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // Robolectric numbers the first inserted row 1
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery);
        ScreenShotActivity activity = launch(ScreenShotActivity.class, shot());

        View crop = activity.findViewById(R.id.crop_image_view);
        // The 200 x 400 image is fitted inside the crop view and centred; for a 400 x 400 view,
        // scale is 1 and left is (400 - 200) / 2 = 100.
        float scale = Math.min(crop.getWidth() / 200f, crop.getHeight() / 400f);
        float left = (crop.getWidth() - 200 * scale) / 2;
        // before any drag the bar stands inside the frame's bottom-right corner
        View bar = activity.findViewById(R.id.oprate_layout);
        int margin = (int) activity.getResources().getDimension(R.dimen.dp_10);
        assertTrue(bar.getWidth() > 0 && bar.getHeight() > 0);
        // The bar's right edge sits one dp_10 margin in from the image's right edge.
        assertEquals(Math.round(left + 200 * scale) - margin, bar.getRight());
        // Drags the frame's left edge from the image's left edge to its middle, keeping only the
        // right half.
        BallTest.touch(crop, left, crop.getHeight() / 2f, left + 100 * scale, crop.getHeight() / 2f);
        activity.findViewById(R.id.confirm_iv).performClick();
        // The outputs are checked only after the activity is finishing.
        waitFor(activity::isFinishing);
        assertEquals("截图已完成，请在相册中查看", latestToast());

        File[] saved = new File(Utils.getInstance().getScreenShotPath(app)).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        byte[] jpeg = gallery.toByteArray();
        // The same JPEG bytes go to the screenshot folder and to the gallery stream, so their
        // lengths match.
        assertEquals(saved[0].length(), jpeg.length);
        // A JPEG starts with the bytes FF D8.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        Bitmap cut = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(400, cut.getHeight());
        // The width may be off by up to 3 pixels, because the drag lands on a scaled position.
        assertEquals(100, cut.getWidth(), 3);
        int pixel = cut.getPixel(cut.getWidth() / 2, 200);
        // The centre of the cut is blue, which shows the right half was kept.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The gallery row is inserted as a JPEG under DCIM.
        assertEquals(Environment.DIRECTORY_DCIM, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    }

    @Test
    public void closeCancels() throws Exception {
        ScreenShotActivity activity = launch(ScreenShotActivity.class, shot());
        activity.findViewById(R.id.close_iv).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(0, new File(Utils.getInstance().getScreenShotPath(app)).listFiles().length);
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
    }

    /** A 200 x 400 screenshot, red on the left half and blue on the right. */
    private Intent shot() throws Exception {
        // Fills the bitmap red, then paints columns 100 to 199 blue.
        Bitmap bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 400; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        // Written to the cache directory; the crop screen receives only the file path, through
        // image_path.
        File file = new File(app.getCacheDir(), "Screenshot_2.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent(app, ScreenShotActivity.class).putExtra("image_path", file.getPath());
    }
}
