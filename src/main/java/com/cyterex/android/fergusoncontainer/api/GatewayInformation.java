package com.cyterex.android.fergusoncontainer.api;

import android.webkit.URLUtil;

import com.cyterex.android.fergusoncontainer.apihttp.HTTPProxyData;
import com.cyterex.android.fergusoncontainer.utilities.Exception.FergusonException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds information about the gateway server: URL, certificate pinning data, proxy data.
 * Instances are created with the {@link Builder}.
 */
public final class GatewayInformation {

    private final static String tag = GatewayInformation.class.getSimpleName();

    /**
     * Null unless an https URL was set, because build does not require a URL.
     */
    private String gatewayURL;

    // Holds a collection of multiple associated trusted hashes against the domain names.
    private ConcurrentHashMap<String, List<String>> trustedCertificateHashes;
    private HTTPProxyData proxyData;

    /**
     * Only Builder.build calls this constructor, and it always passes a non-null map.
     * trustedCertificateHashes therefore starts out non-null.
     */
    private GatewayInformation(String url, HTTPProxyData proxyData,
            ConcurrentHashMap<String, List<String>> certificateHashes) {
        this.gatewayURL = url;
        this.proxyData = proxyData;
        this.trustedCertificateHashes = certificateHashes;
    }

    /**
     * gets the current value of gateway URL
     * 
     * @return the gateway URL
     */
    public final String getGatewayURL() {
        return this.gatewayURL;
    }

    /**
     * set the gateway URL, must be an HTTPS URL
     * 
     * @param url
     *            URL to set
     */
    public final void setGatewayURL(final String url) {
        if (!Validation.validateString(url) && URLUtil.isHttpsUrl(url)) {
            this.gatewayURL = url;
        }
        else {
            throw new FergusonException(GatewayInformation.tag, "Invalid URL passed");
        }
    }

    /**
     * get the proxy data
     * 
     * @return the proxyData
     */
    public final HTTPProxyData getProxyData() {
        return this.proxyData;
    }

    /**
     * set the proxy data
     * 
     * @param proxyData
     *            the proxyData to set
     */
    public final void setProxyData(HTTPProxyData proxyData) {
        this.proxyData = proxyData;
    }

    /**
     * Add a trusted certificate hash associated with the domain. If the domain already
     * has hashes, the hash is appended to them. If not then a new entry which holds a
     * list of this single hash is created.
     * 
     * @param domain
     *            domain associated with the hash
     * @param certificateHash
     *            trusted certificate hash
     */
    public final void addTrustedCertificateHash(final String domain,
            final String certificateHash) {
        if (Validation.validateStrings(domain, certificateHash)) {
            throw new FergusonException(tag, "Domain or Hash can't be null");
        }
        String.format(Locale.ENGLISH,
                "%s: Adding hash for domain. Domain - '%s', hash - '%s'", tag, domain,
                certificateHash);
        if (this.trustedCertificateHashes == null) {
            this.trustedCertificateHashes = new ConcurrentHashMap<String, List<String>>();
        }
        addHashes(this.trustedCertificateHashes, domain,
                Arrays.asList(new String[] {certificateHash}));
    }

    /**
     * Returns the hashes associated with domain.
     * 
     * @param domain
     *            the domain associated with the certificate hashes to return
     * @return the hashes associated with domain
     */
    public final List<String> getTrustedCertificateHashes(final String domain) {
        if (Validation.validateString(domain)) {
            throw new FergusonException(tag, "Domain can't be null");
        }
        // Null for a domain that has no hashes.
        return this.trustedCertificateHashes.get(domain);
    }

    /**
     * Add a set of trusted hashes associated with the domains. See
     * {@link #addTrustedCertificateHash(String, String)}
     * 
     * @param trustedHashes
     *            domain name as key, CertificateHash as value
     */
    public final void addTrustedCertificateHashes(final Map<String, String> trustedHashes) {
        // A null map fails here with NullPointerException before the field is touched.
        trustedHashes.size();
        if (this.trustedCertificateHashes == null) {
            this.trustedCertificateHashes = new ConcurrentHashMap<String, List<String>>();
        }
        for (final Map.Entry<String, String> entry : trustedHashes.entrySet()) {
            String.format(Locale.ENGLISH, "%s: Domain - '%s', hash - '%s'", tag,
                    entry.getKey(), entry.getValue());
            addHashes(this.trustedCertificateHashes, entry.getKey(),
                    Arrays.asList(new String[] {entry.getValue()}));
        }
    }

