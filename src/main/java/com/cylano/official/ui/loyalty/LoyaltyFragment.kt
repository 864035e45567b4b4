/*
 * Shows the signed-in user's loyalty card as a dialog fragment. onCreateDialog inflates the layout
 * into dialogView, and onCreateView returns that same view, so the dialog must be built first.
 * onCreateView also asks the activity-scoped LoyaltyViewModel for user info from the network.
 * setupUI observes combinedUsers and rebuilds the whole card on each emission: a spinner until
 * arsenalUser arrives, then paid and expiry checks that choose the sections, tier badge, points
 * and buttons, plus handling of an optional "action" argument. setupClicklisteners wires logout,
 * profile editing (which returns through onActivityResult to refetch), FAQ and rewards.
 */
package com.cylano.official.ui.loyalty

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.cylano.official.R
import com.cylano.official.base.DisposingDialogFragment
import com.cylano.official.live_audio.LiveAudioViewModel
import com.cylano.official.ticketmaster.PresenceSdkHostActivity
import com.cylano.official.user_identification.edit_profile.EditProfileActivity
import com.cylano.official.user_identification.loyalty.LoyaltyViewModel
import com.cylano.official.util.extensions.debugToast
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.visible
import com.cylano.official.webview.WebViewBuilder

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.Month

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * onActivityResult matches this code to recognise the result coming back from EditProfileActivity.
 */
private const val EDIT_PROFILE_REQUEST_CODE = 1

class LoyaltyFragment : DisposingDialogFragment() {

