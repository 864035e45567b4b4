/*
 * Shows and edits a user's profile: option and edit lists are filled from UserProfileViewModel
 * flows, and a loading triple switches between spinner, network-error layout and content. Edit
 * mode lives in the view model; small listener objects such as ProfileOptionClickListener,
 * DropDownMenuSelection and BirthDatePickHandler receive this activity and call back into its
 * public methods like saveProfile, showSnack and showDropDownMenu. Opened from a deep link whose
 * host is "passport" while no user is logged in, the screen finishes at once and starts a login
 * that relaunches it on success. Most coroutine work runs in lifecycleScope, so it is cancelled
 * when the activity is destroyed.
 */
package com.cylano.official.user_profile

import android.content.Intent
import android.graphics.Typeface
import android.nfc.NfcAdapter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.audio.setupMiniPlayer
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.EditProfileOption
import com.cylano.official.databinding.ActivityUserProfileBinding
import com.cylano.official.databinding.ViewDefaultButtonRoundBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.global.playVideo
import com.cylano.official.main.MainActivity
import com.cylano.official.user_profile.adapters.EditProfileAdapter
import com.cylano.official.user_profile.adapters.UserProfileOptionsAdapter
import com.cylano.official.util.extensions.capitalizeFirstLetter
import com.cylano.official.util.extensions.collectFlow
import com.cylano.official.util.extensions.getFlow
import com.cylano.official.util.extensions.showPopupDialog
import com.cylano.official.util.extensions.showSnackbar
import com.cylano.official.util.ui.showFilterMenu
import com.cylano.official.video.VideoViewModel
import com.solraren.android.Solraren
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class UserProfileActivity : Hilt_UserProfileActivity() {

    /**
     * Injected by Hilt during super.onCreate, so it must not be read before that call; here it is
     * only used for the deep-link login.
     */
    @Inject
    lateinit var gigyaHelper: GigyaHelper
    /**
     * Assigned at the end of onCreate; getDefaultAdapter returns null on devices without NFC, so
     * readers must handle null.
     */
    private var mNfcAdapter: NfcAdapter? = null

    /**
     * Lazy so the first access inflates the layout; setContentView uses this same instance, so
     * every later binding reference points at the views on screen.
     */
    internal val binding: ActivityUserProfileBinding by lazy {
        ActivityUserProfileBinding.inflate(
            layoutInflater
        )
    }

    internal val viewModel: UserProfileViewModel by viewModels()

    override val screenNameForTracking = "User Profile"
    override val screenClassForTracking = this::class.java.simpleName


    /**
     * Created on first use in setupUi; clicks go through ProfileOptionClickListener, which holds
     * this activity.
     */
    private val userProfileAdapter by lazy {
        UserProfileOptionsAdapter(ProfileOptionClickListener(this))
    }
    /**
     * Internal and built with both the view model and this activity, so the edit rows can read
     * state and call back into the screen.
     */
    internal val editProfileAdapter by lazy {
        EditProfileAdapter(viewModel, this, EditProfileOptionClickListener(this))
    }
    private val videoViewModel: VideoViewModel by viewModels()
    /**
     * Prefix whose query ends in an empty token parameter, so a token value must be appended
     * before it can be opened.
     */
    val myRewards =
        "https://rewards.example/PortalProxy/api/sso/thirdparty/1/58/2/https%3A%2F%2Frewards.example?token="

    /**
     * checkIfLaunchedByOnboarding may call finish(), but finish() does not return early, so the
     * rest of onCreate still runs and builds the UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkIfLaunchedByOnboarding()
        setContentView(binding.root)
        setupUi(binding)
        setupEditMode(binding)
        setupClickListeners(binding)
        setupMiniPlayer(binding.miniPlayer)
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this)
    }

    private fun checkIfLaunchedByOnboarding() {
        intent.data?.let { deepLink ->
            if (deepLink.host == "passport" && !GlobalState.isUserLoggedIn) {
                GlobalScope.launch {
                    if (gigyaHelper.login().isSuccess) {
                        startActivity(Intent(this@UserProfileActivity, UserProfileActivity::class.java))
                    }
                }
                finish()
            }
        }
    }


    /**
     * isUserRetry is true only from the network-error retry button; the adapter receives whatever
     * list the suspending call returns.
     */
    private fun getOptions(isUserRetry: Boolean) {
        lifecycleScope.launch {
            userProfileAdapter.submitList(viewModel.getUserOptions(isUserRetry))
        }
    }

    private fun setupUi(binding: ActivityUserProfileBinding) {
        binding.optionList.adapter = userProfileAdapter
        binding.editProfileList.adapter = editProfileAdapter
        getOptions(isUserRetry = false)
        // first or third set means loading, second means error; the error layout hides the content
        // even when nothing is loading. Example: (false, true, false) shows the error layout,
        // hides content and hides the spinner.
        collectFlow(viewModel.loadingState) {
            val isLoading = it.first || it.third
            val isErrorVisible = it.second
            this.binding.networkErrorLayout.root.isVisible = isErrorVisible
            binding.content.isGone = isLoading || isErrorVisible
            binding.loadingSpinner.isVisible = isLoading
        }
        // The close button is made visible so the user can leave the screen from the error state
        // instead of only retrying.
        binding.networkErrorLayout.closeButton.visibility = View.VISIBLE
        binding.networkErrorLayout.closeButton.setOnClickListener { finish() }
        binding.networkErrorLayout.networkErrorButton.setOnClickListener {
            getOptions(isUserRetry = true)
        }
        // Rendering of user details is delegated to SetupUiInfoListener, which gets both the
        // binding and this activity.
        collectFlow(viewModel.userInfo, SetupUiInfoListener(binding, this))
    }

    private fun setupClickListeners(binding: ActivityUserProfileBinding) {
        // Edit mode is switched off first, then pending edits are discarded in the view model.
        binding.cancelButton.root.setOnClickListener {
            viewModel.setEditMode(false)
            viewModel.cancelEditing()
        }
        // These buttons reuse a shared round-button layout, so each label is set here and its icon
        // hidden.
        binding.cancelButton.label.text = resources.getString(R.string.logout_cancel)
        binding.cancelButton.icon.isGone = true
        binding.closeButton.setOnClickListener { finish() }
        binding.deleteAccountButton.root.setOnClickListener {
            showConfirmDeleteAccountDialog()
        }
        binding.deleteAccountButton.label.text = resources.getString(R.string.delete_account_button)
        binding.deleteAccountButton.icon.isGone = true
        binding.logoutButton.label.text = resources.getString(R.string.logout_ok)
        binding.logoutButton.icon.isGone = true
        // Logging out happens only through the confirmation dialog's positive action,
        // LogOutClickAction.
        binding.logoutButton.root.setOnClickListener {
            showPopupDialog(
                context = this,
                title = R.string.logout_title,
                msg = R.string.logout_message,
                positiveButtonText = R.string.logout_ok,
                positiveButtonAction = LogOutClickAction(this),
                negativeButtonText = R.string.logout_cancel,
            )
        }
    }

    /**
     * A non-blank URL is loaded into the in-page webview with JavaScript enabled; a null or blank
     * one shows an error dialog whose extra text comes from the "KEY_ERROR_MSG" intent extra, or
     * is empty when that extra is absent. "Show more" runs MoreWebviewAction.
     */
    fun getUserTicketsAndQRCodes() {
        lifecycleScope.launch {
            val ticketsUrlForClicastTicketsTab = viewModel.getFortressDigitalTicketUrl()
            if (!ticketsUrlForClicastTicketsTab.isNullOrBlank()) {
                with(binding.webview) {
                    isVisible = true
                    settings.javaScriptEnabled = true
                    loadUrl(ticketsUrlForClicastTicketsTab)
                }
            } else {
                val errorMessage = intent.getStringExtra("KEY_ERROR_MSG") ?: ""
                showPopupDialog(
                    context = this@UserProfileActivity,
                    title = R.string.eticket_error,
                    msg = R.string.digital_pass_error,
                    optionalMsgParam = errorMessage,
                    positiveButtonText = R.string.show_more,
                    negativeButtonText = R.string.button_ok,
                    positiveButtonAction = MoreWebviewAction(this@UserProfileActivity),
                )
            }
        }
    }

    /**
     * Reveals the webview and loads a fixed support page in it.
     */
    fun showMoreWebview() {
        binding.webview.isVisible = true
        binding.webview.loadUrl("https://helpdesk.example/support/tickets/new")
    }

    fun openFavoritePlayerDialog() {
        FavoritePlayerFragment().show(supportFragmentManager, "FavoritePlayerFragment")
    }

    /**
     * isActive skips the UI step if the coroutine was cancelled while the playlist was being
     * fetched; a null last item shows the empty-playlist dialog instead of playing.
     */
    fun openVideoDetailPage() {
        lifecycleScope.launch {
            val (lastItem, playlist) = videoViewModel.getVideoAndPlaylistForMyPlaylist()
            if (isActive) {
                lastItem?.let {
                    playVideo(video = it, playlist = playlist)
                } ?: showNoVideosInMyPlayListInfoDialog()
            }
        }
    }

    /**
     * The positive action opens MainActivity with its first navigation destination set to the
     * video fragment and closes this screen.
     */
    private fun showNoVideosInMyPlayListInfoDialog() {
        showPopupDialog(
            context = this,
            title = R.string.profile_my_playlist_empty_title,
            msg = R.string.profile_my_playlist_empty_subtitle,
            positiveButtonText = R.string.profile_open_video,
            positiveButtonAction = {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(
                    "INTENT_KEY_NAV_GRAPH_FIRST_DESTINATION",
                    R.id.video_fragment
                )
                startActivity(intent)
                finish()
            },
            negativeButtonText = R.string.profile_close_button,
        )
    }

    /**
     * Passes this activity as lifecycle owner so the snackbar is tied to the screen's lifecycle.
     */
    fun showSnack(msg: Int, icon: Int, iconTint: Int, anchor: View) {
        showSnackbar(
            anchorView = anchor,
            stringRes = msg,
            iconRes = icon,
            iconTint = iconTint,
            lifecycleOwner = this
        )
    }

    private fun setupEditMode(binding: ActivityUserProfileBinding) {
        // Edit state and edit-mode visibility are handled by separate observers, both holding this
        // activity.
        getFlow(viewModel.editProfileState, EditStateObserver(binding, this))
        collectFlow(viewModel.isInEditMode, EditModeVisibilityObserver(binding, this))
    }

    /**
     * Both outcomes anchor their snackbar to the edit button that was pressed; analytics tracking
     * runs only on success.
     */
    fun saveProfile(editButton: ViewDefaultButtonRoundBinding) {
        lifecycleScope.launch {
            Solraren.send("Save Profile")
            viewModel.saveNewUserProfile().onSuccess {
                ArsenalAnalytics.trackProfile("Save")
                showSnack(
                    R.string.edit_profile_success_message,
                    R.drawable.ic_checkmark_round,
                    R.color.green,
                    editButton.root,
                )
            }.onFailure {
                showSnack(
                    R.string.edit_profile_failed_message,
                    R.drawable.ic_network_error,
                    R.color.primaryRed,
                    editButton.root,
                )
            }
        }
    }

    fun showDropDownMenu(anchor: View, currentValue: String, type: EditProfileOption.Type) {
        // Raw labels per type: team preferences are enum names with a capital first letter,
        // genders are enum names with Unknown replaced by a localized string, and any other type
        // gets the country list with the current value first. Example: current "France" with
        // [Austria, France, Germany] gives [France, Austria, Germany]; a current value not in the
        // array is still put on top.
        val favouritePlayersList: List<String> = when (type) {
            EditProfileOption.Type.TEAM_PREFERENCE -> {
                Solraren.send("Profile Edit Favorite Team")
                ArsenalUser.TeamPreference.values().toList().map { it.name.capitalizeFirstLetter() }
            }
            EditProfileOption.Type.GENDER -> ArsenalUser.Gender.values().toList().map { gender ->
                if (gender == ArsenalUser.Gender.Unknown) getString(R.string.profile_gender_unknown) else gender.name
            }
            else -> {
                val countries = resources.getStringArray(R.array.registration_countries).toList()
                listOf(currentValue) + countries.filterNot { it == currentValue }
            }
        }

        // Labels are only uppercased for display; DropDownMenuSelection gets the list as built
        // above.
        showFilterMenu(
            context = this,
            lifecycleOwner = this,
            labels = favouritePlayersList.map { it.uppercase() },
            anchorView = anchor,
            typeFace = resources.getFont(R.font.chapman_text_bold),
            onClickListener = DropDownMenuSelection(favouritePlayersList, this, type)
        )
    }

    /**
     * The positive action launches confirmDeleteAccount in lifecycleScope, so it is cancelled if
     * the screen is destroyed.
     */
    private fun showConfirmDeleteAccountDialog() {
        showPopupDialog(
            context = this,
            title = R.string.profile_delete_account_title,
            msg = R.string.profile_delete_account_text,
            positiveButtonText = R.string.profile_delete_account_button,
            negativeButtonText = R.string.logout_cancel,
            positiveButtonAction = { lifecycleScope.launch { confirmDeleteAccount() } },
        )
    }


    fun showBirthDatePicker() {
        lifecycleScope.launch {
            // Nothing happens if the editable user flow completes without a value.
            val user: ArsenalUser = viewModel.editableUser.firstOrNull() ?: return@launch
            val (year, month, day) = user.run { Triple(birthYear, birthMonth, birthDay) }
            // Any missing part of the birth date falls back to 1 January 1900; month is passed to
            // LocalDate.of as 1 to 12.
            val initial = if (year == null || month == null || day == null) {
                LocalDate.of(1900, 1, 1)
            } else {
                LocalDate.of(year, month, day)
            }
            // The end is the current instant thirteen years back, converted from epoch seconds to
            // milliseconds.
            val constraints = CalendarConstraints.Builder()
                .setEnd(ZonedDateTime.now().minusYears(13).toEpochSecond() * 1000) // 13 years ago
                .build()
            // The selection is the start of the initial day in UTC in milliseconds; for 2000-05-20
            // that is 958780800000.
            MaterialDatePicker.Builder
                .datePicker()
                .setTitleText(getString(R.string.profile_select_birth_date))
                .setSelection(initial.atStartOfDay(ZoneId.of(ZoneOffset.UTC.id)).toEpochSecond() * 1000)
                .setCalendarConstraints(constraints)
                .build()
                .apply {
                    // The selected value is handed to a new BirthDatePickHandler, which is invoked
                    // like a function.
                    addOnPositiveButtonClickListener { BirthDatePickHandler(this@UserProfileActivity)(it) }
                }.show(supportFragmentManager, "birthday date picker")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is handled; success and cancel do nothing, result 2 logs the message
        // extra when data is present, and any other result is logged with its data.
        when (requestCode) {
            1 ->
                when (resultCode) {
                    RESULT_OK -> {}
                    RESULT_CANCELED -> {}
                    // API error, the message comes with the result data
                    2 -> {
                        if (data != null) {
                            val message = data.getStringExtra("extra_api_error_message")
                            Timber.e("got error $message")
                        }
                    }
                    else -> Timber.e("got non api error $data")
                }
        }
    }

    /**
     * Bolds from startIndex to the end of the string; if setSpan throws for an index outside the
     * string, the plain string is shown and the error logged. Example: "Hi Anna" with startIndex 3
     * bolds "Anna". Being a member extension, it can only be called inside this activity.
     */
    fun TextView.setTextPartiallyBold(startIndex: Int, string: String) {
        runCatching {
            val spanString = SpannableString(string)
            val boldSpan = StyleSpan(Typeface.BOLD)
            spanString.setSpan(boldSpan, startIndex, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = spanString
        }.onFailure {
            text = string
            Timber.e(it, "for string: $string")
        }
    }
}
