package com.quatato.android.infrastructure.features.interactions.offline

import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.monads.Either
import java.net.URI

/**
 * The store of interactions waiting for a connection.
 */
interface OfflineInteractionsDAO {

    fun saveOfflineRequest(entity: OfflineInteractionEntity): Either<Exception, Boolean>

    fun deleteRequest(id: Long): Either<Exception, Boolean>

    fun deleteAllRequests(): Either<Exception, Boolean>

    /** Calls predicate for each stored interaction of the site and server; gives how many there were. */
    fun forEach(siteKey: SiteKey?, thinstance: Thinstance?, predicate: (OfflineInteractionEntity) -> Unit): Either<Exception, Long>

    /**
     * Stored interactions made before the site and server were configured are kept under empty
     * placeholders; this assigns them to the configuration now set. Gives how many were updated.
     */
    fun updatePlaceholders(siteKey: SiteKey?, thinstance: Thinstance?, touchpoint: URI?): Either<Exception, Int>
}
