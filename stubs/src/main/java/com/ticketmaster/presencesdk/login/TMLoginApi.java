/*
 * Stand-in for the Presence SDK's log-in API type (com.ticketmaster.presencesdk.login, served by no registry
 * here): only the back-end names that the log-in callbacks carry.
 */
package com.ticketmaster.presencesdk.login;

public final class TMLoginApi {
    private TMLoginApi() {
    }

    /** The Ticketmaster back end a log-in belongs to. */
    public enum BackendName {
        HOST,
        ARCHTICS
    }
}
