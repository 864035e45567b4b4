package com.cyterex.pingitclub.framework.application;

/**
 * Factory class to get the instances of Session SDK
 */
public class Session extends BaseSession {
    private static Session sessionRecord;
    /**
     *
     * @return single instance of Session Object One instance represents one session.
     */
    public static Session getInstance() {
        // The session is created lazily on first use and never replaced, so every caller shares
        // one session for the life of the process.
        if(sessionRecord == null){
            sessionRecord = new Session();
        }
        return sessionRecord;
    }

    private Session() { super(); }

    @Override
    public String getAPIUrl() {
        // Null until a session config has been set.
        return null != sessionConfig?sessionConfig.getConfigValue("contentServiceUrl"):null;
    }

    @Override
    public String getEnvUrl() {
        // Fixed gateway URL. ApplicationController also uses it as the key for the pinned hashes.
        return "https://club.payments.example/api/v3";
    }

    @Override
    public String getSDKVersion(){return "v3.2";}

}
