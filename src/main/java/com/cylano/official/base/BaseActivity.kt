/*
 * Base for the app's activities that reports screen open and close events to ArsenalAnalytics and
 * disposes RxJava subscriptions registered through add when the activity stops. Automatic tracking
 * needs both screenNameForTracking and screenClassForTracking to be overridden: onStart then
 * reports an open, including params once a subclass sets them, and onDestroy reports a close.
 */
package com.cylano.official.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.cylano.official.analytics.ArsenalAnalytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    /**
     * Created on first add; clear disposes every held subscription but keeps the container usable
     * for later adds.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Optional extra values for the automatic open event. onStart checks isInitialized, so leaving
     * this unset is allowed and sends the event without params.
     */
    lateinit var params: Map<String, String>
    @Suppress("ktlint:standard:property-naming")
    open val screenNameForTracking: String? = null
    @Suppress("ktlint:standard:property-naming")
    open val screenClassForTracking: String? = null
    open val swrveScreenName: String? = null

    fun trackOpenScreen(
        screenName: String,
        screenClass: String,
        swrveScreenName: String,
        params: Map<String, String> = emptyMap()
    ) {
        ArsenalAnalytics.openScreen(screenName, screenClass, swrveScreenName, params)
    }

    fun trackClose(screenName: String, screenClass: String, swrveScreenName: String = "") {
        ArsenalAnalytics.closeScreen(screenName, screenClass, swrveScreenName)
    }

    protected fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Subscriptions added before this point end here and are not restarted. Work that must resume
     * after the activity returns has to be added again.
     */
    override fun onStop() {
        super.onStop()
        compositeDisposable.clear()
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Runs on every start, so coming back from the background reports another open, while
     * onDestroy reports only one close.
     */
    override fun onStart() {
        super.onStart()
        screenNameForTracking
            ?.takeIf { screenClassForTracking != null }
            ?.let {
                if (::params.isInitialized) {
                    ArsenalAnalytics.openScreen(
                        screenNameForTracking.orEmpty(),
                        screenClassForTracking.orEmpty(),
                        swrveScreenName.orEmpty(),
                        params
                    )
                } else {
                    ArsenalAnalytics.openScreen(
                        screenNameForTracking.orEmpty(),
                        screenClassForTracking.orEmpty(),
                        swrveScreenName.orEmpty()
                    )
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        screenNameForTracking
            ?.takeIf { screenClassForTracking != null }
            ?.let {
                ArsenalAnalytics.closeScreen(
                    screenNameForTracking.orEmpty(),
                    screenClassForTracking.orEmpty(),
                    swrveScreenName.orEmpty()
                )
            }
    }
}
