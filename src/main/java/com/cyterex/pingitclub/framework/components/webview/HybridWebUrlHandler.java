package com.cyterex.pingitclub.framework.components.webview;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.datamodel.DomainData;
import com.cyterex.pingitclub.framework.http.handler.HttpHandler;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.AccountDeactivationListener;
import com.cyterex.pingitclub.framework.util.AppConstants;
import com.cyterex.pingitclub.framework.util.HybridToNativeLinkHelper;
import com.cyterex.pingitclub.framework.util.SDKLog;
import com.cyterex.pingitclub.framework.util.Utils;
import com.cyterex.pingitclub.framework.util.WebViewUtils;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements handling of hybrid URLs
 */
public class HybridWebUrlHandler implements AccountDeactivationListener {
    private final String TAG = HybridWebUrlHandler.class.getName();

    private final String HOST_NOT_SUPPORTED = "Host not supported ";

    private final HybridToNativeLinkHelper hybridToNativeLinkHelper;
    private final AuthRepository authRepository;
    private final HybridUrlActionListener hybridUrlActionListener;
    private final Map<String, String> mRequestMap;

    HybridWebUrlHandler(AuthRepository authRepository, HybridToNativeLinkHelper hybridToNativeLinkHelper,
                        HybridUrlActionListener hybridUrlActionListener) {
        this.hybridToNativeLinkHelper = hybridToNativeLinkHelper;
        this.authRepository = authRepository;
        this.hybridUrlActionListener = hybridUrlActionListener;
        this.mRequestMap = new HashMap<>();
    }

