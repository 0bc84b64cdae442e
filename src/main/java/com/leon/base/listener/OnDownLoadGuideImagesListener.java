/*
 * Callback from DownLoadUtils, invoked on a pool thread after every guide image has been tried.
 */
package com.leon.base.listener;

/**
 * 引导页图片下载完成
 */
public interface OnDownLoadGuideImagesListener {
    void onDownloadGuideComplete();
}
