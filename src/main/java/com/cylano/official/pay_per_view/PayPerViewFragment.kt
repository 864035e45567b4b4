/*
 * Hosts a two-tab pay-per-view pager (live game and upcoming games) and an overlay WebView used
 * for a payment flow. When the view is created, it builds the tabs, configures the WebView, asks
 * the view model for live and upcoming game data, and binds a loading spinner to the view model's
 * payment-loading flag. The first successful live-match result picks the starting tab once,
 * guarded by a flag kept on the view model. showOrHideWebView switches the overlay, tabs, swiping,
 * the activity's top navigation and a back-press callback together. The WebView's page-finished
 * callback clears the loading flag that showing the overlay sets.
 */
package com.cylano.official.pay_per_view

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.data.model.LoadingState
import com.cylano.official.databinding.FragmentPayPerViewPagerBinding
import com.cylano.official.main.MainActivity
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PayPerViewFragment : Hilt_PayPerViewFragment(R.layout.fragment_pay_per_view_pager) {

    companion object {
        fun newInstance() = PayPerViewFragment()
    }

    private val viewModel: PayPerViewViewModel by viewModels()

    private val binding:
        FragmentPayPerViewPagerBinding by viewBinding(
        FragmentPayPerViewPagerBinding::bind
    )

    /**
     * Enabled from construction but registered with the dispatcher only while the WebView is
     * shown; it is removed after the hide animation, so later back presses reach normal navigation
     * again.
     */
    private val callbackToCloseWebView = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showOrHideWebView(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabLayout()
        setupWebView()
        binding.closeButtonWebview.setOnClickListener { showOrHideWebView(false) }
        viewModel.run {
            // Both requests receive the view lifecycle scope rather than the fragment's own scope.
            getLiveGameData(viewScope = viewLifecycleOwner.lifecycleScope)
            getUpcomingGameData(viewScope = viewLifecycleOwner.lifecycleScope)

            // when a payment flow is in progress show the loading spinner
            // this also stays visible until the webview has finished loading
            webViewPaymentFlowIsLoading.observe(viewLifecycleOwner) {
                binding.loadingSpinner.isVisible = it
            }
        }
    }

    private fun setupTabLayout() {

        binding.fragmentPpvViewPager.adapter = PayPerViewFragmentAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle
        )
        // Only two labels exist: position 0 is the live game tab and any other position gets the
        // upcoming games label.
        TabLayoutMediator(binding.tabs, binding.fragmentPpvViewPager) { tab, position ->

            Timber.tag("&&&7").d("tab pos: $position")
            tab.text = getString(
                if (position == 0) R.string.ppv_tab_live_game else R.string.ppv_tab_upcoming_games
            )

        }.attach()

        // On a tab change the old tab is reported as closed and the new one as opened, and
        // reselecting reports an open again; names are built from the tab text, for example "PPV -
        // " followed by the live tab's title.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                trackOpenScreen(
                    screenName = "PPV - ${tab?.text}",
                    screenClass = "PayPerViewChildFragment-${tab?.text}"
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                trackCloseScreen(
                    screenName = "PPV - ${tab?.text}",
                    screenClass = "PayPerViewChildFragment-${tab?.text}"
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                trackOpenScreen(
                    screenName = "PPV - ${tab?.text}",
                    screenClass = "PayPerViewChildFragment-${tab?.text}"
                )
            }
        })

        viewModel.liveMatchData.observe(viewLifecycleOwner) {
            if (it.loadingState == LoadingState.SUCCESS) {
                // The start tab is chosen only on the first SUCCESS, so later updates never
                // override the user's choice. Example: showVideo 1 with a fixture gives tab 0;
                // showVideo 0, a null response or a null fixture gives tab 1.
                if (!viewModel.startTabPositionIsSet) {
                    val targetPosition = if (it.response?.showVideo == 1 && it.fixture != null) {
                        /** if available select LiveGameTab */
                        0
                    } else {
                        /** otherwise show UpcomingGamesTab */
                        1
                    }
                    switchTab(targetPosition)
                    viewModel.startTabPositionIsSet = true
                }
            }
        }
    }

    // a delay is needed here, otherwise switchTab() will run before the viewPager and TabLayout
    // have both finished initializing
    fun switchTab(newPosition: Int) {
        // Waits 100 ms on the main thread, then moves the pager with a smooth scroll animation.
        viewLifecycleOwner.delayOnMainThread(100) {
            binding.fragmentPpvViewPager.setCurrentItem(newPosition, true)
        }
    }

    // This fragment is the webView host, so we only setup a webViewClient here, but we do not load
    // any url. JavaScript and DOM Storage are enabled for the payment flow.
    // Once a page has finished loading, the payment flow is no longer marked as loading.
    private fun setupWebView() {
        binding.webview.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    viewModel.setLoadingwebViewPaymentFlow(false)
                }
            }
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Cache and history are wiped each time the view is set up, so the payment page starts
            // without earlier pages.
            clearCache(true)
            clearHistory()
        }
    }

    /**
     * Restores the activity's top navigation in case the view is destroyed while the overlay had
     * hidden it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as? MainActivity)?.toggleVisibilityTopNavigation(true)
    }

    fun showOrHideWebView(show: Boolean, url: String? = null) {

        if (show) {
            // Registered with the view lifecycle owner, so the callback is also dropped when the
            // view is destroyed.
            requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, callbackToCloseWebView)
        } else {
            binding.webview.clearView()
        }

        (requireActivity() as? MainActivity)?.toggleVisibilityTopNavigation(!show)
        // when the webview is visible a backPressedCallback is active which closes the webview
        // instead of calling onBackPressed
        viewModel.setLoadingwebViewPaymentFlow(show)

        // Swiping between tabs is disabled while the overlay is showing.
        binding.fragmentPpvViewPager.isUserInputEnabled = !show

        binding.tabs.isGone = show
        val viewsToShowAndHide = listOf(
            binding.webview,
            binding.closeButtonWebview,
            binding.toolbarBackground,
            binding.toolbarText,
        )
        // Showing fades each view from alpha 0 to 1 over 400 ms. Hiding fades to 0, then 410 ms
        // later, just after the animation ends, marks the view gone and removes the back callback
        // inside each view's delayed block.
        viewsToShowAndHide.forEach { view ->
            if (show) {
                view.isVisible = true
                view.alpha = 0F
                view.animate().alpha(1F).setDuration(400)
            } else {
                view.alpha = 1F
                view.animate().alpha(0F).setDuration(400)
                viewLifecycleOwner.delayOnMainThread(410) {
                    view.isGone = true
                    callbackToCloseWebView.remove()
                }
            }
        }

        // The URL is loaded after the loading flag is set to true, so onPageFinished clears the
        // flag once the page is ready; with a null URL nothing is loaded.
        url?.let { binding.webview.loadUrl(it) }
    }
}
