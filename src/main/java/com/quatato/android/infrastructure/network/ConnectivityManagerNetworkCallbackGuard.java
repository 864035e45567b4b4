/*
 * Base for ConnectivityManager network callbacks. Each framework callback runs the superclass
 * behaviour first and then the matching do-prefixed hook. Every hook is an empty default, so a
 * subclass overrides only the events it needs. It cannot skip or reorder the superclass call.
 */
package com.quatato.android.infrastructure.network;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

//Makes the framework callbacks final and forwards them to overridable hooks
abstract class ConnectivityManagerNetworkCallbackGuard extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        // Superclass handling runs first in every callback, so a hook always sees the framework's
        // default handling already done.
        super.onAvailable(network);
        doOnAvailable(network);
    }

    protected void doOnAvailable(Network network){}

    @Override
    public final void onLosing(Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        doOnLosing(network, maxMsToLive);
    }

    protected void doOnLosing(Network network, int maxMsToLive){}

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        doOnLost(network);
    }

    protected void doOnLost(Network network){}

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        doOnCapabilitiesChanged(network, networkCapabilities);
    }

    protected void doOnCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities){}

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
        doOnLinkPropertiesChanged(network, linkProperties);
    }

    protected void doOnLinkPropertiesChanged(Network network, LinkProperties linkProperties){}

    @Override
    public final void onBlockedStatusChanged(Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
        doOnBlockedStatusChanged(network, blocked);
    }

    /**
     * blocked is true when the framework blocks this app's access to the network.
     */
    protected void doOnBlockedStatusChanged(Network network, boolean blocked) {}
}
