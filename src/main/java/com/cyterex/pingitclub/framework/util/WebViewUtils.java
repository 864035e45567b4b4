/*
 * Turns a URL's query string into a map of the recognised parameters, and Base64-encodes text.
 * getUrlFieldAndValues makes a fresh UrlQuerySanitizer on each call and allows unregistered names
 * so every parameter is parsed. It then walks the parsed pairs and copies only names that match
 * the AppConstants query keys, dropping all others. The resulting map is what
 * HybridToNativeLinkHelper reads its extras from.
 */
package com.cyterex.pingitclub.framework.util;

import android.net.UrlQuerySanitizer;

import com.cyterex.pingitclub.framework.util.encoder.Base64;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_ACTION;
import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_BRIDGE_REQUEST_ID;
import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_CONTENT;
import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_CONTENT_TYPE;
import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_HOST;
import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_KEY;
import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_PAYLOAD;
import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_PROGRESSFROM;
import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_PROGRESSTO;
import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_SCREEN_TITLE;
import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_SHOW_LOGIN;
import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_URL;
import static com.cyterex.pingitclub.framework.util.AppConstants.QUERY_PARAM_VALUE;

public class WebViewUtils {
    /**
     * To get the field and corresponding the value from the url
     *
     * @param urlValue url
     * @return map containing fields (as key) and corresponding their values
     */
    public static Map<String, String> getUrlFieldAndValues(String urlValue) {
        // A new sanitizer is made on every call, so calls share no parsed state.
        UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer();
        Map<String, String> keyMap = new HashMap<>();
        //unregistered parameters must be allowed, otherwise their values come back null
        urlQuerySanitizer.setAllowUnregisteredParamaters(true);
        // Values of unregistered parameters go through the sanitizer named for allowing everything
        // except NUL and angle brackets, so those characters do not reach the map unchanged.
        urlQuerySanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulAndAngleBracketsLegal());
        urlQuerySanitizer.parseUrl(urlValue);
        List<UrlQuerySanitizer.ParameterValuePair> parameterList = urlQuerySanitizer.getParameterList();
        // The map holds only keys that appear in the URL and match a case below, so callers get
        // null from get for anything else.
        for (UrlQuerySanitizer.ParameterValuePair pair : parameterList) {
            // Switching on a String compares with equals and is case-sensitive, so "Content" would
            // not match "content".
            switch (pair.mParameter) {
                case QUERY_PARAM_CONTENT:
                    // Each case fetches the value by name rather than reading it from the pair. A
                    // name repeated in the URL therefore visits its case more than once but stores
                    // the same value, leaving a single entry.
                    keyMap.put(QUERY_PARAM_CONTENT, urlQuerySanitizer.getValue(QUERY_PARAM_CONTENT));
                    break;
                case QUERY_PARAM_CONTENT_TYPE:
                    keyMap.put(QUERY_PARAM_CONTENT_TYPE, urlQuerySanitizer.getValue(QUERY_PARAM_CONTENT_TYPE));
                    break;
                case QUERY_PARAM_SCREEN_TITLE:
                    keyMap.put(QUERY_PARAM_SCREEN_TITLE, urlQuerySanitizer.getValue(QUERY_PARAM_SCREEN_TITLE));
                    break;
                case QUERY_PARAM_PROGRESSFROM:
                    keyMap.put(QUERY_PARAM_PROGRESSFROM, urlQuerySanitizer.getValue(QUERY_PARAM_PROGRESSFROM));
                    break;
                case QUERY_PARAM_PROGRESSTO:
                    keyMap.put(QUERY_PARAM_PROGRESSTO, urlQuerySanitizer.getValue(QUERY_PARAM_PROGRESSTO));
                    break;
                case QUERY_PARAM_KEY:
                    keyMap.put(QUERY_PARAM_KEY, urlQuerySanitizer.getValue(QUERY_PARAM_KEY));
                    break;
                case QUERY_PARAM_ACTION:
                    keyMap.put(QUERY_PARAM_ACTION, urlQuerySanitizer.getValue(QUERY_PARAM_ACTION));
                    break;
                case QUERY_PARAM_VALUE:
                    keyMap.put(QUERY_PARAM_VALUE, urlQuerySanitizer.getValue(QUERY_PARAM_VALUE));
                    break;
                case QUERY_PARAM_BRIDGE_REQUEST_ID:
                    keyMap.put(QUERY_PARAM_BRIDGE_REQUEST_ID, urlQuerySanitizer.getValue(QUERY_PARAM_BRIDGE_REQUEST_ID));
                    break;
                case QUERY_PARAM_PAYLOAD:
                    keyMap.put(QUERY_PARAM_PAYLOAD, urlQuerySanitizer.getValue(QUERY_PARAM_PAYLOAD));
                    break;
                case QUERY_PARAM_HOST:
                    keyMap.put(QUERY_PARAM_HOST, urlQuerySanitizer.getValue(QUERY_PARAM_HOST));
                    break;
                case QUERY_PARAM_URL:
                    keyMap.put(QUERY_PARAM_URL, urlQuerySanitizer.getValue(QUERY_PARAM_URL));
                    break;
                case QUERY_PARAM_SHOW_LOGIN:
                    keyMap.put(QUERY_PARAM_SHOW_LOGIN, urlQuerySanitizer.getValue(QUERY_PARAM_SHOW_LOGIN));
                    break;
            }
        }
        return keyMap;
    }

    public static String convertToBase64(String text) {
        // Null and empty input both return null, not an empty encoding.
        if (Utils.isEmptyOrNull(text)) {
            return null;
        }
        // getBytes() and new String(byte[]) both use the platform's default charset.
        return new String(Base64.encode(text.getBytes()));
    }

}
