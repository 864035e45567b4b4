/*
 * Exposes the Cast devices known to MediaRouter as a flow of lists, and adds a helper that sets a
 * player's connected device name and casting state together. getCastDevices first emits the
 * devices among the current routes. It then keeps one mutable list that a MediaRouter callback
 * edits, sending a copy with one entry per inetAddress after each change. The callback is
 * registered on the main thread and removed when collection ends.
 */
package com.cylano.official.media_player

import android.app.Activity
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouter
import com.cylano.official.data.model.ArsenalCastDevice
import com.cylano.official.data.model.CastingPlayState
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastButtonFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

fun getCastDevices(
    activity: Activity,
    mediaRouter: MediaRouter,
): Flow<List<ArsenalCastDevice>> = callbackFlow {
    val list = mutableListOf<ArsenalCastDevice>()
    mediaRouter.routes.forEach {
        // Routes without Cast device extras yield null and are skipped.
        CastDevice.getFromBundle(it.extras)?.let { device ->
            list.add(
                ArsenalCastDevice(
                    device,
                ),
            )
        }
    }
    trySend(list.distinctBy { it.device.inetAddress })

    val mediaRouterCallback =
        object : MediaRouter.Callback() {
            override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
                val device =
                    CastDevice.getFromBundle(route.extras) ?: return
                // distinctBy keeps the first entry per address, so updating the first match
                // changes the entry that is emitted. With no match, the device is appended with
                // the flag already true.
                list.firstOrNull { it.device.inetAddress == device.inetAddress }?.let {
                    val index = list.indexOf(it)
                    list[index] = ArsenalCastDevice(device, true)
                } ?: kotlin.run {
                    list.add(ArsenalCastDevice(device, true))
                }
                trySend(list.distinctBy { it.device.inetAddress })
                super.onRouteSelected(router, route, reason)
            }

            override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
                val device =
                    CastDevice.getFromBundle(route.extras) ?: return
                // Unlike selection, a device not yet in the list is ignored here rather than
                // added.
                list.firstOrNull { it.device.inetAddress == device.inetAddress }?.let {
                    val index = list.indexOf(it)
                    list[index] = ArsenalCastDevice(it.device, false)
                }
                trySend(list.distinctBy { it.device.inetAddress })
                super.onRouteUnselected(router, route, reason)
            }

            override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
                val device =
                    CastDevice.getFromBundle(route.extras) ?: return
                // There is no duplicate check: adding the same address twice stores [A, A], but
                // the emission still shows one A.
                list.add(ArsenalCastDevice(device))
                trySend(list.distinctBy { it.device.inetAddress })
                super.onRouteAdded(router, route)
            }

            override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
                val device =
                    CastDevice.getFromBundle(route.extras) ?: return
                // Removal compares whole CastDevice objects, not addresses, so an entry for the
                // same address that is not equal stays in the list.
                list.removeAll { it.device == device }
                trySend(
                    list.filter { it.device != device }.distinctBy { it.device.inetAddress },
                )
                super.onRouteRemoved(router, route)
            }
        }

    val mediaRouteButton = MediaRouteButton(activity)
    CastButtonFactory.setUpMediaRouteButton(activity, mediaRouteButton)
    mediaRouter.addCallback(
        mediaRouteButton.routeSelector,
        mediaRouterCallback,
    )

    // Suspends until the collector cancels, then unregisters so the callback stops editing the
    // list.
    awaitClose {
        mediaRouter.removeCallback(mediaRouterCallback)
    }
}.flowOn(Dispatchers.Main)

fun StreamAmgPlayer.setCastingStateAndDeviceName(name: String, state: CastingPlayState) {
    connectedCastDevice = name
    // The name is stored before setCastingPlayState runs, so the state change happens with the new
    // name already in place.
    setCastingPlayState(state)
}
