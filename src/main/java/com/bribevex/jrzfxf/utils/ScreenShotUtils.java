/*
 * Watches the external images collection for a new screenshot and opens ScreenShotActivity with
 * its file path, and can also add an image file to the media store. registerMediaStoreObserver
 * attaches a one-shot ContentObserver. Each change is resolved to a file path through UriUtils,
 * and a path under the Pictures/Screenshots folder leads to getScreenshotBitmap. That method
 * resets the floating ball, finds the newest image in that folder and starts the activity.
 * addImageToMediaStore takes a separate path: on Android Q and later it writes a DCIM entry
 * through MediaStore, and on older versions it asks the media scanner to index the file.
 */
package com.bribevex.jrzfxf.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.bribevex.jrzfxf.activity.ScreenShotActivity;
import com.bribevex.jrzfxf.widget.BallView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;

public class ScreenShotUtils {

    private final String TAG = "screen_shot_utils";

    private static ScreenShotUtils utils;

    /**
     * Same lazy single-instance pattern as the other utils; every caller shares one object.
     */
    public static ScreenShotUtils getInstance() {
        if (utils == null) {
            synchronized (ScreenShotUtils.class) {
                utils = new ScreenShotUtils();
            }
        }
        return utils;
    }

    /**
     * 用于监听截屏后的图像
     */
    public void registerMediaStoreObserver(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // With a null Handler, onChange runs on the thread that delivers the notification rather
        // than on the main thread.
        ContentObserver contentObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);
                String path = UriUtils.getInstance().getPathFromUri(context, uri);
                // A URI with no DATA path (a deleted item, the collection itself) is skipped, and
                // the observer keeps waiting.
                if (path == null) {
                    return;
                }
                // Takes the text after the last slash. For "/a/b/c.jpg" this gives "c.jpg". A path
                // with no slash gives the whole string, because lastIndexOf returns -1 and -1 + 1
                // is 0.
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                // A ".pending" name marks an item still being written. For it, a new image row is
                // inserted with that name, the JPEG MIME type and the full path as RELATIVE_PATH,
                // and its output stream is opened and closed at once without writing data.
                if (fileName.startsWith(".pending")) {
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // 添加文件名
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    // 添加MIME类型
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    //保存存储的位置
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
                    // A rejected insert, or a null newUri that makes openOutputStream throw, is
                    // caught and only printed, and the observer keeps waiting.
                    try {
                        Uri newUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        resolver.openOutputStream(newUri).close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (path.contains(getScreenshotsPath())) {
                    // The first finished image in the Screenshots folder triggers the lookup, and
                    // the observer then removes itself, so each registration handles one
                    // screenshot. Other images added meanwhile are passed over.
                    getScreenshotBitmap(context);
                    contentResolver.unregisterContentObserver(this);
                }
            }
        };
        // notifyForDescendants is true, so changes to single item URIs under the collection also
        // reach onChange, which is what gives UriUtils a per-image URI to resolve.
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                contentObserver);
    }

    /**
     * 获取 Screenshots 文件夹的路径
     */
    private String getScreenshotsPath() {
        // Matching elsewhere uses a substring test on this absolute path, so files in subfolders
        // of Screenshots match too.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots").getAbsolutePath();
    }

    private void getScreenshotBitmap(Context context) {
        // The ball is reset before the query so its state changes even when no screenshot is found
        // afterwards.
        BallView.getView().transparentResetBall();

        String screenshotsPath = getScreenshotsPath();

        // 查询条件参数
        String order = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        // No selection narrows the query, so rows are scanned one by one until a Screenshots path
        // turns up or the cursor ends.
        String selection = null;

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    null,
                    order);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (!TextUtils.isEmpty(imagePath) && imagePath.contains(screenshotsPath)) {
                        // 找到 Screenshots 文件夹中的截屏图片
                        Log.d("screen_shot", "跳转到 ScreenShotActivity");
                        Intent intent = new Intent(context, ScreenShotActivity.class);
                        intent.putExtra("image_path", imagePath);
                        // NEW_TASK is required because the context here may be a service or
                        // application context rather than an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        // Stopping at the first match means at most one ScreenShotActivity is
                        // started per call.
                        break;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any query or launch failure is only logged. The finally block still closes the
            // cursor.
            Log.e(TAG, e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void addImageToMediaStore(File f, Context context) {
        // A MIME type guessed from the extension; it is null for an unknown extension.
        String mimeType = getMimeType(f);
        // From Android Q, the file's bytes are copied into a new MediaStore row placed under DCIM,
        // so the gallery sees a separate copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String fileName = f.getName();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);

            ContentResolver resolver = context.getContentResolver();

            // A null insertUri means the row was rejected. Only a log line records it, and nothing
            // is copied.
            Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (insertUri != null) {
                // Try-with-resources closes both streams even when the copy fails. An IOException
                // is printed and not rethrown.
                try (OutputStream os = resolver.openOutputStream(insertUri);
                     FileInputStream fis = new FileInputStream(f)) {
                    android.os.FileUtils.copy(fis, os);
                    Log.d(TAG, "图片保存成功");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Log.d(TAG, "图片保存失败");
            }
        } else {
            // Before Q, the file stays where it is and the scanner indexes it in place. The
            // callback only logs and does not check the returned uri.
            MediaScannerConnection.scanFile(context, new String[]{f.getPath()}, new String[]{mimeType},
                    (path, uri) -> {
                        Log.d(TAG, "图片已成功保存到");
                    });
        }
    }

    private String getMimeType(File f) {
        // The type comes from the file-name table by extension only. An extension not in the table
        // yields null, which then goes into the MIME column or the scan request.
        return URLConnection.getFileNameMap().getContentTypeFor(f.getName());
    }

}
