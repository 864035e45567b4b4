/*
 * Collects string constants for HTTP work: request method names, tag strings, and the JSON keys
 * that the data model classes use to read and rebuild gateway replies.
 */
package com.cyterex.pingitclub.framework.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A list of constants to be used by the HttpHandler
 */
public class HttpConstant {

    // request types
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestType {
        /**
         * RequestType has source retention only, and its members are plain constants that are
         * implicitly public static final.
         */
        String POST = "POST";
        String GET = "GET";
    }

    // tags
    public static final String TAG_AUTH = "Authorization";
    public static final String TAG_BEARER = "Bearer";
    public static final String TAG_FAN_ID = "fanId";
    public static final String TAG_CLUB_ID = "clubId";

    // Json Keys
    public static final String JSON_KEY_DATA = "data";
    /**
     * Gateway replies are read at data.attributes, which holds registrationStatus, token and
     * accessCards.
     */
    public static final String JSON_KEY_ATTRIBUTES = "attributes";
    public static final String JSON_KEY_REGISTRATION_STATUS = "registrationStatus";
    public static final String JSON_KEY_TOKEN = "token";
    public static final String JSON_KEY_TYPE = "type";
    public static final String JSON_KEY_ID = "id";
    public static final String JSON_ACCESS_CARDS = "accessCards";
    public static final String JSON_WALLET_ACCOUNT = "walletAccount";
    public static final String JSON_WALLET_BALANCE = "walletBalance";
}
