/*
 * Swaps the body of every response passing through for a ProgressBody, whose source counts bytes
 * as the caller reads them and reports after each read. Progress moves only as fast as the body is
 * consumed. The last update, with done true, comes when a read returns -1.
 */
package com.seltedor.mall.model.retrofit.net.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps each response body so that reading it reports the progress to the listener.
 */
public class DownloadProgressInterceptor implements Interceptor {

    private final DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Status and headers stay as they are; only the body is replaced.
        return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
    }

    private static class ProgressBody extends ResponseBody {

        private final ResponseBody body;
        /**
         * Built once in the constructor, so every source() call returns the same source and
         * bytesRead keeps counting across calls.
         */
        private final BufferedSource source;

        ProgressBody(final ResponseBody body, final DownloadProgressListener listener) {
            this.body = body;
            source = Okio.buffer(new ForwardingSource(body.source()) {
                private long bytesRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // A -1 read marks the end and adds nothing; for example, reads of 8192, then
                    // 1808, then -1 report 8192, then 10000, then 10000 with done.
                    bytesRead += read != -1 ? read : 0;
                    // The listener runs on the reading thread for every read, the final one
                    // included.
                    listener.update(new DownloadProgressModel(bytesRead, body.contentLength(), read == -1));
                    return read;
                }
            });
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            return source;
        }
    }
}
