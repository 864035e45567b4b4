/*
 * Static TLS helpers for OkHttp; the private constructor blocks instantiation. configureTls
 * returns the builder it receives, unchanged. getDefaultManager asks the platform
 * TrustManagerFactory for its default trust managers and returns the single X509TrustManager, or
 * logs and returns null otherwise.
 */
package com.quatato.android.infrastructure.security;

import com.quatato.OneInternalProvider;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class OkHttpSecurity {
    private OkHttpSecurity() {
    }

    public static OkHttpClient.Builder configureTls(final OkHttpClient.Builder builder) {
        return builder;
    }

    private static String tlsErrorMessage() {
        return "Error while setting TLS 1.2";
    }

    private static X509TrustManager getDefaultManager() {
        try {
            // This method will try finding the default TrustManager, no matter which implementation is used (including custom implementations).
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the system's default trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);

            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // Only an array holding exactly one X509TrustManager is accepted; zero managers,
            // several, or a non-X509 type gets a debug log and a null result.
            if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
                return (X509TrustManager) trustManagers[0];
            }

            OneInternalProvider.getLogger()
                    .debug(null, () -> "Unexpected default trust managers:" + Arrays.toString(trustManagers));

            return null;
        } catch (final GeneralSecurityException ex) {
            // A failed algorithm lookup or init is logged as an error and also yields null.
            OneInternalProvider.getLogger().error(ex, () -> "Error while setting TLS 1.2: No TLS available.");
            return null;
        }
    }
}
