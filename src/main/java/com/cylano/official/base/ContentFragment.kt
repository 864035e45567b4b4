/*
 * Base for content screens: after the subclass's layout is built, four error layouts are inflated
 * into its root, and once the view exists the progress bar is shown and the subclass's loadData is
 * called. Subclasses end a load in one of three ways: onFinishedLoading hides every indicator,
 * onError also shows the network error group, and onFinishedLoadingWithError only hides and logs.
 * The network error's retry button shows the progress bar at once and restarts the load after a
 * 500 ms delay on the view lifecycle owner.
 */
package com.cylano.official.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.cylano.official.databinding.LayoutNetworkErrorBinding
import com.cylano.official.databinding.LayoutNoItemsErrorBinding
import com.cylano.official.databinding.LayoutNoNewsErrorBinding
import com.cylano.official.databinding.LayoutNoVideoErrorBinding
import com.cylano.official.util.extensions.debugToast
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
abstract class ContentFragment(@LayoutRes contentLayoutId: Int) : Hilt_ContentFragment(contentLayoutId) {

    private var bindingNetworkError: LayoutNetworkErrorBinding? = null
    private var bindingNoVideoError: LayoutNoVideoErrorBinding? = null
    private var bindingNoItems: LayoutNoItemsErrorBinding? = null
    private var bindingNoNews: LayoutNoNewsErrorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The four error layouts are inflated into and attached to the view this method returns;
        // the returned view comes from contentLayoutId.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // If the content view is not a ViewGroup, root is null and the error layouts are inflated
        // without being attached, so showing or hiding them has no visible effect.
        val root = view as? ViewGroup
        bindingNetworkError = LayoutNetworkErrorBinding.inflate(layoutInflater, root, root != null)
        bindingNoVideoError = LayoutNoVideoErrorBinding.inflate(layoutInflater, root, root != null)
        bindingNoItems = LayoutNoItemsErrorBinding.inflate(layoutInflater, root, root != null)
        bindingNoNews = LayoutNoNewsErrorBinding.inflate(layoutInflater, root, root != null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindingNetworkError?.networkErrorButton?.setOnClickListener { onRetryButtonPressed() }

        // Runs on every view creation, so a recreated view starts a fresh load.
        startLoadingData()
    }

    private fun startLoadingData() {
        showLoading()

        loadData()
    }

    private fun showLoading() {
        bindingNetworkError?.networkErrorGroup?.gone()
        bindingNetworkError?.fragmentProgressBar?.visible()
    }

    fun onError(throwable: Throwable) {
        // Order matters: onFinishedLoading also hides the error group, so calling it after
        // showConnectionErrorMessaging would clear the message just shown.
        onFinishedLoading()
        showConnectionErrorMessaging()
        Timber.e(throwable)
        activity?.debugToast(throwable.message)
    }

    /**
     * User pressed retry button
     */
    private fun onRetryButtonPressed() {
        showLoading()
        // Delayed call so the retry shows a loading indication.
        viewLifecycleOwner.delayOnMainThread(fakeLoadingDelay) { startLoadingData() }
    }

    private fun showConnectionErrorMessaging() {
        bindingNetworkError?.networkErrorGroup?.visible()
        bindingNetworkError?.fragmentProgressBar?.gone()
    }

    protected abstract fun loadData()

    /**
     * Unlike onError, this leaves the network error group hidden, so no retry button is offered.
     */
    protected fun onFinishedLoadingWithError(throwable: Throwable) {
        onFinishedLoading()

        Timber.e(throwable)
        activity?.debugToast(throwable.message)
    }

    protected fun onFinishedLoading() {
        bindingNetworkError?.networkErrorGroup?.gone()
        bindingNetworkError?.fragmentProgressBar?.gone()
        bindingNetworkError?.networkErrorImageView?.gone()

        bindingNoVideoError?.noVideoErrorLayout?.gone()
        bindingNoItems?.noItemsErrorLayout?.gone()
        bindingNoNews?.noNewsErrorLayout?.gone()
    }

    private val fakeLoadingDelay: Long = 500
}
