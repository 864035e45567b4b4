/*
 * Installs process-wide defaults for HttpsURLConnection: a TLS SSLContext whose trust manager is a
 * MACX509TrustManager built from the host map, plus a PingitClubHostnameVerifier. initialize only
 * delegates to enableSSLPinning. A failure at either setup stage is logged and rethrown as
 * IllegalStateException before anything is installed.
 */
package com.cyterex.pingitclub.framework.http.ssl;

import com.cyterex.pingitclub.framework.util.SDKLog;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * The type Pingit club pinning handler.
 */
public class PingitClubPinningHandler {

    private static final String TAG = "SSL Pinning Handler";

    /**
     * Initialize.
     *
     * @param hostMap the host map
     */
    public static void initialize(ConcurrentHashMap<String, List<String>> hostMap) {
        enableSSLPinning(hostMap);
    }

    private static void enableSSLPinning(ConcurrentHashMap<String, List<String>> hostMap) {
        SSLContext sslContext;

        try {
            sslContext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            SDKLog.error(TAG, "Error occurred in initializing SSLContext");
            throw new IllegalStateException("Failed to initialize SSLContext");
        }

        try {
            // Null key managers means no client certificate is offered. The supplied trust manager
            // array is used in place of the platform default for sockets made by this context.
            sslContext.init(null, new TrustManager[]{new MACX509TrustManager(hostMap)}, new SecureRandom());
        } catch (KeyManagementException | CertificateException | NoSuchAlgorithmException | KeyStoreException | InvalidAlgorithmParameterException e) {
            SDKLog.error(TAG, "Error occurred in initializing TrustManager");
            throw new IllegalStateException("Failed to initialize TrustManager");
        }

        // Both defaults apply only to HttpsURLConnection instances created after this point.
        HttpsURLConnection.setDefaultHostnameVerifier(new PingitClubHostnameVerifier());
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }
}
