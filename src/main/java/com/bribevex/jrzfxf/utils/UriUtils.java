/*
 * Turns a content URI into a file path by reading the DATA column of the first row the resolver
 * returns.
 */
package com.bribevex.jrzfxf.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {

    private static UriUtils utils;
    public static UriUtils getInstance() {
        if (utils==null){
            synchronized (UriUtils.class){
                utils = new UriUtils();
            }
        }
        return utils;
    }

    /**
     * Returns null when the query gives no cursor or no rows, or when any exception is thrown,
     * since the catch block swallows it. Callers such as the screenshot observer treat null as
     * "skip this change".
     */
    public String getPathFromUri(Context context, Uri uri) {
        String filePath = null;
        Cursor cursor = null;

        try {
            // 构造查询参数
            String[] projection = { MediaStore.Images.Media.DATA };
            // 查询 ContentResolver
            cursor = context.getContentResolver().query(uri, projection, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                // 获取列索引
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // 获取文件路径
                filePath = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            // 处理异常情况
        } finally {
            // Closing in finally releases the cursor on the success path and the failure path
            // alike.
            if (cursor != null) {
                cursor.close();
            }
        }

        return filePath;
    }
}
