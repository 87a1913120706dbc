package com.seltedor.mall.model.retrofit.net.download;

/**
 * One progress snapshot of a download: bytes read so far, the body's length (-1 if unknown) and
 * whether the body has been read to its end.
 */
public class DownloadProgressModel {

    public final long bytesRead;
    public final long contentLength;
    /**
     * Set only when a read returned -1. Reaching contentLength alone does not set it.
     */
    public final boolean done;

    public DownloadProgressModel(long bytesRead, long contentLength, boolean done) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
        this.done = done;
    }
}
