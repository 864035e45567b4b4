/*
 * Base for layout-based fragments that inflates the layout given at construction and reports
 * screen open and close events to ArsenalAnalytics. It also ties RxJava subscriptions registered
 * through add to the started period. When both the tracking name and class are overridden, onStart
 * reports an open and onDestroyView a close, and onStop disposes every held subscription.
 */
package com.cylano.official.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cylano.official.analytics.ArsenalAnalytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
abstract class BaseFragment(
    private val layoutId: Int
) : Hilt_BaseFragment(layoutId) {

    private val compositeDisposable by lazy { CompositeDisposable() }
    @Suppress("ktlint:standard:property-naming")
    open val screenNameForTracking: String? = null
    @Suppress("ktlint:standard:property-naming")
    open val screenClassForTracking: String? = null
    open val swrveScreenName: String? = null

    protected fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun trackOpenScreen(screenName: String, screenClass: String, swrveScreenName: String = "") {
        ArsenalAnalytics.openScreen(screenName, screenClass, swrveScreenName)
    }

    fun trackCloseScreen(screenName: String, screenClass: String, swrveScreenName: String = "") {
        ArsenalAnalytics.closeScreen(screenName, screenClass, swrveScreenName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed only for layout params; with attachToRoot false, the fragment
        // machinery adds the returned view to the container itself.
        return inflater.inflate(layoutId, container, false)
    }

    /**
     * Repeats on each start, while the close below runs only when the view is destroyed.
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
     * Subscriptions added in onViewCreated end here and are not restarted when the fragment starts
     * again.
     */
    override fun onStop() {
        super.onStop()
        compositeDisposable.clear()
    }
}
