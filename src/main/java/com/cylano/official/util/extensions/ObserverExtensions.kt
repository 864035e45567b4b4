package com.cylano.official.util.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.BackpressureStrategy
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import org.reactivestreams.Publisher
import timber.log.Timber

/**
 * Observes this [LiveData] until the first value is received, then removes the observer.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    // This is an object, not a lambda, so that this is the wrapper itself, which is what
    // removeObserver needs.
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removed only after the first value is delivered. If no value arrives, it stays until
            // the owner is destroyed.
            removeObserver(this)
        }
    })
}

/**
 * Converts this to a [LiveData].
 */
fun <T> Publisher<T>.toLiveData(): LiveData<T> = ArsenalLiveDataReactiveStreams.fromPublisher(this)

/**
 * Converts this to a [LiveData].
 */
fun <T> Observable<T>.toLiveData(): LiveData<T> = this.toFlowable(BackpressureStrategy.LATEST).toLiveData()

/**
 * Converts this to a [LiveData].
 */
fun <T> Maybe<T>.toLiveData(): LiveData<T> = this.toFlowable().toLiveData()

/**
 * Converts this to a [LiveData].
 */
fun <T> Single<T>.toLiveData(): LiveData<T> = this.toFlowable().toLiveData()

/**
 * Converts this RxJava2 [io.reactivex.Single] to a [Deferred] in the given scope, yielding null on error.
 */
fun <T> Single<T>.toDeferred(scope: CoroutineScope): Deferred<T?> {
    return scope.async {
        try {
            this@toDeferred.await()
        } catch (e: Exception) {
            Timber.e(e, "Error converting Single to Deferred Coroutine")
            // Errors are logged and turned into null, so callers see a failed Single as a null
            // result.
            null
        }
    }
}
