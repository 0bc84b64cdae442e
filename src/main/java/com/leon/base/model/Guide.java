/*
 * Guide page entry. Gson fills imageUrl from image_url, and DownLoadUtils sets localPath once the
 * image is saved.
 */
package com.leon.base.model;

import com.google.gson.annotations.SerializedName;

/**
 * 引导页：图片地址与下载后的本地文件
 */
public class Guide {

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Null until a download succeeds, and it stays null for an image that failed.
     */
    @SerializedName("local_path")
    private String localPath;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
