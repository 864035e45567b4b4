/*
 * Shows a player's biography tab. newInstance stores the Player in the fragment arguments under
 * PLAYER_KEY, and onCreateView reads it back, falling back to an empty Player. onCreateView then
 * inflates the data-binding layout and hands the player to it. onViewCreated fetches that same
 * binding through the viewBinding delegate and calls setData. setData fills the flag and HTML
 * profile and shows or hides each optional row. A date equal to Date(0), or one that isEpoch
 * reports as the epoch, counts as missing, so its row is hidden instead of showing a placeholder
 * date.
 */
package com.cylano.official.player_profile

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cylano.official.R
import com.cylano.official.data.model.Player
import com.cylano.official.databinding.FragmentPlayerProfileBinding
import com.cylano.official.util.extensions.formatToString
import com.cylano.official.util.extensions.inflateBinding
import com.cylano.official.util.extensions.isEpoch
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.setHtml
import com.cylano.official.util.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class PlayerProfileFragment :
    Hilt_PlayerProfileFragment(R.layout.fragment_player_profile) {

    override val screenClassForTracking: String = javaClass.simpleName
    override val screenNameForTracking: String = "Player profile"

    companion object {
        const val TAG = "Player Profile Fragment"

        @Suppress("KDocMissingDocumentation")
        fun newInstance(player: Player): PlayerProfileFragment {
            return PlayerProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PLAYER_KEY, player)
                }
            }
        }
    }

    /**
     * This looks up the binding already attached to the view by DataBindingUtil. It relies on
     * onCreateView having inflated the layout through data binding, since otherwise the !! throws.
     */
    private val binding by viewBinding { DataBindingUtil.getBinding<FragmentPlayerProfileBinding>(it)!! }

    private var arsenalPlayer = Player()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local binding shadows the delegate property and is the instance that owns the new
        // view.
        val binding = inflateBinding<FragmentPlayerProfileBinding>(
            layoutResourceId = R.layout.fragment_player_profile,
            container = container
        )
        // arsenalPlayer must be assigned here, because setData reads it later in onViewCreated.
        arsenalPlayer = arguments?.getParcelable(PLAYER_KEY) ?: Player()
        binding.player = arsenalPlayer
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setData(this)
        }
    }

    private fun setData(binding: FragmentPlayerProfileBinding) {
        with(binding) {
            imageViewFlag.loadImage(arsenalPlayer.flagUrl)
            playerProfileTextProfile.setHtml(arsenalPlayer.profile)
            // Without LinkMovementMethod, links in the HTML profile would render but not respond
            // to taps.
            playerProfileTextProfile.movementMethod = LinkMovementMethod.getInstance()

            // Only visibility is decided here, and the title and value rows always change
            // together.
            if (arsenalPlayer.previousClubs.isEmpty()) {
                playerProfileTextPreviousClubsValue.visibility = View.GONE
                playerProfileTextPreviousClubsTitle.visibility = View.GONE
            } else {
                playerProfileTextPreviousClubsValue.visibility = View.VISIBLE
                playerProfileTextPreviousClubsTitle.visibility = View.VISIBLE
            }

            // Date equality compares milliseconds, so a birth date of 0 ms hides both rows, while
            // any other value shows them.
            if (arsenalPlayer.dateOfBirth == Date(0)) {
                playerProfileTextBornValue.visibility = View.GONE
                playerProfileTextBornTitle.visibility = View.GONE
            } else {
                playerProfileTextBornTitle.visibility = View.VISIBLE
                playerProfileTextBornValue.visibility = View.VISIBLE

                // The text joins the place and the date. For example, in an English locale the
                // result reads like "London - March 05 1990", and the month name follows the
                // device locale.
                playerProfileTextBornValue.text =
                    "${arsenalPlayer.placeOfBirth} - ${SimpleDateFormat(
                        "MMMM dd yyyy",
                        Locale.getDefault()
                    )
                        .format(arsenalPlayer.dateOfBirth)}"
            }

            if (arsenalPlayer.signingDate == Date(0)) {
                playerProfileTextSignedValue.visibility = View.GONE
                playerProfileTextSignedTitle.visibility = View.GONE
            } else {
                playerProfileTextSignedValue.visibility = View.VISIBLE
                playerProfileTextSignedTitle.visibility = View.VISIBLE

                // Same "MMMM dd yyyy" pattern as the birth date, with no place prefix.
                playerProfileTextSignedValue.text = "${
                SimpleDateFormat(
                    "MMMM dd yyyy",
                    Locale.getDefault()
                )
                    .format(arsenalPlayer.signingDate)
                }"
            }

            // When injury is null, the detail and type views keep whatever the layout gave them.
            arsenalPlayer.injury?.let { injury ->
                profileTextInfo.setHtml(injury.injuryDetail)
                textViewInjuryType.text = injury.injuryType
            }
            if (arsenalPlayer.injury != null) {
                // lastUpdated is shown through formatToString only when it is not the epoch.
                if (!arsenalPlayer.injury!!.lastUpdated.isEpoch()) {
                    profileTextLastUpdated.visibility = View.VISIBLE
                    profileTextLastUpdated.text =
                        arsenalPlayer.injury!!.lastUpdated.formatToString()
                } else {
                    profileTextLastUpdated.visibility = View.GONE
                }
                // The last-game date and result rows share one condition, but only the date text
                // is set here.
                if (!arsenalPlayer.injury!!.injuryLastPlayedDate.isEpoch()) {
                    profileTextLastGameDate.visibility = View.VISIBLE
                    profileTextLastGameResult.visibility = View.VISIBLE

                    profileTextLastGameDate.text =
                        arsenalPlayer.injury!!.injuryLastPlayedDate.formatToString()
                } else {
                    profileTextLastGameDate.visibility = View.GONE
                    profileTextLastGameResult.visibility = View.GONE
                }
            } else {
                // With no injury, all three injury date rows are hidden.
                profileTextLastUpdated.visibility = View.GONE
                profileTextLastGameDate.visibility = View.GONE
                profileTextLastGameResult.visibility = View.GONE
            }
        }
    }
}
