/*
 * Stand-in for the Ooyala Android player SDK (vendor repository, not served here): the domain
 * the player reports it is embedded on.
 */
package com.ooyala.android;

public class PlayerDomain {
    private final String domain;

    public PlayerDomain(String domain) {
        this.domain = domain;
    }

    @Override
    public String toString() {
        return domain;
    }
}
