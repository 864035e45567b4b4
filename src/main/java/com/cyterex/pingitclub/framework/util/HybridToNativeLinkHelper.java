/*
 * Starts native screens from a web-driven flow, reading extras from a key/value map keyed like the
 * one WebViewUtils.getUrlFieldAndValues builds, with the AppConstants query keys doubling as extra
 * names. Every launch goes through the Activity passed to the constructor. The result-based
 * launches use startActivityForResult, so each outcome comes back to that activity with the
 * caller's request code. Passcode verification can be reached with extras taken from the map, or
 * with only a fixed token flow type.
 */
package com.cyterex.pingitclub.framework.util;

import android.app.Activity;
import android.content.Intent;

import com.cyterex.pingitclub.framework.screens.nativewebviewscreen.WebViewActivity;
import com.cyterex.pingitclub.framework.screens.passcode.login.LoginActivity;
import com.cyterex.pingitclub.framework.screens.passcode.passcodeverification.PasscodeVerificationActivity;
import com.cyterex.pingitclub.framework.screens.verificationwebview.VerificationWebViewActivity;

import java.util.Map;

/**
 * This is a class for launching activity which opens native screens from hybrid solution
 */
public class HybridToNativeLinkHelper {
    //Context
    private final Activity mActivityContext;

    public HybridToNativeLinkHelper(Activity context) {
        // The activity serves both as the Intent context and as the receiver of results, and
        // launchLoginScreen finishes it.
        this.mActivityContext = context;
    }

    public void launchNativeWebView(Map<String, String> keyAndValues, int requestCode) {
        Intent intent = new Intent(mActivityContext, WebViewActivity.class);
        // Map.get gives null for a missing key, so an absent content is stored as a null extra
        // instead of being left out.
        intent.putExtra(AppConstants.QUERY_PARAM_CONTENT, keyAndValues.get(AppConstants.QUERY_PARAM_CONTENT));
        intent.putExtra(AppConstants.QUERY_PARAM_CONTENT_TYPE, keyAndValues.get(AppConstants.QUERY_PARAM_CONTENT_TYPE));
        String title = keyAndValues.get(AppConstants.QUERY_PARAM_SCREEN_TITLE);
        // Only the title gets a fallback: a missing or empty title becomes "", so the web view
        // screen never receives null for it.
        intent.putExtra(AppConstants.QUERY_PARAM_SCREEN_TITLE, Utils.isEmptyOrNull(title) ? "" : title);
        mActivityContext.startActivityForResult(intent, requestCode);
    }

    public void launchVerificationWebviewForResult(Map<String, String> keyAndValues, int requestCode) {
        Intent intent = new Intent(mActivityContext, VerificationWebViewActivity.class);
        intent.putExtra(AppConstants.QUERY_PARAM_CONTENT, keyAndValues.get(AppConstants.QUERY_PARAM_CONTENT));
        mActivityContext.startActivityForResult(intent, requestCode);
    }

    public void launchPasscodeVerificationScreenForResult(Map<String, String> keyAndValues, int requestCode) {
        Intent intent = new Intent(mActivityContext, PasscodeVerificationActivity.class);
        intent.putExtra(AppConstants.QUERY_PARAM_CONTENT_TYPE, keyAndValues.get(AppConstants.QUERY_PARAM_CONTENT_TYPE));
        // The map's content type is written twice, so the verification screen also reads it as its
        // token flow type.
        intent.putExtra(AppConstants.TOKEN_FLOW_TYPE, keyAndValues.get(AppConstants.QUERY_PARAM_CONTENT_TYPE));
        intent.putExtra(AppConstants.QUERY_PARAM_SCREEN_TITLE, keyAndValues.get(AppConstants.QUERY_PARAM_SCREEN_TITLE));
        intent.putExtra(AppConstants.QUERY_PARAM_PROGRESSFROM, keyAndValues.get(AppConstants.QUERY_PARAM_PROGRESSFROM));
        intent.putExtra(AppConstants.QUERY_PARAM_PROGRESSTO, keyAndValues.get(AppConstants.QUERY_PARAM_PROGRESSTO));
        intent.putExtra(AppConstants.IS_PRESENTED_MODALY, true);
        // This copies five map-derived extras, while navigateToPassCodeVerification sends only
        // TOKEN_FLOW_TYPE and leaves IS_PRESENTED_MODALY unset.
        mActivityContext.startActivityForResult(intent, requestCode);
    }

    public void navigateToChangePassCodeFlow(int requestCode) {
        // The two flows differ only in the GET_JWT_TYPE value placed under TOKEN_FLOW_TYPE.
        navigateToPassCodeVerification(AppConstants.GET_JWT_TYPE_CHANGE_PASSCODE, requestCode);
    }

    public void navigateToPINViewFlow(int requestCode) {
        navigateToPassCodeVerification(AppConstants.GET_JWT_TYPE_ONE_TIME, requestCode);
    }

    private void navigateToPassCodeVerification(String type, int requestCode) {
        Intent intent = new Intent(mActivityContext, PasscodeVerificationActivity.class);
        intent.putExtra(AppConstants.TOKEN_FLOW_TYPE, type);
        mActivityContext.startActivityForResult(intent, requestCode);
    }

    public void launchLoginScreen() {
        Intent loginInterface = new Intent(mActivityContext, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task so the login screen becomes
        // its root, and finish() then also ends the calling activity.
        loginInterface.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivityContext.startActivity(loginInterface);
        mActivityContext.finish();
    }
}
