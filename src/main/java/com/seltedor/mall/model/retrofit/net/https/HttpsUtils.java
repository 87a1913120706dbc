package com.seltedor.mall.model.retrofit.net.https;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * The SSL socket factory for the HTTP clients: the system's, trusting what the system trusts.
 */
public class HttpsUtils {

    public static SSLSocketFactory getSslSocketFactory() {
        // Server certificates are checked against the authorities the device trusts.
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }
}