    /**
     * Adds lists of trusted certificate hashes associated with the domains. Hashes for
     * a domain that already has hashes are appended to them.<br />
     * 
     * @param hashes
     *            domain name as key, list of certificate hashes as value
     */
    public final void addMultipleTrustedCertificateHashes(
            final Map<String, List<String>> hashes) {
        hashes.size();
        if (this.trustedCertificateHashes == null) {
            this.trustedCertificateHashes = new ConcurrentHashMap<String, List<String>>();
        }
        for (final Map.Entry<String, List<String>> entry : hashes.entrySet()) {
            String.format(Locale.ENGLISH, "%s: Domain - '%s', hashes - '%s'", tag,
                    entry.getKey(), entry.getValue().toString());
            // A null hash list for any entry fails with NullPointerException.
            addHashes(this.trustedCertificateHashes, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns all trusted certificate hashes by domain.
     * 
     * @return hashes concurrent hash map of hashes
     */
    public final ConcurrentHashMap<String, List<String>> getTrustedCertificateHashes() {
        return this.trustedCertificateHashes;
    }

    private static void putHash(final ConcurrentHashMap<String, List<String>> hashes,
            final String domain, final String certificateHash) {
        addHashes(hashes, domain, Arrays.asList(new String[] {certificateHash}));
    }

    /**
     * An absent key stores the given list object itself. For a present key, a new ArrayList of old
     * plus new hashes replaces the old one, so a stored list is never appended to in place. That
     * matters because it may be a fixed-size Arrays.asList list or a caller's list. For example,
     * "a"→[h1] plus [h2] becomes a new [h1, h2]. Duplicates are kept, so adding h1 again gives
     * [h1, h1].
     */
    private static void addHashes(final ConcurrentHashMap<String, List<String>> hashes,
            final String key, final List<String> values) {
        // Callers in this class always pass a non-null map.
        if (hashes == null) {
            return;
        }
        if (!hashes.containsKey(key)) {
            hashes.put(key, values);
        }
        else {
            final List<String> existingHashes = hashes.get(key);
            List<String> newHashes = new ArrayList<String>();
            if (existingHashes != null && !existingHashes.isEmpty()) {
                newHashes.addAll(existingHashes);
            }
            newHashes.addAll(values);
            hashes.put(key, newHashes);
        }
    }

    /**
     * Builder pattern, has following properties: URL - gateway URL, Trusted Certificate
     * Hashes - hashes for the pinned certificates, HTTP Proxy settings.
     */
    public static class Builder {
        private String gatewayURL;
        private Map<String, String> trustedCertificateHashes;
        private Map<String, List<String>> multipleTrustedCertificateHashes;

        private HTTPProxyData proxyData;

        public Builder setGatewayURL(final String url) {
            // Same https rule as setGatewayURL. A bad URL fails when it is set, not when build is
            // called.
            if (!Validation.validateString(url) && URLUtil.isHttpsUrl(url)) {
                this.gatewayURL = url;
                return this;
            }
            throw new FergusonException(GatewayInformation.tag, "Invalid URL passed");
        }

        public Builder setProxyData(final HTTPProxyData proxyData) {
            this.proxyData = proxyData;
            return this;
        }

        public Builder setTrustedCertificateHashes(final Map<String, String> hashes) {
            this.trustedCertificateHashes = hashes;
            return this;
        }

        public Builder setMultipleTrustedCertificateHashes(
                final Map<String, List<String>> hashes) {
            this.multipleTrustedCertificateHashes = hashes;
            return this;
        }

        /**
         * The list map is copied in first, then each single hash is appended. A domain present in
         * both ends up as [list..., single], e.g. [h1, h2] and h3 give [h1, h2, h3]. putAll stores
         * the caller's lists by reference. As ConcurrentHashMap rejects nulls, a null domain or
         * list throws NullPointerException.
         */
        public GatewayInformation build() {
            final ConcurrentHashMap<String, List<String>> certificateHashes =
                    new ConcurrentHashMap<String, List<String>>();
            if (multipleTrustedCertificateHashes != null) {
                certificateHashes.putAll(multipleTrustedCertificateHashes);
            }
            if (trustedCertificateHashes != null) {
                final Set<Map.Entry<String, String>> entrySet =
                        trustedCertificateHashes.entrySet();
                for (final Map.Entry<String, String> entry : entrySet) {
                    GatewayInformation.putHash(certificateHashes, entry.getKey(),
                            entry.getValue());
                }
            }
            // gatewayURL is null here if setGatewayURL was never called.
            return new GatewayInformation(gatewayURL, proxyData, certificateHashes);
        }

    }

    /**
     * @return the tag
     */
    public static String getTag() {
        return GatewayInformation.tag;
    }

}
