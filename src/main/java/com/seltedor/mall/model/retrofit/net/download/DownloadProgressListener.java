/*
 * Callback that receives a DownloadProgressModel on each progress update.
 */
package com.seltedor.mall.model.retrofit.net.download;

public interface DownloadProgressListener {
    void update(DownloadProgressModel downloadProgressModel);
}
