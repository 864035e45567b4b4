package com.quatato.connectivity.transport;

import java.util.concurrent.TimeUnit;

/**
 * Settings shared by the SDK's HTTP clients, and how a tenant server URL becomes a base URL.
 */
public final class ServiceConstants {
    public static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;
    public static final long TIMEOUT = 15L;
    public static final String HEADER_TID = "X-Quatato-Tid";
    public static final String HEADER_OPT_OUT = "X-Quatato-Opt-Out";
    public static final String HEADER_OPT_OUT_CITY_COUNTRY = "X-Quatato-Opt-Out-City-Country";
    public static final String HEADER_SDK_VERSION = "X-Quatato-Sdk-Version";

    /** The Java system property that points every HTTP client of the app at another server. */
    public static final String BACKEND_URL_PROPERTY = "backend.url";

    private ServiceConstants() {
    }

    /**
     * The base URL for a server URL: with backend.url set, https://host/path/ becomes
     * ${backend.url}/host/path/; unset, the URL stays (ending in a slash).
     */
    public static String baseUrl(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        String withSlash = url.endsWith("/") ? url : url + "/";
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return withSlash;
        }
        int scheme = withSlash.indexOf("://");
        String hostAndPath = scheme >= 0 ? withSlash.substring(scheme + 3) : withSlash;
        return (backend.endsWith("/") ? backend : backend + "/") + hostAndPath;
    }
}
