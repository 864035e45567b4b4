/*
 * Stand-in for Ticketmaster's Presence SDK (com.ticketmaster.presencesdk, served by no registry here): the two
 * calls the app makes. There is no Ticketmaster account service on this machine, so start() only keeps its host,
 * container and listener; no log-in ever completes and no listener callback is called.
 */
package com.ticketmaster.presencesdk;

import android.app.Activity;
import android.content.Context;

import com.ticketmaster.presencesdk.login.PresenceSimpleLoginListener;

public final class PresenceSDK {
    private static PresenceSDK instance;

    private Activity host;
    private int containerId;
    private PresenceSimpleLoginListener loginListener;

    private PresenceSDK() {
    }

    /** The one SDK object of the process. */
    public static synchronized PresenceSDK getPresenceSDK(Context context) {
        if (instance == null) instance = new PresenceSDK();
        return instance;
    }

    /** Starts the SDK's screens in the host's container {@code containerId}; here it keeps them. */
    public void start(Activity activity, int containerId, PresenceSimpleLoginListener loginListener) {
        this.host = activity;
        this.containerId = containerId;
        this.loginListener = loginListener;
    }
}
