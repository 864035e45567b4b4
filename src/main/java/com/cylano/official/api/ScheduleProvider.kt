/*
 * Supplies one reusable function per RxJava type (Observable, Single, Flowable and Completable)
 * that subscribes on ioThread and delivers results on mainThread. The scheduler pair comes from
 * the constructor, so any Schedulers can be supplied.
 */
package com.cylano.official.api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class ScheduleProvider(private val ioThread: Scheduler, private val mainThread: Scheduler) {

    /**
     * subscribeOn moves the upstream subscription work onto ioThread regardless of its position in
     * the chain. observeOn affects only what follows, so operators chained after this also run on
     * mainThread.
     */
    fun <T> getSchedulersForObservable(): (Observable<T>) -> Observable<T> {
        return { sourceObservable ->
            sourceObservable.subscribeOn(ioThread).observeOn(mainThread)
        }
    }

    fun <T> getSchedulersForSingle(): (Single<T>) -> Single<T> {
        return { sourceSingle ->
            sourceSingle.subscribeOn(ioThread).observeOn(mainThread)
        }
    }

    fun <T> getSchedulersForFlowable(): (Flowable<T>) -> Flowable<T> {
        return { sourceFlowable ->
            sourceFlowable.subscribeOn(ioThread).observeOn(mainThread)
        }
    }

    /**
     * A Completable emits no items, so only its completion or error signal is switched to
     * mainThread.
     */
    fun getSchedulersForCompletable(): (Completable) -> Completable {
        return { sourceCompletable ->
            sourceCompletable.subscribeOn(ioThread).observeOn(mainThread)
        }
    }
}
