package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.Destroyable
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import java.net.InetAddress
import kotlin.time.Duration
import kotlin.time.toJavaDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.time.withTimeout
import okhttp3.Dns

/**
 * Overrides the default [okhttp3.Dns] implementation, resolving host names on a [SupervisorJob] derived from
 * [CoroutineDispatchers.io], bounded by [OkDns.duration].
 *
 * @param duration the maximum [Duration] to wait for any one [OkDns.lookup] call
 * @param dispatchers not used; the scope always runs on [CoroutineDispatchers.io]
 * @param logger the [Logger] instance used to report DNS events
 * @param inetService the [InetAddressService] instance used to perform internet calls
 */
internal class OkDns(
    internal val duration: Duration,
    dispatchers: CoroutineDispatchers,
    private val logger: Logger,
    private val inetService: InetAddressService = InetAddressService()
) : Dns, Destroyable {
    /**
     * A [CoroutineScope] derived from [CoroutineDispatchers.io] used for running async coroutine functions in [OkDns].
     */
    private val scope = CoroutineScope(CoroutineDispatchers.io + SupervisorJob())

    /**
     * Looks up the provided [hostname] and returns the [List] of [InetAddress]es for the [hostname].
     *
     * Returns an empty [List] if the lookup fails or does not complete within [duration].
     *
     * @param hostname the [hostname] of the service to lookup
     * @return the [List] of [InetAddress]es for the [hostname]
     */
    override fun lookup(hostname: String): List<InetAddress> {
        // Dns.lookup is synchronous, so runBlocking holds OkHttp's calling thread until the lookup
        // finishes or the timeout fires.
        return runBlocking {
            try {
                // The timeout only stops the wait. The async lookup belongs to scope, not to this
                // block, so it keeps running until it returns or destroy cancels scope.
                withTimeout(duration.toJavaDuration()) {
                    inetGetAsync(hostname).await()
                }
            } catch (t: Throwable) {
                // Failures and the timeout are not rethrown. The caller always receives an empty
                // list instead.
                logger.error(t)

                emptyList()
            }
        }
    }

    /**
     * Resolves [hostname] on [scope], returning an empty [List] on failure.
     */
    private fun inetGetAsync(hostname: String): Deferred<List<InetAddress>> {
        // Because of the SupervisorJob, a failed lookup does not cancel scope for later lookups.
        return scope.async {
            try {
                inetService.getAllByName(hostname).toList()
            } catch (t: Throwable) {
                logger.error(t)

                emptyList()
            }
        }
    }

    override fun destroy() {
        try {
            // After this call, later lookups start on a cancelled scope. Their await throws and
            // lookup returns an empty list.
            scope.cancel()
        } catch (t: Throwable) {
            logger.error(t)
        }
    }
}
