/*
 * Holds the app's shared string keys, request codes, timeouts and registration status names in one
 * place. The query keys act as switch labels and map keys in WebViewUtils.getUrlFieldAndValues,
 * and as map lookups and Intent extra names in HybridToNativeLinkHelper, so a change to any of
 * them must be made on both sides. The String constants must remain compile-time literals, because
 * switch case labels require constant expressions.
 */
package com.cyterex.pingitclub.framework.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppConstants {

    /**
     * This key is a plain string with no connection to the query-parameter keys below.
     */
    public static final String FEATURE_URL = "feature_url";

    //Shared preference key
    public static final String APP_SHARED_PREF = "app_shared_pref";
    /**
     * This key and the foreground timeout key name separate entries, so the two timeouts are
     * stored independently.
     */
    public static final String APP_IN_BACKGROUND_TIME_OUT = "app_in_background_timeout";
    public static final String APP_IN_FOREGROUND_TIME_OUT = "app_in_foreground_timeout";
    public static final String KEY_TOPUP_ACCEPT_URL = "topUpAcceptUrl";
    public static final String KEY_TOPUP_DECLINE_URL = "topUpDeclineUrl";
    public static final String KEY_TOPUP_CANCEL_URL = "topUpCancelUrl";
    public static final String KEY_TOPUP_EXCEPTION_URL = "topUpExceptionUrl";
    public static final String OLD_PASSCODE = "OLD_PASSCODE";
    public static final String EXTRA_KEY_JWT_TOKEN = "jwttoken";
    public static final String EXTRA_KEY_CHANGE_PASS_TOKEN = "changepass";
    /**
     * These two values are written under the TOKEN_FLOW_TYPE extra by HybridToNativeLinkHelper's
     * change-passcode and PIN-view flows.
     */
    public static final String GET_JWT_TYPE_CHANGE_PASSCODE = "CHANGE_PASSCODE";
    public static final String GET_JWT_TYPE_ONE_TIME = "ONE_TIME";
    /**
     * HybridToNativeLinkHelper sets this extra to true only when it launches passcode verification
     * with values taken from the map.
     */
    public static final String IS_PRESENTED_MODALY = "is_presented_modaly";

    //Config Value keys
    public static final String KEY_PASSCODE = "passcode";
    /**
     * These config keys are camelCase, unlike the snake_case shared-preference keys above, so the
     * two groups are not interchangeable.
     */
    public static final String KEY_CLIENT_WARNING_TIMEOUT = "clientWarningTimeout";
    public static final String KEY_CLIENT_SESSION_TIMEOUT = "clientSessionTimeout";
    public static final String KEY_CLIENT_BACKGROUND_TIMEOUT = "clientBackgroundTimeout";

    /**
     * These numbers carry no unit in their names, so any code that reads them must apply a
     * consistent unit.
     */
    public static final int DEFAULT_APP_BACKGROUND_TIMEOUT = 60;
    public static final int DEFAULT_SCREEN_TIMEOUT = 150;
    public static final int DEFAULT_CLIENT_WARNING_TIMEOUT = 30;
    public static final String KEY_API_URL = "contentServiceUrl";
    public static final String KEY_REGISTRATION_STATUS = "registration_status";
    public static final String APPLICATION_IN_BACKGROUND = "application_in_background";

    /**
     * This is the four-letter string "null", not a null reference, so it must be compared with
     * equals and will never match a missing value.
     */
    public static final String DEFAULT_VALUE = "null";

    //Activity Request Code
    public static final int CONFIRM_PASSCODE_REQ_CODE = 1;
    public static final int VERIFICATION_WEBVIEW_ACTIVITY_REQ_CODE = 2;
    public static final int PASSCODE_VERIFICATION_ACTIVITY_REQ_CODE = 3;
    public static final int CHANGE_PASSCODE_REQ_CODE = 4;
    public static final int PIN_VIEW_PASSCODE_REQ_CODE = 5;
    public static final int WEBVIEW_ACTIVITY_REQ_CODE = 6;

    //Activity Result Code
    public static final int RESULT_CODE_EXIT_APP = 2;

    //Action constants
    public static final String ACTION_IS_REACHABLE = "isReachable";
    public static final String ACTION_LAUNCH_NATIVE_FLOW = "launchNativeFlow";
    public static final String ACTION_LAUNCH_VERIFICATION_WEBVIEW = "launchVerificationWebview";
    public static final String ACTION_LAUNCH_WEBVIEW = "launchWebview";
    public static final String ACTION_GET_DOMAIN_DATA = "getDomainData";
    public static final String ACTION_CLOSE = "close";
    public static final String ACTION_CONFIG_VALUE = "configValue";
    public static final String ACTION_GET_JWT = "getJwt";
    public static final String ACTION_DEACTIVATE_ACCOUNT = "deactivateAccount";
    /**
     * The string values of this constant and ACTION_LAUNCH_VIEW_PIN differ from their constant
     * names, so match on the values, not the names.
     */
    public static final String ACTION_LAUNCH_CHANGE_PASSCODE = "changePasscode";
    public static final String ACTION_LAUNCH_VIEW_PIN = "pinView";
    public static final String ACTION_REMOVE_SPINNER = "removeSpinner";
    public static final String ACTION_LOGOUT = "logout";
    public static final String DOMAIN_DATA = "DOMAIN_DATA";

    // Scheme
    public static final String SCHEME_NATIVE_INTERACTION = "bmhni";
    public static final String SCHEME_NATIVE_APP_DATA_RETRIEVAL = "bmhdn";

    //Query params
    public static final String QUERY_PARAM_CONTENT = "content";
    public static final String QUERY_PARAM_CONTENT_TYPE = "type";
    public static final String QUERY_PARAM_SCREEN_TITLE = "title";
    public static final String QUERY_PARAM_PROGRESSFROM = "progressFrom";
    public static final String QUERY_PARAM_PROGRESSTO = "progressTo";
    /**
     * This has the same value as EXTRA_KEY_URL, so the two constants address the same Intent
     * extra.
     */
    public static final String QUERY_PARAM_URL = "url";
    public static final String QUERY_PARAM_KEY = "key";
    public static final String QUERY_PARAM_ACTION = "action";
    public static final String QUERY_PARAM_VALUE = "value";
    public static final String QUERY_PARAM_SHOW_LOGIN = "showLogin";
    public static final String QUERY_PARAM_HOST = "host";
    public static final String QUERY_PARAM_PAYLOAD = "payload";
    public static final String QUERY_PARAM_BRIDGE_REQUEST_ID = "bridge_request_id";
    /**
     * The uppercase "URL" differs from QUERY_PARAM_URL's lowercase "url", so the two are not
     * interchangeable.
     */
    public static final String WEB_CONTENT_TYPE_URL = "URL";

    //Config Value actions
    public static final String CONFIG_VALUE_ACTION_GET = "get";
    public static final String CONFIG_VALUE_ACTION_SET = "set";
    public static final String SERVICE_MESSAGE = "Service Message";
    public static final String EXTRA_KEY_RESTART_APP = "restart_app";
    public static final String EXTRA_KEY_FOREGROUND_TIMEOUT = "foreground_timeout";
    /**
     * HybridToNativeLinkHelper fills this extra either with the map's content type or with one of
     * the GET_JWT_TYPE values.
     */
    public static final String TOKEN_FLOW_TYPE = "tokenFlowType";
    public static final String EXTRA_KEY_URL = "url";
    // Passcode
    public static final long DELAY_PASSCODE_NOT_MATCHED = 800;
    public static final int CIRCULAR_ANIMATION_DURATION = 400;
    /**
     * Android resource identifiers are never 0, so 0 can stand for "no resource".
     */
    public static final int NO_RESOURCE = 0;
    private static final int CONVERT_SEC_TO_MSEC = 1000;
    /**
     * This evaluates to 2 × 1000 = 2000.
     */
    public static final long DELAY_FOR_TALKBACK = 2 * CONVERT_SEC_TO_MSEC;

    /**
     * Registration status values
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegistrationStatus {
        String PHONE_NO_REQUESTED = "PHONE_NO_REQUESTED";
        String NEW_DEVICE_DETECTED = "NEW_DEVICE_DETECTED";
        String ADDRESS_REQUESTED = "ADDRESS_REQUESTED";
        String DETAILS_CAPTURED = "DETAILS_CAPTURED";
        String KEYS_EXCHANGED = "KEYS_EXCHANGED";
        String AVC_CONFIRMED = "AVC_CONFIRMED";
        String MVC_CONFIRMED = "MVC_CONFIRMED";
        String REGISTRATION_ACTIVE = "REGISTRATION_ACTIVE";
        String KEYS_CREATED = "KEYS_CREATED";
        String REGISTRATION_CREATED = "REGISTRATION_CREATED";
        String REGISTRATION_LOCKED = "REGISTRATION_LOCKED";
        String DEVICE_RECORD_CREATED = "DEVICE_RECORD_CREATED";
        String BARCLAYS_DETAILS_REQUESTED = "BARCLAYS_DETAILS_REQUESTED";
        String OM_DETAILS_REQUESTED = "OM_DETAILS_REQUESTED";
        String TAX_DATA_REQUESTED = "TAX_DATA_REQUESTED";
        String REREG_AVC_BLOCKED = "REREG_AVC_BLOCKED";
        String REREG_AVC_SENT = "REREG_AVC_SENT";
        String REREG_AVC = "REREG_AVC";
        String REREG_CONFIRMED = "REREG_CONFIRMED";
        String REREG_MVC_BLOCKED = "REREG_MVC_BLOCKED";
        String REREG_MVC_SENT = "REREG_MVC_SENT";
        String REREG_START = "REREG_START";
        String UNREGISTERED = "UNREGISTERED";
        String REGISTRATION_CANCELLED = "REGISTRATION_CANCELLED";
        String AVC_SENT = "AVC_SENT";
        String MVC_SENT = "MVC_SENT";
        String PHONE_NUMBER_SYNC_LOCKED = "PHONE_NUMBER_SYNC_LOCKED";
    }


}
