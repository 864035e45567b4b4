/*
 * Each of the three flows has a start action and its outcomes; allowedInteractionsReducer raises
 * and lowers one flag per flow.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.sdk.logging.SystemCode

/**
 * Loading the stored interaction map, fetching it from the server and storing a new one.
 */
sealed class AllowedInteractionsAction {
    object Load : AllowedInteractionsAction()
    /**
     * Null means nothing usable was loaded; the reducer then keeps the map it holds.
     */
    data class LoadSuccess(val allowedInteractions: AllowedInteractions?) : AllowedInteractionsAction()
    data class LoadFailure(val systemCode: SystemCode? = null, val throwable: Throwable? = null) : AllowedInteractionsAction()

    object Fetch : AllowedInteractionsAction()
    /**
     * Replaces both the held map and its eTag.
     */
    data class FetchSuccess(val allowedInteractions: AllowedInteractions) : AllowedInteractionsAction()
    /**
     * The server's 304 for the eTag sent: there is no payload, so the held map stays.
     */
    object FetchNotChanged : AllowedInteractionsAction()
    /**
     * Timeout and offline are outcomes of their own, but they end the fetch the same way a failure
     * does.
     */
    object FetchTimeout : AllowedInteractionsAction()
    object FetchOffline : AllowedInteractionsAction()
    data class FetchFailure(val systemCode: SystemCode? = null, val throwable: Throwable? = null) : AllowedInteractionsAction()

    object Persist : AllowedInteractionsAction()
    object PersistSuccess : AllowedInteractionsAction()
    data class PersistFailure(val systemCode: SystemCode? = null, val throwable: Throwable? = null) : AllowedInteractionsAction()
}
