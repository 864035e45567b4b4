/*
 * Base for Compose-based fragments that reports screen open and close events to ArsenalAnalytics
 * and disposes RxJava subscriptions registered through add when the fragment stops. Automatic
 * tracking happens only when both screenNameForTracking and screenClassForTracking are overridden:
 * onStart reports an open and onDestroyView a close, with a null swrveScreenName sent as an empty
 * string.
 */
package com.cylano.official.base

import com.cylano.official.analytics.ArsenalAnalytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
abstract class BaseComposeFragment : Hilt_BaseComposeFragment() {

    @Suppress("ktlint:standard:property-naming")
    open val screenNameForTracking: String? = null
    @Suppress("ktlint:standard:property-naming")
    open val screenClassForTracking: String? = null
    open val swrveScreenName: String? = null

    private val compositeDisposable by lazy { CompositeDisposable() }

    protected fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun trackOpenScreen(screenName: String, screenClass: String, swrveScreenName: String) {
        ArsenalAnalytics.openScreen(screenName, screenClass, swrveScreenName)
    }

    fun trackCloseScreen(screenName: String, screenClass: String, swrveScreenName: String) {
        ArsenalAnalytics.closeScreen(screenName, screenClass, swrveScreenName)
    }

    /**
     * Fires on every start, so a stop and restart without the view being destroyed reports a
     * second open before any close.
     */
    override fun onStart() {
        super.onStart()
        screenNameForTracking
            ?.takeIf { screenClassForTracking != null }
            ?.let {
                trackOpenScreen(
                    screenNameForTracking.orEmpty(),
                    screenClassForTracking.orEmpty(),
                    swrveScreenName.orEmpty()
                )
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        screenNameForTracking
            ?.takeIf { screenClassForTracking != null }
            ?.let {
                trackCloseScreen(
                    screenNameForTracking.orEmpty(),
                    screenClassForTracking.orEmpty(),
                    swrveScreenName.orEmpty()
                )
            }
    }

    /**
     * Clearing keeps the container usable; subscriptions meant to run after a restart must be
     * added again.
     */
    override fun onStop() {
        super.onStop()
        compositeDisposable.clear()
    }
}