    /**
     * Assigned only in onCreateDialog. onCreateView reads it, so reading it before the dialog
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogView: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        dialogView = inflater.inflate(R.layout.fragment_loyalty_dialog, null)
        val builder = AlertDialog.Builder(requireContext())
        // The same view is set on the dialog and returned from onCreateView, so the findViewById
        // lookups through requireView() reach the dialog's content.
        return builder.setView(dialogView).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The coroutine waits until the view lifecycle is at least CREATED. The fetched data
        // reaches the UI through the combinedUsers observer, not through this call.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            loyaltyViewModel.fetchUserInfoFromNetwork()
        }
        return dialogView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the edit screen refetches user info, so a cancelled edit leaves
        // the card as it was.
        if (requestCode == EDIT_PROFILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewLifecycleOwner.lifecycleScope.launch {
                loyaltyViewModel.fetchUserInfoFromNetwork()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI registers the observer before the listeners are set. The observer's non-member
        // branch sets its own arsenalRewardsButton listener, and that replaces the one from
        // setupClicklisteners whenever the branch runs after it.
        setupUI()
        setupClicklisteners()
    }

    fun setupUI() {
        // Set once per view. Later user emissions do not change the greeting.
        requireView().findViewById<TextView>(R.id.loyaltyModuleGreeting).text = loyaltyViewModel.getGreetingByTime()
        // A null arsenalUser is treated as still loading: the spinner shows, content stays
        // invisible, and the return below skips the rest.
        loyaltyViewModel.combinedUsers.observe(viewLifecycleOwner) { combinedUsers ->
            requireView().findViewById<ProgressBar>(R.id.loyaltyLoading).visibility = if (combinedUsers.arsenalUser == null) View.VISIBLE else View.GONE
            showContent(combinedUsers.arsenalUser != null)
            val user = combinedUsers.arsenalUser ?: return@observe
            val fortressUser = combinedUsers.fortressUser
            Timber.tag("USER INFO").d(combinedUsers.toString())
            requireView().findViewById<TextView>(R.id.loyaltyModuleName).text = user.memberFirstName
            requireView().findViewById<TextView>(R.id.loyaltyModuleName).contentDescription = "user's name ${user.memberFirstName}"

            // The JUNIOR GUNNER tier never counts as paid, even when isPaidMember is true.
            val isPaidMember = user.isPaidMember && user.memberTier != "JUNIOR GUNNER"
            // Exact string match, so any other spelling of the country is treated as non-UK.
            val isUKCustomer = user.country == "United Kingdom"
            val isOver16 = user.age >= 16
            // memberExpiry is read as epoch milliseconds. An empty or missing value becomes 0 (the
            // epoch), so the membership counts as long expired.
            val expiryDate =  if (user.memberExpiry.isNullOrEmpty()) "0" else user.memberExpiry
            // getDaysDiff counts whole days, cut toward zero. An expiry 36 hours ahead gives 1 and
            // one 12 hours ago gives 0, so daysToExpiry > 0 needs at least a full day left.
            val daysToExpiry = getDaysDiff(expiryDate.toLong())
            // 181 days minus one hour after expiry
            val daysToQSTarget = getDaysDiff(expiryDate.toLong()+ 15634800000L)
            // showContent(true) just above made this button visible, so this hides it again on
            // every emission.
            requireView().findViewById<TextView>(R.id.ticketMasterButton).visibility = View.GONE

            // Also gates the "manage_card" action below.
            val shouldShowPingit = isPaidMember && user.memberTier != "CANNON" && daysToQSTarget > 0  && isUKCustomer
            if (shouldShowPingit) {
                requireView().findViewById<TextView>(R.id.pingitButton).visible()
                requireView().findViewById<TextView>(R.id.pingitButton).setOnClickListener {
                    val memberUserName = user.memberNumber.orEmpty()
                    // A blank name from arsenalUser falls back to the fortressUser name, and then
                    // to an empty string.
                    val firstName = user.memberFirstName.takeIf { it.isNotBlank() } ?: fortressUser?.firstName ?: ""
                    val lastName = user.memberLastName.takeIf { it.isNotBlank() } ?: fortressUser?.lastName ?: ""
                    loyaltyViewModel.launchPingitClub(memberUserName, firstName, lastName, requireContext())
                }
            } else {
                requireView().findViewById<TextView>(R.id.pingitButton).gone()
            }

            // The FAQ depends only on paid status, not on expiry.
            if (isPaidMember) requireView().findViewById<TextView>(R.id.FaqButton).visible()
            else  requireView().findViewById<TextView>(R.id.FaqButton).gone()
            // Active membership means paid with at least one full day before memberExpiry. Every
            // other user gets the white non-member styling in the else branch.
            if (isPaidMember && daysToExpiry > 0) {
                requireView().findViewById<LinearLayout>(R.id.loyaltyMembershipSection).visible()
                // Red is the default card background. The four top tiers below replace it with
                // platinum.
                requireView().findViewById<LinearLayoutCompat>(R.id.loyaltyAccountModule).setBackgroundResource(R.color.primaryRed)
                requireView().findViewById<TextView>(R.id.loyaltyModuleMemberNumber).text = user.memberNumber
                requireView().findViewById<TextView>(R.id.loyaltyModuleMemberNumber).contentDescription = "membership number ${user.memberNumber}"
                requireView().findViewById<TextView>(R.id.arsenalRewardsButton).visible()
                requireView().findViewById<TextView>(R.id.arsenalRewardsButton).text = getString(R.string.my_arsenal_rewards_hub)
                // The displayed expiry does not come from memberExpiry. It is R.string.date
                // followed by a year: the current year from January to May, and the next year from
                // June onwards.
                val expiryDate = if (LocalDate.now().month.value < Month.JUNE.value)
                    "${getString(R.string.date)} ${LocalDate.now().year}"
                else
                    "${getString(R.string.date)} ${LocalDate.now().year + 1}"
                requireView().findViewById<TextView>(R.id.loyaltyModuleExpiry).text =  expiryDate
                requireView().findViewById<LinearLayout>(R.id.loyaltyModuleExpiryContainer).contentDescription = "expiry days $expiryDate"
                if (fortressUser != null) {
                    // The balance is looked up by this exact label, and a missing balance shows as
                    // 0. toFloat().toInt() drops the fraction, so "150.75" shows as 150.
                    val loyaltyPoints = fortressUser.balances.find { it.balanceLabel == "Loylaty Points" }?.balanceValue ?: "0"
                    requireView().findViewById<TextView>(R.id.loyaltyModulePoints).text = loyaltyPoints.toFloat().toInt().toString()
                    requireView().findViewById<LinearLayout>(R.id.loyaltyModulePointsContainer).contentDescription = "${loyaltyPoints.toFloat().toInt()} points"
                } else {
                    requireView().findViewById<TextView>(R.id.loyaltyModulePoints).text = "-"
                    requireView().findViewById<LinearLayout>(R.id.loyaltyModulePointsContainer).contentDescription = "points not available"
                }
                // A tier not listed here leaves the tier image and its description unchanged from
                // before.
                when (user.memberTier) {
                    "PURPLE" -> {
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).setImageResource(R.drawable.ic_tier_purple)
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).contentDescription = "membership tier my club rewards purple"
                    }

                    "SILVER" -> {
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).setImageResource(R.drawable.ic_tier_silver)
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).contentDescription = "membership tier my club rewards silver"
                    }

                    "PLATINUM" -> {
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).setImageResource(R.drawable.ic_tier_platinum)
                        requireView().findViewById<LinearLayoutCompat>(R.id.loyaltyAccountModule).setBackgroundResource(R.color.platinum)
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).contentDescription = "membership tier my club rewards platinum"
                    }

                    "DIAMOND CLUB" -> {
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).setImageResource(R.drawable.ic_tier_diamond_club)
                        requireView().findViewById<LinearLayoutCompat>(R.id.loyaltyAccountModule).setBackgroundResource(R.color.platinum)
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).contentDescription = "membership tier my club rewards diamond club"
                    }

                    "EXECUTIVE BOX" -> {
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).setImageResource(R.drawable.ic_tier_executive_box)
                        requireView().findViewById<LinearLayoutCompat>(R.id.loyaltyAccountModule).setBackgroundResource(R.color.platinum)
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).contentDescription = "membership tier my club rewards executive box"
                    }

                    "SILVER SENIOR CITIZEN" -> {
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).setImageResource(R.drawable.ic_tier_silver_senior_citizen)
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).contentDescription = "membership tier my club rewards silver senior citizen"
                    }

                    "RED" -> {
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).setImageResource(R.drawable.ic_tier_red)
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).contentDescription = "membership tier my club rewards red"
                    }

                    "GOLD" -> {
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).setImageResource(R.drawable.ic_tier_gold)
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).contentDescription = "membership tier my club rewards gold"
                    }

                    "THE AVENELL CLUB" -> {
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).setImageResource(R.drawable.ic_tier_avenell_club)
                        requireView().findViewById<LinearLayoutCompat>(R.id.loyaltyAccountModule).setBackgroundResource(R.color.platinum)
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).contentDescription = "membership tier my club rewards avenell club"
                    }

                    "CANNON" -> {
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).setImageResource(R.drawable.ic_tier_cannon)
                        requireView().findViewById<ImageView>(R.id.loyaltyModuleTier).contentDescription = "membership tier my club rewards cannon"
                    }
                }
            } else {
                // Hides the membership details and swaps to a white card with red text, divider
                // and close icon.
                requireView().findViewById<LinearLayout>(R.id.loyaltyMembershipSection).gone()
                requireView().findViewById<TextView>(R.id.loyaltyModuleMemberNumber).gone()
                requireView().findViewById<TextView>(R.id.loyaltyModuleMemberNumberLabel).gone()
                requireView().findViewById<LinearLayoutCompat>(R.id.loyaltyAccountModule).setBackgroundResource(R.color.th_white)
                requireView().findViewById<TextView>(R.id.loyaltyModuleName).setTextColor(resources.getColor(R.color.primaryRed))
                requireView().findViewById<TextView>(R.id.loyaltyModuleGreeting).setTextColor(resources.getColor(R.color.primaryRed))
                requireView().findViewById<View>(R.id.loyaltyModuleDivider).setBackgroundResource(R.color.primaryRed)
                requireView().findViewById<ImageView>(R.id.loyaltyModuleCloseButton).setColorFilter(resources.getColor(R.color.primaryRed))
                // Users 16 or older get a join button that opens the public rewards page. Younger
                // users get no rewards button.
                if (isOver16) {
                    requireView().findViewById<TextView>(R.id.arsenalRewardsButton).visible()
                    requireView().findViewById<TextView>(R.id.arsenalRewardsButton).text = "Join My Club Rewards"
                    requireView().findViewById<TextView>(R.id.arsenalRewardsButton).setOnClickListener {
                        WebViewBuilder.loadWebView("My Club Rewards account", "https://www.club.example/rewards", requireContext())
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.arsenalRewardsButton).gone()
                }
            }

            // With no "action" argument this yields the string "null", which passes the empty
            // check but matches neither branch.
            val action = arguments?.get("action").toString()
            if (action != "") {
                if (action == "rewards") {
                    // Removing the argument means the rewards page opens only once, not on every
                    // later emission.
                    arguments?.remove("action")
                    // Active members get the token-based sign-in page; everyone else gets the
                    // plain rewards page.
                    if (isPaidMember && daysToExpiry > 0) openRewardsWithJWT()
                    else openRewards()
                } else if(action == "manage_card" && shouldShowPingit) {
                    // Unlike the pingit button, this path takes the names only from fortressUser
                    // and falls back to empty strings.
                    var firstName = ""
                    var lastName = ""
                    fortressUser?.let {
                        firstName = it.firstName
                        lastName = it.lastName
                    }

                    loyaltyViewModel.launchPingitClub(user.memberNumber.orEmpty(), firstName, lastName, requireContext())
                }
            }
        }
    }

    private fun setupClicklisteners() {

        // The listener is set, but setupUI hides this button on every user emission.
        requireView().findViewById<TextView>(R.id.ticketMasterButton).setOnClickListener {
            startActivity(Intent(requireContext(), PresenceSdkHostActivity::class.java))
        }

        requireView().findViewById<Button>(R.id.logoutButton).setOnClickListener {
            // Uses the fragment's lifecycleScope, not the view's. On success it ends live audio
            // playback before dismissing; failures are only logged and shown as a debug toast.
            lifecycleScope.launchWhenCreated {
                loyaltyViewModel.logout()
                    .onSuccess {
                        context?.debugToast("Logging out user was successful")
                        liveAudioViewModel.endPlayback(requireContext())
                        dismiss()
                    }
                    .onFailure {
                        Timber.e(it)
                        context?.debugToast("ERROR: could not log out user: $it")
                    }
            }
        }

        requireView().findViewById<TextView>(R.id.editProfileButton).setOnClickListener {
            lifecycleScope.launchWhenCreated {
                // Paid users edit their profile on the web page. Others open EditProfileActivity
                // with the request code, so a successful edit triggers a refetch.
                if (loyaltyViewModel.isPaidUser()) {
                    WebViewBuilder.loadWebView(
                        title = "Edit profile",
                        url = getString(R.string.eticketing_profile_manage_prefs_link),
                        context = requireContext()
                    )
                } else {
                    startActivityForResult(Intent(context, EditProfileActivity::class.java), EDIT_PROFILE_REQUEST_CODE)
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.loyaltyModuleCloseButton).setOnClickListener { dismiss() }

        requireView().findViewById<TextView>(R.id.FaqButton).setOnClickListener {
            WebViewBuilder.loadWebView(
                title = getString(R.string.faq),
                url = getString(R.string.faq_link),
                context = requireContext()
            )
        }

        requireView().findViewById<TextView>(R.id.arsenalRewardsButton).setOnClickListener {
            openRewardsWithJWT()
        }
    }

    /**
     * Shows the spinner while the view model fetches the JWT and hides it on both outcomes. The
     * idToken goes into the URL's token query parameter, or an empty string when the result or its
     * token is null.
     */
    private fun openRewardsWithJWT() {
        viewLifecycleOwner.lifecycleScope.launch {
            requireView().findViewById<ProgressBar>(R.id.loyaltyLoading).visible()
            loyaltyViewModel.getJWT()
                .onSuccess {
                    requireView().findViewById<ProgressBar>(R.id.loyaltyLoading).gone()
                    WebViewBuilder.loadWebView(
                        title = "My Club Rewards account",
                        url = "https://rewards.club.example/PortalProxy/api/sso/thirdparty/1/58/2/https%3A%2F%2Frewards.club.example?token=${it?.idToken.orEmpty()}",
                        context = requireContext()
                    )
                }
                .onFailure {
                    requireView().findViewById<ProgressBar>(R.id.loyaltyLoading).gone()
                    Timber.e(it)
                }
        }
    }

