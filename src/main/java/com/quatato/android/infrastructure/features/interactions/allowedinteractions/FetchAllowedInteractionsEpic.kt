/*
 * Decides, from the current state, whether to fetch allowed interactions after a load result or a
 * connectivity update, and turns the outcome into actions. The epic reads the state once per
 * incoming action and then calls fetch, emits FetchOffline or emits nothing. fetch emits Fetch,
 * waits for the data source with a timeout and passes any response to processResponse, which maps
 * the eTag and payload to a result action. Every action goes back out through the epic's flow,
 * which runs on the IO dispatcher.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AllowedInteractionsCode
import com.quatato.android.infrastructure.data.DataSource
import com.quatato.android.infrastructure.network.NetworkAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeout
import com.quatato.android.infrastructure.network.selectHasInternet

/**
 * Limits how long fetch waits before emitting FetchTimeout; the request itself keeps running after
 * this point.
 */
private const val SERVER_REQUEST_TIMEOUT_IN_MILLIS: Long = 5000L

internal fun fetchAllowedInteractionsEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<QuatatoState> {
    // Each matching action gets its own inner flow, merged by flatMapMerge, so a slow fetch for
    // one action does not hold back the handling of later actions.
    return Epic { actions, getState ->
        actions
            .filter { action ->
                action is AllowedInteractionsAction.LoadSuccess ||
                        action is AllowedInteractionsAction.LoadFailure ||
                        action is NetworkAction.UpdateConnectivity
            }
            .flatMapMerge { action ->
                flow<Any> {
                    // The state is read once here, so every decision below uses the same snapshot
                    // even if the state changes during the fetch.
                    val state = getState()
                    val hasInternet = selectHasInternet(state)
                    val key = allowedInteractionsKey(state)
                    val canFetch = canFetchAllowedInteractions(state)
                    val hasLoadedOnce = selectHasLoadedOnce(state)

                    // Connectivity changes only trigger a fetch once the cache has been loaded
                    if (action is NetworkAction.UpdateConnectivity && !hasLoadedOnce) {
                        return@flow
                    }

                    // With internet but fetching not allowed, nothing is emitted; offline with
                    // fetching not allowed goes on to FetchOffline.
                    if (!canFetch && hasInternet) {
                        return@flow
                    }

                    // When fetching is allowed it is attempted whatever hasInternet says, and emit
                    // is passed in so fetch's actions join this flow.
                    if (canFetch) {
                        fetch(
                            key,
                            ::emit
                        )
                    } else if (!hasInternet) {
                        emit(AllowedInteractionsAction.FetchOffline)
                    } else {
                        emit(
                            AllowedInteractionsAction.FetchFailure(
                                AllowedInteractionsCode.UNKNOWN_FETCH_ERROR
                            )
                        )
                        OneInternalProvider.getLogger().log(
                            AllowedInteractionsCode.UNKNOWN_FETCH_ERROR
                        )
                    }
                }.catch { exception ->
                    OneInternalProvider.getLogger().error(exception)
                    // Any exception that escapes the inner flow, such as one from getState or the
                    // selectors, is logged and reported as a generic FetchFailure, so the merged
                    // flow does not end.
                    emit(
                        AllowedInteractionsAction.FetchFailure(
                            AllowedInteractionsCode.UNKNOWN_FETCH_ERROR
                        )
                    )
                }
            }.flowOn(
                epicDispatchers.io
            )
    }
}

private suspend fun fetch(
    key: AllowedInteractionsDataSourceKey,
    emit: suspend (Any) -> Unit
) {
    // supervisorScope keeps fetch from returning until the async retrieve has finished, even after
    // a timeout.
    supervisorScope {
        try {
            emit(AllowedInteractionsAction.Fetch)
            val logger = OneInternalProvider.getLogger()
            // The retrieve runs as a separate child, so the timeout below cancels only the waiting
            // and not the request. Inside supervisorScope a failing child does not cancel the
            // scope, and its exception is rethrown at await.
            val deferred = async {
                OneInternalProvider.getAllowedInteractionsReadableDataSource().retrieve(key)
            }

            try {
                // Example: a response that arrives after 3000 ms is processed here. One that
                // arrives after 8000 ms produces FetchTimeout at 5000 ms and is then processed in
                // the catch branch below. A null result emits nothing.
                withTimeout(SERVER_REQUEST_TIMEOUT_IN_MILLIS) {
                    deferred.await()?.let {
                        processResponse(
                            it,
                            emit
                        )
                    }
                }
            } catch (t: TimeoutCancellationException) {
                logger.log(
                    AllowedInteractionsCode.DONE_WAITING_FOR_SERVER
                )
                emit(AllowedInteractionsAction.FetchTimeout)
                // Keep waiting for the slow response so the cache still gets updated
                deferred.await()?.let {
                    processResponse(
                        it,
                        emit
                    )
                    logger.log(
                        AllowedInteractionsCode.LONG_FETCH_FINISHED_UPDATING_CACHE
                    )
                }
            } catch (exception: DataSource.DataSourceException) {
                logger.log(
                    AllowedInteractionsCode.SERVER_FETCH_ERROR,
                    exception,
                    exception.message ?: ""
                )
                emit(AllowedInteractionsAction.FetchFailure(throwable = exception))
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so that cancelling the epic's flow stops the fetch instead
            // of being reported as a failure.
            if (throwable is CancellationException) throw throwable
            OneInternalProvider.getLogger().log(AllowedInteractionsCode.UNKNOWN_FETCH_ERROR)
            emit(
                AllowedInteractionsAction.FetchFailure(
                    AllowedInteractionsCode.UNKNOWN_FETCH_ERROR,
                    throwable
                )
            )
        }
    }
}

private suspend fun processResponse(
    it: AllowedInteractions,
    emit: suspend (Any) -> Unit
) {
    val logger = OneInternalProvider.getLogger()

    // The eTag decides validity: a null payload with an eTag means unchanged, a payload with an
    // eTag means new data, and any response without an eTag is a failure.
    when {
        it.allowedInteractions == null && it.eTag != null -> {
            logger.log(AllowedInteractionsCode.FETCH_NOT_CHANGED)
            emit(AllowedInteractionsAction.FetchNotChanged)
        }
        it.allowedInteractions != null && it.eTag != null -> {
            logger.log(AllowedInteractionsCode.FETCH_CHANGED)
            // An empty but non-null payload still counts as a success and is only logged.
            if (it.allowedInteractions?.isEmpty() == true) {
                logger.log(AllowedInteractionsCode.FETCH_EMPTY)
            }
            emit(AllowedInteractionsAction.FetchSuccess(it))
        }
        else -> {
            logger.log(AllowedInteractionsCode.UNKNOWN_FETCH_ERROR)
            emit(
                AllowedInteractionsAction.FetchFailure(
                    AllowedInteractionsCode.UNKNOWN_FETCH_ERROR
                )
            )
        }
    }
}
