/*
 * Holds per-session state for subclasses: the tokens, the session config and the launch bundle.
 * The user, fan and club getters read through the launch bundle, and the config getters read
 * through the session config. Each returns null while its backing object is unset, and
 * setConfigValue drops the write in that case. Subclasses supply the API URL, environment URL and
 * SDK version. getHash returns a fixed comma-separated string that ApplicationController splits
 * into a list.
 */
package com.cyterex.pingitclub.framework.application;

import com.cyterex.pingitclub.framework.application.initialise.InitialisationBundle;
import com.cyterex.pingitclub.framework.datamodel.SessionConfig;
import com.cyterex.pingitclub.framework.util.SDKLog;

/**
 * This class is an abstract representations of a SDK session.
 * Assets such as the session config and the launch bundle are available for the duration of a session for use by the SDK.
 *
 */
/* package private */
abstract class BaseSession {
    private String token;
    private String oneTimeToken;

    /**
     * Package-private so subclasses read it directly; Session.getAPIUrl does this to look up
     * "contentServiceUrl".
     */
    SessionConfig sessionConfig;

    InitialisationBundle initialisationBundle;

    /**
     *
     * @return the configuration of the current session.
     */
    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    public void setSessionConfig(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    public void setSDKLaunchBundle(InitialisationBundle sdkLaunchBundle){
        this.initialisationBundle = sdkLaunchBundle;
    }

    public InitialisationBundle getSDKLaunchBundle(){
        return initialisationBundle;
    }

    /**
     * The null check keeps these getters usable before setSDKLaunchBundle has been called.
     */
    public String getUserId(){
        return (null != initialisationBundle? initialisationBundle.getUserId(): null);
    }

    public String getFanId(){
        return (null != initialisationBundle? initialisationBundle.getFanId(): null);
    }

    public String getClubId(){
        return (null != initialisationBundle? initialisationBundle.getClubId(): null);
    }

    public String getUserFirstName(){
        return (null != initialisationBundle? initialisationBundle.getUserFirstName(): null);
    }

    public String getUserSurname(){
        return (null != initialisationBundle? initialisationBundle.getUserSurname(): null);
    }

    public void setToken(String token) {
        // The log line records only that the token changed, not its value.
        SDKLog.info("SETTING TOKEN", "token updated");
        this.token = token;
    }

    public void setOneTimeToken(String oneTimeToken) {
        this.oneTimeToken = oneTimeToken;
    }

    public String getOneTimeToken() {
        return oneTimeToken;
    }

    public String getToken() {
        return token;
    }

    /**
     * Writes made before setSessionConfig are silently lost, so the config must be set first.
     */
    public void setConfigValue(String key, String value){
        if(null != sessionConfig){
            sessionConfig.addConfig(key, value);
        }

    }

    public String getConfigValue(String key){
        return  null != sessionConfig? sessionConfig.getConfigValue(key):null;
    }

    public abstract String getAPIUrl();

    public abstract String getEnvUrl();

    public abstract String getSDKVersion();

    /**
     * ApplicationController.initializeFergusonContainer splits this on commas, so each value is
     * one list entry.
     */
    public String getHash() { return "76ee8590374c715437bbca6bba6028eadde2dc6dbbb8c3f610e851f11d1ab7f5,5a889647220e54d6bd8a16817224520bb5c78e58984bd570506388b9de0f075f";}


}