    /**
     * This function parse, validate and perform the desired action as per the provided hybrid URL.
     *
     * @param url    actual url.
     * @param scheme hybrid web url scheme.
     * @param host   hybrid web url host.
     * @return true if URL is handled in this function.
     */
    boolean onUrlLoadRequested(String url, String scheme, String host) {

        switch (scheme) {
            case "bmhdn":
                switch (host) {
                    case "getDomainData":
                        getDomainData(url);
                        break;
                    case "configValue":
                        getSetConfigValue(url);
                        break;
                    case "getJwt":
                        getJwt(url);
                        break;
                    default:
                        return false;
                }
                return true;

            case "bmhni":
                switch (host) {
                    case "launchWebview":
                        launchWebview(url);
                        break;
                    case "deactivateAccount":
                        onDeactivateAccountCalled();
                        break;
                    case "close":
                        onCloseButtonCalled();
                        break;
                    case "logout":
                        onAppLogoutCalled(url);
                        break;
                    case "removeSpinner":
                        onRemoveSpinnerCalled();
                        break;
                    case "launchNativeFlow":
                        launchNativeFlow(url);
                        break;
                    case "isReachable":
                        checkIfURLIsReachable(url);
                        break;
                    case "launchVerificationWebview":
                        launchVerificationWebview(url);
                        break;
                    default:
                        SDKLog.error(TAG, HOST_NOT_SUPPORTED);
                        return false;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * This function is used for interacting with Hybrid view to close it via hybrid url
     */
    private void onCloseButtonCalled() {
        hybridUrlActionListener.onCloseFeatureRequested();
    }

    /**
     * This function is used for interacting with Hybrid view to logout
     * passed via hybrid url
     *
     * @param url hybrid web url
     */
    private void onAppLogoutCalled(String url) {
        Map<String, String> requestMap = WebViewUtils.getUrlFieldAndValues(url);
        String showLogin = requestMap.get("showLogin");

        hybridUrlActionListener.onClearCacheInWebViewSetting();
        hybridUrlActionListener.onCloseFeatureRequested();

        if (!Utils.isEmptyOrNull(showLogin) && showLogin.equalsIgnoreCase(String.valueOf(true))) {
            hybridToNativeLinkHelper.launchLoginScreen();
        }
    }

    /**
     * This function is used for interacting with Hybrid view to deactivate the account
     * passed via hybrid url
     */
    private void onDeactivateAccountCalled() {
        hybridUrlActionListener.onLoadingSpinnerDisplayRequested(true);
        authRepository.deactivateAccount(this);
    }

    /**
     * This function is used for interacting with Hybrid view if requested URL is reachable or not
     * passed via hybrid url
     *
     * @param url hybrid web url
     */
    private void checkIfURLIsReachable(String url) {
        Map<String, String> requestMap = WebViewUtils.getUrlFieldAndValues(url);

        String requestId = requestMap.get("bridge_request_id");
        mRequestMap.put("isReachable", requestId);

        String hybridUrl = requestMap.get("url");
        if (Utils.isEmptyOrNull(hybridUrl)) {
            String dataToBeReturned = createResponseDataInjectionScript("isReachable", String.valueOf(false), true);
            hybridUrlActionListener.injectJavaScriptOnRequested(dataToBeReturned);
        } else {
            handleURLReachableCheck(hybridUrl);
        }
    }

    /**
     * Perform handling of URL reachable check
     * @param hybridUrl requested URL
     */
    private void handleURLReachableCheck(String hybridUrl) {
        HttpHandler.getInstance().isUrlReachable(hybridUrl, checkUrlResponse -> {
            hybridUrlActionListener.onLoadingSpinnerDisplayRequested(false);

            String dataToBeReturned = createResponseDataInjectionScript("isReachable", String.valueOf(checkUrlResponse), true);
            hybridUrlActionListener.injectJavaScriptOnRequested(dataToBeReturned);
        });
    }

    private void onRemoveSpinnerCalled() {
        hybridUrlActionListener.onRemoveSpinnerRequested();
    }

    /**
     * This Method open hybrid view on new screen and pass the url to load
     *
     * @param url hybrid web url
     */
    private void launchWebview(String url) {
        Map<String, String> requestMap = WebViewUtils.getUrlFieldAndValues(url);

        String requestId = requestMap.get("bridge_request_id");
        mRequestMap.put("launchWebview", requestId);

        hybridToNativeLinkHelper.launchNativeWebView(requestMap, AppConstants.WEBVIEW_ACTIVITY_REQ_CODE);
    }

    private void launchVerificationWebview(String url) {
        Map<String, String> requestMap = WebViewUtils.getUrlFieldAndValues(url);

        String requestId = requestMap.get("bridge_request_id");
        mRequestMap.put("launchVerificationWebview", requestId);

        hybridToNativeLinkHelper.launchVerificationWebviewForResult(requestMap, AppConstants.VERIFICATION_WEBVIEW_ACTIVITY_REQ_CODE);
    }

    private void launchNativeFlow(String url) {
        try {
            Map<String, String> requestMap = WebViewUtils.getUrlFieldAndValues(url);

            String requestId = requestMap.get("bridge_request_id");
            mRequestMap.put("launchNativeFlow", requestId);

            String nativeFlow = requestMap.get("host");
            if (nativeFlow == null)
                throw new UnknownHostException("Host not supported");

            switch (nativeFlow) {
                case "pinView":
                    hybridToNativeLinkHelper.navigateToPINViewFlow(AppConstants.PIN_VIEW_PASSCODE_REQ_CODE);
                    break;

                case "changePasscode":
                    hybridToNativeLinkHelper.navigateToChangePassCodeFlow(AppConstants.CHANGE_PASSCODE_REQ_CODE);

                    break;
                default:
                    throw new UnknownHostException("Host not supported");
            }
        } catch (UnknownHostException e) {
            SDKLog.error(TAG, "Host not supported");
        }
    }

    private void getSetConfigValue(String url) {
        Map<String, String> requestMap = WebViewUtils.getUrlFieldAndValues(url);

        String requestId = requestMap.get("bridge_request_id");
        String action = requestMap.get("action");

        if (action == null) return;

        final String key = requestMap.get("key");
        if (key == null || key.isEmpty()) return;

        Session session = Session.getInstance();

        switch (action) {
            case "set":
                handleConfigSetOp(requestMap, key, session);
                break;

            case "get":
                handleConfigGetOp(requestId, key, session);
                break;
            default:
                break;
        }
    }

    /**
     * This method will set the key value pair in local session.
     *
     * @param requestMap params for set config
     * @param key        key for config value
     * @param session    session that stores the config value
     */
    private void handleConfigSetOp(Map<String, String> requestMap, String key, Session session) {
        String value = requestMap.get("value");
        if (value != null && value.isEmpty()) {
            SDKLog.info("SET Config value", "Setting config value as 'null'");
            value = "null";
        }
        session.setConfigValue(key, value);
    }

    /**
     * This method will try to get value of given key.
     *
     * @param key       the key name
     * @param session   session that stores the config value
     * @param requestId An ID corresponds to the request
     */
    private void handleConfigGetOp(final String requestId, final String key, Session session) {
        String configValue = session.getConfigValue(key);
        String logValue = (configValue == null || configValue.isEmpty()) ? "null" : configValue;

        String dataToBeReturned = createResponseInjectionScriptWithID(requestId, logValue, true);

        hybridUrlActionListener.injectJavaScriptOnRequested(dataToBeReturned);
    }

    /**
     * This method launch passcode verification screen to get JWT token.
     *
     * @param url hybrid web url
     */
    private void getJwt(String url) {
        Map<String, String> requestMap = WebViewUtils.getUrlFieldAndValues(url);

        String requestId = requestMap.get("bridge_request_id");
        mRequestMap.put("getJwt", requestId);

        hybridToNativeLinkHelper.launchPasscodeVerificationScreenForResult(requestMap, AppConstants.PASSCODE_VERIFICATION_ACTIVITY_REQ_CODE);
    }

    /**
     * This method injects encoded Domain Data of application into webview.
     */
    private void getDomainData(String url) {
        Map<String, String> requestMap = WebViewUtils.getUrlFieldAndValues(url);
        String requestId = requestMap.get("bridge_request_id");

        DomainData domainData = hybridUrlActionListener.onDomainDataRequested();

        String dataToBeReturned = createResponseInjectionScriptWithID(requestId, domainData != null ? domainData.export().toString() : null, true);
        hybridUrlActionListener.injectJavaScriptOnRequested(dataToBeReturned);
    }

    /**
     * Creates the response injection with data and the request id stored for the given key
     *
     * @param errorMsg         key under which the request id was stored
     * @param dataToBeReturned response to be send to hybrid web
     * @param encodeData       data to be returned to webview will be encoded
     * @return the response injection
     */
    String createResponseDataInjectionScript(String errorMsg, String dataToBeReturned, boolean encodeData) {
        String requestId = Utils.isEmptyOrNull(errorMsg) ? null : mRequestMap.remove(errorMsg);
        return createResponseInjectionScriptWithID(requestId, dataToBeReturned, encodeData);
    }

    /**
     * Used to return correct message to the hybrid web
     */
    public void returnPinViewConfirmed() {
        String requestId = mRequestMap.get("launchNativeFlow");
        hybridUrlActionListener.injectJavaScriptOnRequested(createResponseInjectionScriptWithID(requestId, String.valueOf((String) null), true));
    }

    /**
     * Creates the response injection with data and request id
     *
     * @param requestId        the request id to correlate the request
     * @param dataToBeReturned response to be send to hybrid web
     * @param encodeData       data to be returned to webview will be encoded
     * @return the response injection
     */
    private String createResponseInjectionScriptWithID(String requestId, String dataToBeReturned, boolean encodeData) {
        if (dataToBeReturned == null || dataToBeReturned.isEmpty())
            dataToBeReturned = "";
        else if (encodeData) dataToBeReturned = WebViewUtils.convertToBase64(dataToBeReturned);

        return "window['responseData']('" + escapeForJsString(requestId) + "','" + escapeForJsString(dataToBeReturned) + "')";
    }

    /**
     * Escapes a value so it stays inside a single-quoted JavaScript string.
     */
    private String escapeForJsString(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

    @Override
    public void onAccountDeactivateComplete() {
        this.hybridUrlActionListener.onCloseAppEventRequested();
    }

    public interface HybridUrlActionListener {
        void onLoadingSpinnerDisplayRequested(boolean show);

        void onClearCacheInWebViewSetting();

        void onCloseFeatureRequested();

        DomainData onDomainDataRequested();

        void injectJavaScriptOnRequested(String script);

        void onCloseAppEventRequested();

        void onRemoveSpinnerRequested();
    }

}
