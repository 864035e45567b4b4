package com.quatato.android.domain.monads

import kotlin.coroutines.cancellation.CancellationException

/**
 * A result that is either a failure (Left) or a value (Right).
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val left: L) : Either<L, Nothing>()
    data class Right<out R>(val right: R) : Either<Nothing, R>()
}

/** Runs block and gives its value as Right, or the exception it threw as Left. */
inline fun <T> tryCatch(block: () -> T): Either<Exception, T> =
    try {
        Either.Right(block())
    } catch (e: Exception) {
        Either.Left(e)
    }

/** The suspending form of tryCatch, for blocks that wait on the network. */
suspend fun <T> nonBlockingTryCatch(block: suspend () -> T): Either<Exception, T> =
    try {
        Either.Right(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Either.Left(e)
    }
