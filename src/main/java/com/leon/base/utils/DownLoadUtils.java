/*
 * Streams HTTP content into output streams, and saves guide images to app storage on the shared
 * thread pool. downLoadGuideImages walks the list in order, saving each image with downLoad and
 * recording where it went. It then calls the listener once, from the pool thread. A failed image
 * is logged and skipped, so the listener fires even when every image fails.
 */
package com.leon.base.utils;

import android.content.Context;
import android.util.Log;

import com.leon.base.listener.OnDownLoadGuideImagesListener;
import com.leon.base.model.Guide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 文件下载
 */
public class DownLoadUtils {

    private static DownLoadUtils utils;
    private final String TAG = "download_log";

    public static DownLoadUtils getInstance() {
        // Returns the shared instance, creating it when none exists yet.
        if (utils == null) {
            synchronized (DownLoadUtils.class) {
                utils = new DownLoadUtils();
            }
        }
        return utils;
    }

    /**
     * 在线程池里把引导页图片逐张存到 files/guide/，本地路径写回 Guide；全部处理完回调 onDownloadGuideComplete。
     * 下载失败的图片 localPath 为空。
     */
    public void downLoadGuideImages(final List<Guide> guideList, Context context, final OnDownLoadGuideImagesListener listener) {
        // The path is built on the calling thread; the directory itself is created inside the
        // task.
        final File dir = new File(context.getFilesDir(), "guide");
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The result is not checked; if the directory cannot be made, each
                // FileOutputStream fails and is caught for that image.
                dir.mkdirs();
                for (int i = 0; i < guideList.size(); i++) {
                    Guide guide = guideList.get(i);
                    // Files are named by list position, guide_0, guide_1 and so on, so a later run
                    // overwrites the same files.
                    File file = new File(dir, "guide_" + i);
                    try {
                        downLoad(guide.getImageUrl(), new FileOutputStream(file));
                        // Reached only after the whole image has been copied, so a failed image
                        // keeps its old localPath.
                        guide.setLocalPath(file.getAbsolutePath());
                    } catch (Exception e) {
                        Log.e(TAG, "guide image " + guide.getImageUrl() + " " + e);
                    }
                }
                // Runs on the pool thread, and at once for an empty list, so a listener that
                // touches views must move to the main thread itself.
                listener.onDownloadGuideComplete();
            }
        });
    }

    /**
     * 把 url 的内容写入 out，写完关闭 out
     */
    public void downLoad(String url, OutputStream out) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are in milliseconds, so connecting and each read may wait up to 10
        // seconds.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        // Both streams close on exit, out first and then in; getInputStream throws IOException for
        // HTTP statuses of 400 and above.
        try (InputStream in = conn.getInputStream(); out) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Writes only len bytes, because the last read usually fills just part of the
                // buffer.
                out.write(buffer, 0, len);
            }
        } finally {
            conn.disconnect();
        }
    }
}
