/*
 * Decides whether a TLS peer's host name is covered by its leaf certificate. The session check
 * passes only the first peer certificate to the certificate check. That check lower-cases the host
 * and every name with the US locale and accepts on the first match. getHostname reuses the same
 * check over a map's keys. Names are the certificate's DNS subject alternative names, or its
 * subject CN parts when it has none.
 */
package com.cyterex.pingitclub.framework.http.ssl;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * Checks a host name against a server certificate: its DNS subject alternative names, or its
 * common name when it has none. A name "*.example.com" matches exactly one label in its place.
 */
public class PingitClubHostnameVerifier implements HostnameVerifier {

    /**
     * General-name type tag for a DNS name in the lists from getSubjectAlternativeNames; entries
     * with any other tag, such as IP addresses, are skipped.
     */
    private static final int DNS_NAME = 2;

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Throws SSLPeerUnverifiedException when the peer was not authenticated, which is
            // reported as no match.
            Certificate[] certificates = session.getPeerCertificates();
            return certificates.length > 0 && certificates[0] instanceof X509Certificate
                    && verify(hostname, (X509Certificate) certificates[0]);
        } catch (SSLPeerUnverifiedException e) {
            return false;
        }
    }

    public boolean verify(String hostname, X509Certificate certificate) {
        if (hostname == null || hostname.isEmpty() || certificate == null) {
            return false;
        }
        String host = hostname.toLowerCase(Locale.US);
        for (String name : names(certificate)) {
            if (matches(host, name.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }

    /** The first host of the map that the certificate is valid for, or null. */
    public String getHostname(X509Certificate certificate, Map<String, List<String>> hostHashes) {
        // Returns the first matching key in the map's own iteration order; the lists in the values
        // are not looked at.
        for (String host : hostHashes.keySet()) {
            if (verify(host, certificate)) {
                return host;
            }
        }
        return null;
    }

    private static List<String> names(X509Certificate certificate) {
        List<String> names = new ArrayList<>();
        try {
            Collection<List<?>> alternatives = certificate.getSubjectAlternativeNames();
            if (alternatives != null) {
                for (List<?> entry : alternatives) {
                    // Each entry holds the Integer type tag first and the name second, so only a
                    // DNS entry adds its name string.
                    if (entry.size() >= 2 && Integer.valueOf(DNS_NAME).equals(entry.get(0))) {
                        names.add((String) entry.get(1));
                    }
                }
            }
        } catch (CertificateParsingException e) {
            // no usable alternative names
        }
        if (names.isEmpty()) {
            // RFC 2253 form, e.g. "CN=host.example,O=Org"; host names hold no escaped commas
            for (String part : certificate.getSubjectX500Principal().getName().split("(?<!\\\\),")) {
                if (part.regionMatches(true, 0, "CN=", 0, 3)) {
                    names.add(part.substring(3));
                }
            }
        }
        return names;
    }

    private static boolean matches(String host, String pattern) {
        if (pattern.startsWith("*.")) {
            String suffix = pattern.substring(1);
            // The host must end with the suffix, and its first dot must be where the suffix
            // starts, so the wildcard covers one label. For "*.example.com", "a.example.com"
            // matches (dot at 1, 13 − 12 = 1), but "a.b.example.com" does not (dot at 1, 15 − 12 =
            // 3).
            return host.endsWith(suffix) && host.indexOf('.') == host.length() - suffix.length();
        }
        return host.equals(pattern);
    }
}
