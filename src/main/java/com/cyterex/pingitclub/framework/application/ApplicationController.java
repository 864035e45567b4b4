/*
 * Keeps one process-wide controller that caches domain data in an in-memory map and sets up the
 * container from the Session singleton. initialize must run before getInstance, which otherwise
 * logs and throws IllegalStateException. A second initialize is logged and ignored, and
 * resetApplicationController drops the instance so a later initialize builds a fresh one.
 * initializeFergusonContainer reads the environment URL, the hash string and the SDK version from
 * Session, builds the gateway information and environment for the container, then passes the same
 * URL and hash list to the HTTP handler's pinning.
 */
package com.cyterex.pingitclub.framework.application;

import android.content.Context;

import com.cyterex.android.fergusoncontainer.api.Environment;
import com.cyterex.android.fergusoncontainer.api.FergusonContainer;
import com.cyterex.android.fergusoncontainer.api.GatewayInformation;
import com.cyterex.pingitclub.framework.datamodel.AccessCards;
import com.cyterex.pingitclub.framework.datamodel.DomainData;
import com.cyterex.pingitclub.framework.datamodel.GatewayLoginData;
import com.cyterex.pingitclub.framework.datamodel.RegistrationServiceGatewayResponse;
import com.cyterex.pingitclub.framework.http.handler.HttpHandler;
import com.cyterex.pingitclub.framework.util.SDKLog;
import com.cyterex.pingitclub.framework.util.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton class to hold application level information such as the domain data and access cards.
 *
 * It also maintains a Map used as a cache of retrieved Application Data.
 */
public class ApplicationController{

    private static final String TAG = ApplicationController.class.getSimpleName();
    /**
     * Key shared by storeInitialAppData and retrieveInitialAppData, so the cache holds at most one
     * DomainData entry under it.
     */
    private static final String DOMAIN_DATA = "DOMAIN_DATA";

    private final Context mContext;

    /**
     * Set only by initialize and cleared only by resetApplicationController.
     */
    private static ApplicationController INSTANCE = null;

    /**
     * A store for applicationwide cached data.
     */
    public final Map <Object, Object> mApplicationDataCache;

    public final SharedPreferenceHelper mSharedPrefHelper;

    public static void initialize(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ApplicationController(context);
        } else {
            SDKLog.error(TAG, "Already initialised, ignoring");
        }
    }

    private ApplicationController(Context context) {
        // Stores the application context, which lasts as long as the process, for the container
        // setup and reset below.
        mContext = context.getApplicationContext();
        mApplicationDataCache = new HashMap <>();
        mSharedPrefHelper = new SharedPreferenceHelper(context);
    }

    /**
     * Returns the instance only once initialize has run; before that, or after a reset, it logs
     * and throws.
     */
    public static ApplicationController getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }

        String errMsg = TAG + " object does not exist.";
        SDKLog.error(TAG, errMsg);
        throw new IllegalStateException(errMsg);
    }

    /**
     * Later getInstance calls throw until initialize is called again, and the old cache goes with
     * the old instance.
     */
    public static void resetApplicationController(){
        INSTANCE = null;
    }

    public void storeInitialAppData(DomainData appData) {
        mApplicationDataCache.put(DOMAIN_DATA, appData);
    }

    /**
     * Returns null when nothing has been stored; the map is public and Object-keyed, so the cast
     * fails if other code puts a non-DomainData value under this key.
     */
    public DomainData retrieveInitialAppData() {
        return (DomainData) mApplicationDataCache.get(DOMAIN_DATA);
    }

    /**
     * Does nothing if the cards or any link in the chain is null (domain data, login data, gateway
     * response); otherwise it sets the cards on the cached object in place and puts that same
     * object back.
     */
    public void updateAccessCardDetails(AccessCards accessCards){
        DomainData domainData = retrieveInitialAppData();
        if(accessCards != null && domainData != null){
            GatewayLoginData loginData = domainData.getGatewayLoginData();
            if(loginData != null){
                RegistrationServiceGatewayResponse registrationServiceGatewayResponse = loginData.getGwResponse();
                if(registrationServiceGatewayResponse != null){
                    registrationServiceGatewayResponse.setAccessCards(accessCards);
                    storeInitialAppData(domainData);
                }
            }
        }
    }
    /**
     * Guarded by the container's own initialized flag, so a repeat call skips both the container
     * setup and the pinning.
     */
    public void initializeFergusonContainer() {

        if (!FergusonContainer.isInitialized()) {

            Session session = Session.getInstance();
            String fergusonUrl = session.getEnvUrl();
            String fergusonHash = session.getHash();
            List<String> serversTrustedCertificateURLs = new ArrayList<>();
            // A hash string "a,b" becomes the list ["a","b"], and a string with no comma becomes a
            // one-element list.
            if (fergusonHash.contains(",")) {
                serversTrustedCertificateURLs.addAll(Arrays.asList(fergusonHash.split(",")));
            } else {
                serversTrustedCertificateURLs.add(fergusonHash);
            }

            String versionName = session.getSDKVersion();

            Map<String, List<String>> trustedServerCertificates = new HashMap<>();
            // The map has one entry, the gateway URL paired with every hash from the list.
            trustedServerCertificates.put(fergusonUrl, serversTrustedCertificateURLs);

            GatewayInformation gatewayInformation = new GatewayInformation.Builder()
                    .setGatewayURL(fergusonUrl)
                    .setMultipleTrustedCertificateHashes(trustedServerCertificates)
                    .build();

            Environment environment = new Environment(mContext, gatewayInformation, versionName);
            FergusonContainer.initialize(environment);

            //Set certificate hashes for ferguson
            HttpHandler.getInstance().initialisePinning(fergusonUrl, serversTrustedCertificateURLs);
        }

    }

    /**
     * Any exception from the reset is logged; the caller still goes on (it returns to the club).
     */
    public void clearReg() {
        // An exception from the reset is caught and logged rather than passed to the caller.
        try {
            FergusonContainer.resetContainer(mContext, null);
        } catch (Exception e) {
            SDKLog.error(TAG, "Container reset failed");
        }
    }
}
