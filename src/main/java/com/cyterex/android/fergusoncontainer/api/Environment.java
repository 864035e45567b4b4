/*
 * Holds the settings a gateway client runs with: gateway information, a timeout that defaults to
 * 3000 ms, an emulator flag and an optional SDK version, all kept per instance. The Android
 * context is static instead, so every instance shares it. The latest constructor call or
 * setContext replaces it for all of them.
 */
package com.cyterex.android.fergusoncontainer.api;

import android.content.Context;

public class Environment {
    private static final String tag = "Environment";
    /**
     * Shared by all instances, and null when the last constructor call received a null context.
     */
    private static Context context;
    private GatewayInformation gatewayInformation;
    private int timeoutMillis;
    private boolean emulator;
    private String sdkVersion;


    /**
     * Constructor
     * 
     * @param context
     *            calling activity context
     * @param gwInfo
     *            information
     */
    public Environment(final Context context, final GatewayInformation gwInfo) {
        this.timeoutMillis = 3000;
        this.emulator = false;
        // Keeping the application context rather than the caller's keeps this static field from
        // holding on to an activity after it is destroyed. A null argument leaves the field null.
        Environment.context = context != null ? context.getApplicationContext() : null;
        this.gatewayInformation = gwInfo;
        this.sdkVersion = null;
        
    }
    
    /**
    *
    * Constructor
    *
    * @param context calling activity context
    * @param gwInfo information
    */
   public Environment(final Context context, final GatewayInformation gwInfo, String sdkVersion) {
       // Runs the two-argument setup first, then replaces the null SDK version it leaves with the
       // given one.
       this(context, gwInfo);
       this.sdkVersion = sdkVersion;
       
   }

    public String getSDKVersion() {
        return sdkVersion;
    }

    public void setSDKVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
    
    public static Context getContext() {
        return Environment.context;
    }

    public static void setContext(final Context context) {
        // Stores the context as given, without switching to the application context as the
        // constructor does.
        Environment.context = context;
    }

    public GatewayInformation getGatewayInformation() {
        return this.gatewayInformation;
    }

    private void setGatewayInformation(final GatewayInformation gatewayInformation) {
        this.gatewayInformation = gatewayInformation;
    }

    private int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    private void setTimeoutMillis(final int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public boolean isEmulator() {
        return this.emulator;
    }

    public void setEmulator(final boolean emulator) {
        this.emulator = emulator;
    }

    public static String getTag() {
        return tag;
    }

}
