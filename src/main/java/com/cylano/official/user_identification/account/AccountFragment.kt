/*
 * Builds the account screen, which shows the user's title text and offers edit-profile,
 * change-password and log-out actions. Each action asks the view model about the user, through
 * coroutines tied to the view lifecycle, and either opens a web page or starts an activity.
 * Log-out ends audio playback and hands control to the hosting MenuActivity. The change-password
 * button gets its listener only after the sign-in check finishes.
 */
package com.cylano.official.user_identification.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.analytics.AnalyticsLifecycleHelper
import com.cylano.official.base.DisposingFragment
import com.cylano.official.databinding.FragmentAccountBinding
import com.cylano.official.live_audio.LiveAudioViewModel
import com.cylano.official.menu.MenuActivity
import com.cylano.official.user_identification.edit_profile.EditProfileActivity
import com.cylano.official.user_identification.password.ChangePasswordActivity
import com.cylano.official.util.extensions.debugToast
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.jetbrains.anko.browse
import timber.log.Timber

class AccountFragment : DisposingFragment(R.layout.fragment_account) {
    @Inject
    lateinit var analyticsHelper: AnalyticsLifecycleHelper

    @Inject
    lateinit var liveAudioViewModel: LiveAudioViewModel

    /**
     * Created lazily by viewModels with viewModelFactory, so the factory must be ready before the
     * view model is first used in setupUi.
     */
    private val viewModel by viewModels<AccountViewModel> { viewModelFactory }

    /**
     * The binding is valid only while the view exists, from onViewCreated until the view is
     * destroyed.
     */
    private val binding by viewBinding(FragmentAccountBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()

        // The page view is recorded after setupUi, under two page names and a separate analytics
        // page name.
        analyticsHelper.trackPageView(this, PAGE_TITLE, PAGE_NAME, SWRVE_PAGE_NAME)
    }

    private fun setupUi() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // though the fragment itself may live on.
        viewModel.user.observe(viewLifecycleOwner) {
            binding.textTitle.text = it
        }

        binding.contentLayout.buttonEditProfile.setOnClickListener {
            // The paid-user check runs in a coroutine scoped to the view, so it is cancelled if
            // the view is destroyed before the check finishes.
            viewLifecycleOwner.lifecycleScope.launch {
                // Paid users manage their profile on the ticketing website
                if (viewModel.isPaidUser()) {
                    // When the fragment is detached, context is null and nothing opens.
                    context?.browse(getString(R.string.eticketing_profile_manage_prefs_link))
                } else {
                    val intent = Intent(context, EditProfileActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        binding.logOutButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // logOut yields a Result, and only one of the two handlers below runs.
                val result = viewModel.logOut()

                result.onSuccess {
                    context?.debugToast("Logging out user was successful")

                    // Playback ends before the logout event and the MenuActivity callback, which
                    // is skipped if the host is another activity.
                    liveAudioViewModel.endPlayback(requireContext())

                    analyticsHelper.trackEvent("logout.success")

                    (activity as? MenuActivity)?.onLogOut()
                }

                result.onFailure {
                    Timber.e(it)
                    // A failed logout is logged but leaves the screen unchanged.
                    context?.debugToast("Logged out user failed")
                }
            }
        }

        // SSO users have no password to change here
        viewLifecycleOwner.lifecycleScope.launch {
            // Until this check completes, the change-password button has no click listener.
            if (viewModel.isLoggedInViaSso()) {
                binding.contentLayout.buttonChangePassword.gone()
            } else {
                showButtonChangePassword()
            }
        }
    }

    private fun showButtonChangePassword() {
        // Paid users go to the same web page as edit profile, and everyone else gets
        // ChangePasswordActivity.
        binding.contentLayout.buttonChangePassword.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                if (viewModel.isPaidUser()) {
                    context?.browse(getString(R.string.eticketing_profile_manage_prefs_link))
                } else {
                    val intent = Intent(context, ChangePasswordActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    companion object {
        const val PAGE_TITLE = "Account"
        const val PAGE_NAME = "Account"
        const val SWRVE_PAGE_NAME = "overflow.my_account"
        const val TAG = "AccountFragment"

        fun newInstance() = AccountFragment()
    }
}
