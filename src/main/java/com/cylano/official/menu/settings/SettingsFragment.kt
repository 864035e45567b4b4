/*
 * Builds the settings screen. It wires each content button to an external action: this app's
 * system settings page, web pages, or a feedback email. It can also clear Glide's disk cache, and
 * it fills a footer with version and build numbers. onViewCreated calls setupClickListeners before
 * setupFooter, and both rely on the view binding, so neither can run before the view exists. A tap
 * counter held in showInfo links the footer's click listener to an observer, which opens a
 * build-information dialog once enough taps have accumulated.
 */
package com.cylano.official.menu.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.databinding.FragmentSettingsBinding
import com.cylano.official.global.ArsenalConstants
import com.cylano.official.util.extensions.openWebsite
import com.cylano.official.util.extensions.showPopupDialog
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.viewBinding
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {

    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

    /**
     * Screen identifiers overridden from the superclass for tracking; the class name is read at
     * runtime, so it follows any rename of this class.
     */
    override val screenClassForTracking = this::class.java.simpleName
    override val screenNameForTracking = "Menu - Settings Page"
    override val swrveScreenName = ArsenalConstants.SwrveEventName.overflowSettings.value

    /**
     * Footer tap counter that starts at 0 and never holds null, which the non-null assertion in
     * setupFooter depends on; the dialog's primary button resets it.
     */
    internal val showInfo = MutableLiveData(0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupFooter()
    }

    private fun setupClickListeners() {
        binding.contentLayout.apply {
            buttonAppSettings.setOnClickListener {
                openAppSettings()
            }

            buttonArsenalWeb.setOnClickListener {
                // The safe call skips opening the page if the fragment has no context.
                context?.openWebsite(getString(R.string.arsenal_web_url))
            }

            buttonEgeniqWeb.setOnClickListener {
                context?.openWebsite(getString(R.string.egeniq_web_url))
            }

            buttonPrivacyPolicy.setOnClickListener {
                context?.openWebsite(getString(R.string.arsenal_privacy_policy_web_url))
            }

            buttonClearImageCache.setOnClickListener {
                // The application context is captured up front so the background coroutine does
                // not keep a reference to the fragment's context.
                val appContext = requireContext().applicationContext
                // Clearing the disk cache is blocking file work, so it runs on the IO dispatcher
                // in the activity's scope rather than the fragment's.
                activity?.lifecycleScope?.launch(Dispatchers.IO) {
                    Glide.get(appContext).clearDiskCache()
                }
                // The toast appears at once, without waiting for the launched clear to finish.
                toast(getString(R.string.caching_cleared))
            }

            buttonFeedback.setOnClickListener {
                launchEmailClient()
            }
        }
    }

    private fun openAppSettings() {
        // The package: URI targets this app's own details screen in system settings.
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${requireContext().packageName}")
        ).also(::startActivity)
    }

    private fun launchEmailClient() {
        Intent(Intent.ACTION_SENDTO).apply {
            // Subject and body are URI-encoded so spaces, ampersands or question marks in the
            // strings cannot break the mailto query; the body resource is formatted with the app
            // version and the Android release.
            data = Uri.parse("mailto:${getString(R.string.arsenal_feedback_mail)}" +
                    "?subject=${Uri.encode(getString(R.string.arsenal_feedback_subject))}" +
                    "&body=${Uri.encode(getString(R.string.arsenal_feedback_body, "11.9.0", Build.VERSION.RELEASE))}")
        }.also { startActivity(Intent.createChooser(it, getString(R.string.arsenal_feedback_subject))) }
    }

    private fun setupFooter() = binding.run {
        // Formatted once per call in the device's time zone, using the default locale's short
        // month name, then captured by the observer below.
        val buildDate = ZonedDateTime.ofInstant(Instant.ofEpochSecond(1720534225L), ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm:ss"))
        footer.text = "Version: 11.9.0\nBuild number: 11300359"

        // Each tap posts the previous count plus one, which the observer then receives on the main
        // thread.
        footer.setOnClickListener { showInfo.value = showInfo.value!!.plus(1) }

        // Tapping the footer five times shows the build information dialog
        showInfo.observe(viewLifecycleOwner) {
            // Values start at 0, so the fifth tap gives 5 and opens the dialog; every later tap
            // reopens it until the count is reset.
            if (it > 4) {
                val endpoint = "production".uppercase()
                val info = "Version: 11.9.0\n" +
                        "Build number: 11300359\n" +
                        "API endpoint: $endpoint\n" +
                        "Build date: $buildDate\n\n" +
                        "Last 25 commits:\n\n" +
                        "bump app version\n" +
                        "Merge pull request #618 from example-org/fixSecondaryEmail\n" +
                        "update email for non ticket master\n" +
                        "Merge pull request #617 from example-org/feature/AFCAPP-1576_fixSearchOverlap\n" +
                        "fix search overlap\n" +
                        "Merge pull request #616 from example-org/feature/AFCAPP-1561_fixButtons\n" +
                        "fix cropped logo\n" +
                        "AFCAPP-1561: Fix overlapping button\n" +
                        "Merge pull request #615 from example-org/feature/FixFullScreenPPV\n" +
                        "fix ppv fullscreen\n" +
                        "Merge pull request #614 from example-org/feature/AFCAPP-1553_fonts\n" +
                        "fix matches text\n" +
                        "AFCAPP-1553: fix fonts\n" +
                        "AFCAPP-1553: fix fonts\n" +
                        "Merge pull request #613 from example-org/CodeMergeFixes\n" +
                        "AFCAPP-1553: fix button\n" +
                        "Fix merge code from different bases\n" +
                        "Merge pull request #602 from example-org/feature/AFCAPP-1450_reskinReview\n" +
                        "Merge pull request #612 from example-org/ppv-copy\n" +
                        "AFCAPP-1542: copy change PPV\n" +
                        "fix UI\n" +
                        "design review\n" +
                        "design review\n" +
                        "fixes\n" +
                        "Merge branch 'develop' into feature/AFCAPP-1450_reskinReview"
                // The dialog is not cancelable, so it closes only through a button; the primary
                // action sets the counter back to 0, and five fresh taps are needed to see it
                // again.
                showPopupDialog(
                    requireContext(),
                    R.string.build_info,
                    buttonPrimary = R.string.profile_ok_button,
                    buttonSecondary = R.string.profile_ok_button,
                    primaryButtonAction = {
                        showInfo.value = 0
                    },
                    cancelable = false,
                    message = info
                )
            }
        }
    }

    companion object {
        /**
         * Constant identifier for this fragment, available without an instance.
         */
        const val TAG = "SettingsFragment"
    }
}
