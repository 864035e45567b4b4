/*
 * Wraps OfflineInteractionsDAO operations that return Either so that callers can use plain
 * callbacks. Each wrapper launches a coroutine on the io dispatcher from OneInternalProvider, in a
 * new scope that nothing keeps. Inside that coroutine it calls the DAO's own method with the same
 * name. A Left result becomes (exception, …) and a Right result becomes (null, value), and the
 * callback runs on that io dispatcher rather than on the caller's thread.
 */
package com.quatato.android.infrastructure.features.interactions.offline

import com.quatato.OneInternalProvider
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.monads.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun OfflineInteractionsDAO.deleteAllRequests(
    callback: (Exception?, Boolean?) -> Unit
) = CoroutineScope(OneInternalProvider.getCoroutineDispatchers().io).launch {
    // On failure this wrapper passes false as the second argument, while the other wrappers pass
    // null.
    when (val either = deleteAllRequests()) {
        is Either.Left -> callback(either.left, false)
        is Either.Right -> callback(null, either.right)
    }
}

internal fun OfflineInteractionsDAO.deleteRequest(
    id: Long,
    callback: (Exception?, Boolean?) -> Unit
) = CoroutineScope(OneInternalProvider.getCoroutineDispatchers().io).launch {
    when (val either = deleteRequest(id)) {
        is Either.Left -> callback(either.left, null)
        is Either.Right -> callback(null, either.right)
    }
}

internal fun OfflineInteractionsDAO.saveOfflineRequest(
    offlineInteractionEntity: OfflineInteractionEntity,
    callback: (Exception?, Boolean?) -> Unit
) = CoroutineScope(OneInternalProvider.getCoroutineDispatchers().io).launch {
    when (val either = saveOfflineRequest(offlineInteractionEntity)) {
        is Either.Left -> callback(either.left, null)
        is Either.Right -> callback(null, either.right)
    }
}

/**
 * The predicate is passed to the DAO's forEach unchanged, and on success the Right value reaches
 * the callback converted with toInt().
 */
internal fun OfflineInteractionsDAO.forEach(
    siteKey: SiteKey?,
    thinstance: Thinstance?,
    predicate: (OfflineInteractionEntity) -> Unit,
    callback: (Exception?, Int?) -> Unit
) = CoroutineScope(OneInternalProvider.getCoroutineDispatchers().io).launch {
    when (val either = forEach(siteKey, thinstance, predicate)) {
        is Either.Left -> callback(either.left, null)
        is Either.Right -> callback(null, either.right.toInt())
    }
}
