/*
 * The level starts at NONE, and in that state calls pass straight through, so nothing is logged
 * until setPrintLevel(BODY). With BODY, each call writes one record before it is sent and one
 * after the response arrives, at the java.util.logging level from setColorLevel (INFO by default).
 * isText decides which bodies go into the records.
 */
package com.seltedor.mall.model.retrofit.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each call through java.util.logging under the given tag (BODY): the request and response
 * lines with their headers and text bodies. Bodies are copied, never consumed; multipart and binary
 * ones are left out.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BODY
    }

    private final Logger logger;
    /**
     * Logging stays off until this is changed.
     */
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        // headers() renders one "Name: value" line per header, so the body text follows right
        // after them.
        String log = "--> " + request.method() + ' ' + request.url() + '\n' + request.headers();
        RequestBody body = request.body();
        if (body != null && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            // writeTo copies the body into a throwaway buffer; proceed below still sends the
            // original RequestBody.
            body.writeTo(buffer);
            log += buffer.readUtf8();
        }
        logger.log(colorLevel, log);

        Response response = chain.proceed(request);
        log = "<-- " + response.code() + ' ' + response.request().url() + '\n' + response.headers();
        if (response.body() != null && isText(response.body().contentType())) {
            // peekBody copies up to the given byte count without consuming the original, so the
            // caller still reads the whole body; Long.MAX_VALUE copies all of it into memory.
            log += response.peekBody(Long.MAX_VALUE).string();
        }
        logger.log(colorLevel, log);
        return response;
    }

    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().matches(".*(json|xml|html|urlencoded).*"));
    }
}
