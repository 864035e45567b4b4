/*
 * Tracks network changes through system callbacks and publishes whether Wi-Fi and internet are
 * available to the shared store as an UpdateConnectivity action. The init block builds the network
 * request, starts collecting the store so that the cached hasInternet, hasWifi and buildVersion
 * mirror its state, and only then registers this object as the callback. Each callback updates the
 * list of tracked networks and, where it calls for it, recomputes both flags from the given
 * network and the tracked ones. A dispatch happens only when the result differs from the cached
 * values, and failures at each step are logged with the same network error code instead of being
 * thrown.
 */
package com.quatato.android.infrastructure.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build.VERSION_CODES

import com.quatato.android.domain.systemcodes.NetworkCode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.FlowStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.quatato.android.infrastructure.phoneconfiguration.selectAndroidSdkVersion

@SuppressLint("MissingPermission")
@Suppress("KDocMissingDocumentation")
internal class ConnectionNetworkMonitor @JvmOverloads constructor(
    context: Context,
    private val store: FlowStore<QuatatoState>,
    private val logger: Logger = Logger,
    coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers,
    networkRequestBuilder: NetworkRequestBuilder = NetworkRequestBuilder.newBuilder(),
) : ConnectivityManagerNetworkCallbackGuard() {

    private val scope = CoroutineScope(coroutineDispatchers.default)
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    /**
     * Holds networks reported available and not yet lost, with duplicates kept out by
     * compareNetwork; activeNetworks hands out this same list, not a copy.
     */
    private val _activeNetworks = mutableListOf<Network>()
    private val networkRequest: NetworkRequest
    /**
     * Set only from the store's state, never directly by the callbacks, so it lags a dispatch
     * until the store emits.
     */
    internal var hasInternet: Boolean = false
        private set
    internal var hasWifi: Boolean = false
        private set
    /**
     * Until the store first emits, this stays at Lollipop, so networks are compared by hashCode
     * and doOnAvailable runs the check itself.
     */
    internal var buildVersion = VERSION_CODES.LOLLIPOP

    internal val activeNetworks: List<Network>
        get() = _activeNetworks

    init {
        networkRequest = with(networkRequestBuilder) {
            // The internet capability is required, and adding several transport types lets a
            // network with any one of them match.
            this.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            this.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            this.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            this.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            this.build()
        }
        try {
            // An undispatched start runs the collector on the calling thread up to its first
            // suspension, so the subscription exists before the callback is registered below.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                store.stateFlow.collect {
                    hasInternet = selectHasInternet(it)
                    hasWifi = selectHasWifi(it)
                    buildVersion = selectAndroidSdkVersion(it)
                }
            }
            connectivityManager?.registerNetworkCallback(networkRequest, this)
        } catch (e: Exception) {
            logger.log(systemCode = NetworkCode.ERROR_UPDATING_NETWORK_STATE, throwable = e)
        }
    }

    // Network handles are only available from API 23; older versions fall back to hashCode.
    private val compareNetwork = { a: Network?, b: Network? ->
        if (a != null && b != null) {
            if (buildVersion >= VERSION_CODES.M) {
                a.networkHandle == b.networkHandle
            } else
                a.hashCode() == b.hashCode()
        } else
            false
    }

    override fun doOnCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.doOnCapabilitiesChanged(network, networkCapabilities)
        try {
            checkInternetConnectionState(activeNetwork = network)
        } catch (e: Exception) {
            logger.log(systemCode = NetworkCode.ERROR_UPDATING_NETWORK_STATE, throwable = e)
        }
    }

    override fun doOnAvailable(network: Network?) {
        super.doOnAvailable(network)
        if (network != null)
            try {
                if (!_activeNetworks.any { compareNetwork(it, network) })
                    _activeNetworks.add(network)
                // From Oreo on, availability alone triggers no check, and the recomputation is
                // left to doOnCapabilitiesChanged.
                if (buildVersion < VERSION_CODES.O) {
                    checkInternetConnectionState(activeNetwork = network)
                }
            } catch (e: Exception) {
                logger.log(systemCode = NetworkCode.ERROR_UPDATING_NETWORK_STATE, throwable = e)
            }
    }

    override fun doOnLost(network: Network) {
        super.doOnLost(network)
        try {
            // The lost network is removed before the check, so if it yields no capabilities or
            // lacks the transports, the result rests on the remaining networks. For example,
            // losing Wi-Fi while cellular is still tracked gives hasWifi false and hasInternet
            // true, and with nothing left both become false.
            _activeNetworks.removeAll { compareNetwork(it, network) }
            checkInternetConnectionState(activeNetwork = network)
        } catch (e: Exception) {
            logger.log(systemCode = NetworkCode.ERROR_UPDATING_NETWORK_STATE, throwable = e)
        }
    }

    /**
     * The given network is checked first. All tracked networks are scanned only when it lacks
     * Wi-Fi or internet and any network is tracked. Example: cellular changes while
     * Wi-Fi is also tracked (size 2), the scan finds Wi-Fi, and hasWifi stays true. With no
     * tracked network, nothing is scanned.
     */
    private fun checkInternetConnectionState(activeNetwork: Network?) {
        try {
            var wifiIsAvailable =
                checkHasWifi(connectivityManager?.getNetworkCapabilities(activeNetwork))
            var internetAvailable =
                checkHasInternet(connectivityManager?.getNetworkCapabilities(activeNetwork))
            if (!wifiIsAvailable && _activeNetworks.isNotEmpty()) {
                wifiIsAvailable = _activeNetworks.any {
                    checkHasWifi(
                        connectivityManager?.getNetworkCapabilities(it)
                    )
                }
            }
            if (!internetAvailable && _activeNetworks.isNotEmpty()) {
                internetAvailable = _activeNetworks.any {
                    checkHasInternet(
                        connectivityManager?.getNetworkCapabilities(
                            it
                        )
                    )
                }
            }
            // The comparison is against the store's last emitted values, not the last dispatch, so
            // two callbacks that arrive before the store emits can dispatch the same update twice.
            if (internetAvailable != hasInternet || wifiIsAvailable != hasWifi) {
                store.dispatch(
                    action = NetworkAction.UpdateConnectivity(
                        hasWifi = wifiIsAvailable,
                        hasInternet = internetAvailable
                    )
                )
            }
        } catch (e: Exception) {
            logger.log(systemCode = NetworkCode.ERROR_UPDATING_NETWORK_STATE, throwable = e)
        }
    }

    private fun checkHasWifi(networkCapabilities: NetworkCapabilities?) =
        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /**
     * Unlike AndroidNetworkConnection, Wi-Fi transport alone does not count here, because a Wi-Fi
     * network needs the internet capability; null capabilities give false.
     */
    private fun checkHasInternet(networkCapabilities: NetworkCapabilities?) =
        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true ||
            networkCapabilities?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ) == true
}
