/*
 * Keeps the Set-Cookie values of the most recent response in one process-wide instance, created
 * lazily under the class lock.
 */
package com.quatato.utils;

import com.quatato.connectivity.GenericNetworkResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CookieManager {

    private static CookieManager cookieManager;

    public synchronized static CookieManager getInstance() {
        if (cookieManager == null) {
            cookieManager = new CookieManager();
        }
        return cookieManager;
    }

    /**
     * Replaced as a whole by each successful saveCookies, so a set taken earlier from getCookies
     * stops showing later saves.
     */
    private Set<String> cookies = new HashSet<>();

    /**
     * Returns false and keeps the current cookies when the response or its headers are null.
     * Otherwise it replaces them and returns true, leaving an empty set when no cookie header is
     * present.
     */
    public boolean saveCookies(GenericNetworkResponse lastGenericNetworkResponse) {
        Set<String> newCookies = new HashSet<>();

        if (lastGenericNetworkResponse == null) {
            return false;
        }

        Map<String, List<String>> headers = lastGenericNetworkResponse.getHeaders();

        if (headers == null) {
            return false;
        }

        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            // Header names are compared in lower case, so Set-Cookie and SET-COOKIE both match;
            // the HashSet drops duplicate values.
            if (!header.getKey().toLowerCase(Locale.ROOT).endsWith("set-cookie")) {
                continue;
            }
            List<String> cookieSets = header.getValue();

            if (cookieSets.isEmpty()) {
                continue;
            }

            newCookies.addAll(cookieSets);
        }

        cookies = newCookies;

        return true;
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<String> getCookies() {
        return cookies;
    }


    public void clearCookie() {
        cookies.clear();
    }
}
