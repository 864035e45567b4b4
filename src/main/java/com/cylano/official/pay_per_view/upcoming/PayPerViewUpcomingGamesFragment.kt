/*
 * Lists upcoming pay-per-view packages and shows each loading state. It shares PayPerViewViewModel
 * with its parent fragment and sets the spinner, title, list, error and empty views from every
 * upcomingGamesData value. Tapping a package goes through checkIfLoggedIn, then uses the games
 * data token to open the package's info page in the parent's web view.
 */
package com.cylano.official.pay_per_view.upcoming

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.data.model.LoadingState
import com.cylano.official.databinding.FragmentPayPerViewUpcomingGamesBinding
import com.cylano.official.pay_per_view.PayPerViewFragment
import com.cylano.official.pay_per_view.PayPerViewViewModel
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.extensions.checkIfLoggedIn
import com.cylano.official.util.extensions.observeOnce
import com.cylano.official.util.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PayPerViewUpcomingGamesFragment : Hilt_PayPerViewUpcomingGamesFragment(R.layout.fragment_pay_per_view_upcoming_games) {

    @Inject
    lateinit var gigyaHelper: GigyaHelper

    private val binding by viewBinding(FragmentPayPerViewUpcomingGamesBinding::bind)

    /**
     * Scoped to the parent fragment, so this fragment and its parent use the same view model
     * instance and data.
     */
    internal val viewModel: PayPerViewViewModel by viewModels(::requireParentFragment)
    /**
     * Lazy, so the cast runs only on first use; it throws if the parent is not a
     * PayPerViewFragment.
     */
    internal val payPerViewFragment by lazy { requireParentFragment() as PayPerViewFragment }
    private val adapter by lazy {
        PayPerViewPackageAdapter { item ->
            checkIfLoggedIn(viewLifecycleOwner, gigyaHelper, requireContext()) {
                viewModel.upcomingGamesData.observeOnce(viewLifecycleOwner) { games ->
                    // Package info page, resuming the login with the user's token
                    item.ppvPackage.info_link?.link?.let { link ->
                        val url = link + "?resume-login=" + games.jwtToken +
                            "&utm_source=arsenalapp&utm_medium=package_page&utm_campaign=ppv"
                        payPerViewFragment.showOrHideWebView(true, url)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setupPackages()
        binding.networkLoadingError.networkErrorButton.setOnClickListener {
            viewModel.getUpcomingGameData(viewLifecycleOwner.lifecycleScope, true)
        }
    }

    private fun setupPackages() {
        binding.ppvPackages.adapter = adapter
        viewModel.upcomingGamesData.observe(viewLifecycleOwner) {
            // A successful load with no packages does not count as success: the title and list
            // hide and the no-games view shows instead.
            val success = it.loadingState == LoadingState.SUCCESS && !it.packages.isNullOrEmpty()
            binding.loadingSpinner.visibility = if (it.loadingState == LoadingState.LOADING) View.VISIBLE else View.GONE
            binding.title.visibility = if (success) View.VISIBLE else View.GONE
            binding.ppvPackages.visibility = if (success) View.VISIBLE else View.GONE
            binding.networkLoadingError.root.visibility =
                if (it.loadingState == LoadingState.ERROR) View.VISIBLE else View.GONE
            binding.noGamesAvailble.root.visibility = if (it.loadingState == LoadingState.SUCCESS && it.packages.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Null packages are submitted as an empty list, which clears any old rows.
            adapter.submitList(it.packages.orEmpty())
        }
    }
}