    /**
     * Opens the same page title without any token.
     */
    private fun openRewards() {
        WebViewBuilder.loadWebView(
            title = "My Club Rewards account",
            url = "https://www.club.example/rewards",
            context = requireContext()
        )
    }

    /**
     * INVISIBLE rather than GONE keeps these views' layout space while loading.
     */
    private fun showContent(show: Boolean) {
        listOf(
            requireView().findViewById<TextView>(R.id.pingitButton),
            requireView().findViewById<Button>(R.id.logoutButton),
            requireView().findViewById<TextView>(R.id.FaqButton),
            requireView().findViewById<TextView>(R.id.ticketMasterButton),
            requireView().findViewById<TextView>(R.id.editProfileButton),
            requireView().findViewById<TextView>(R.id.arsenalRewardsButton),
            requireView().findViewById<View>(R.id.loyaltyModule)
        ).forEach { it.visibility = if (!show) View.INVISIBLE else View.VISIBLE }
    }

    /**
     * Subtracts the current time in milliseconds from expirationDate and turns the result into
     * whole days, cut toward zero. The result is negative for dates more than a day past, and any
     * exception gives 0.
     */
    fun getDaysDiff(expirationDate: Long): Long {
        return try {
            val diff = expirationDate-Instant.now().toEpochMilli()
            Duration.ofMillis(diff).toDays()
        } catch (e: Exception) {
            Timber.e(e)
             0
        }
    }

    /**
     * Used here only to end playback after a successful logout.
     */
    @Inject
    lateinit var liveAudioViewModel: LiveAudioViewModel

    /**
     * Scoped to the host activity, so the fetched user data is shared with it and outlives this
     * dialog.
     */
    internal val loyaltyViewModel: LoyaltyViewModel by activityViewModels { viewModelFactory }

    companion object {

        const val  PAGE_NAME = "Loyalty"
        const val PAGE_TITLE = "Loyalty Menu"
        const val TAG = "Loyalty Fragment"

        fun newInstance() = LoyaltyFragment()

    }
}
