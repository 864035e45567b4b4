/*
 * Fills the user profile screen from a UserInfo. It sets which membership, join-date and
 * waiting-list views are visible, loads the profile picture, writes label texts with their values
 * partly bold, and fills the points, tier and expiry cards. Paid status picks which date line
 * shows, while isTicketMasterUser picks which texts are written. It also sets the preferences
 * button to open a web page built from info.adobeprefcenterguid.
 */
package com.cylano.official.user_profile

import android.view.View
import androidx.core.view.isVisible
import com.cylano.official.R
import com.cylano.official.data.model.UserInfo
import com.cylano.official.databinding.ActivityUserProfileBinding
import com.cylano.official.util.extensions.openWebsite
import com.cylano.official.util.extensions.setImageFromUrl

internal class SetupUiInfoListener(
    private val binding: ActivityUserProfileBinding,
    private val profileActivity: UserProfileActivity
) : (UserInfo) -> Unit {

    override fun invoke(info: UserInfo) {
        binding.apply {
            paidUserInfoHolder.isVisible = info.isPaid
            memberShipNumber.isVisible = info.isPaid
            // Paid users see the member-since line and unpaid users see the join date, each only
            // when its date string is not blank.
            memberSinceText.isVisible = info.membershipDate.isNotBlank() && info.isPaid
            joinDate.isVisible = info.registrationDate.isNotBlank() && !info.isPaid
            // A null position hides the line, and any value, even zero, shows it.
            waitingListPosition.isVisible = info.waitingPositionTM != null
            profileActivity.apply {
                profilePicture.apply {
                    // The picture and its placeholder are toggled as a pair, so exactly one of
                    // them is visible.
                    isVisible = info.profilePicture.isNotBlank()
                    profilePicturePlaceHolder.isVisible = info.profilePicture.isBlank()
                    // Loading is requested even for a blank URL, and ProfilePictureErrorHandler is
                    // given the binding for the failure case.
                    setImageFromUrl(
                        info.profilePicture,
                        onError = ProfilePictureErrorHandler(binding)
                    )
                }

                userName.text = info.displayName
                if (info.isTicketMasterUser) {
                    // The bold part starts at the first character in the formatted text that
                    // equals the value's first character; if the text were "No. 5123", the match
                    // on '5' gives index 4. An empty value compares against "null" and finds no
                    // index, so the result is -1.
                    memberShipNumber.setTextPartiallyBold(
                        getString(R.string.profile_member_ship_no, info.memberShipNumber)
                                .indexOfFirst { it.toString() == info.memberShipNumber.firstOrNull().toString() },
                        getString(R.string.profile_member_ship_no, info.memberShipNumber)
                    )
                    memberSinceText.setTextPartiallyBold(
                        getString(R.string.profile_member_since, info.membershipDate)
                            .indexOfFirst { it.toString() == info.membershipDate.firstOrNull().toString() },
                        getString(R.string.profile_member_since, info.membershipDate)
                    )
                    waitingListPosition.setTextPartiallyBold(
                        getString(R.string.waiting_list_position, info.waitingPositionTM).indexOfFirst {
                            // The position is turned into text first, so for 12 the match is on
                            // '1'.
                            it.toString() == info.waitingPositionTM.toString().firstOrNull().toString()
                        },
                        getString(R.string.waiting_list_position, info.waitingPositionTM)
                    )
                } else {
                    joinDate.setTextPartiallyBold(
                        getString(R.string.profile_join_date, info.registrationDate).indexOfFirst {
                            it.toString() == info.registrationDate.firstOrNull().toString()
                        },
                        getString(R.string.profile_join_date, info.registrationDate)
                    )
                }
                // hideMembershipPoints hides the points card and its divider together and switches
                // the expiry caption to the alternative string.
                binding.pointsPaidUser.root.isVisible = !info.hideMembershipPoints
                binding.pointsPaidUser.divider.isVisible = info.hideMembershipPoints.not()
                binding.expiryDatePaidUser.subtitle.text = if (info.hideMembershipPoints)
                    getString(R.string.women_expiry)
                else
                    getString(R.string.profile_points_expiry)

                pointsPaidUser.title.text = info.rewardBalancePoints
                pointsPaidUser.subtitle.text = getString(R.string.reward_balance)

                membershipTierPaidUser.title.text = info.memberShipTier
                membershipTierPaidUser.subtitle.text = getString(R.string.membership)

                expiryDatePaidUser.title.text = info.pointsExpiryDate
                // INVISIBLE keeps the divider's space in the layout, which GONE would not.
                binding.expiryDatePaidUser.divider.visibility = View.INVISIBLE

                preferencesButton.label.text =
                    resources.getString(R.string.edit_profile_manage_prefs)
                preferencesButton.icon.visibility = View.GONE
                // The id comes from the info captured in this call, and each new call replaces the
                // listener.
                preferencesButton.root.setOnClickListener {
                    val adobeprefcenterguid = info.adobeprefcenterguid

                    // The id is joined straight onto the link string, with no separator added.
                    val websiteUrl = getString(R.string.edit_profile_manage_prefs_link) + adobeprefcenterguid
                    this.openWebsite(websiteUrl)
                }
            }
        }
    }
}
