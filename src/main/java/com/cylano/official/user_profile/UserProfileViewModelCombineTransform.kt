/*
 * Builds one UserInfo from an array of combined values and emits it to the collector. Slots are
 * read by position: 0 database user, 1 login data, 2 player groups, 3 super-fan flag, 4 super-fan
 * user and 5 Gigya extended data. Slots 2 and 3 are cast without a null check, so they must always
 * hold a list and a Boolean. Missing or empty text values fall back to the localized unknown
 * string read through the view model's context.
 */
package com.cylano.official.user_profile

import com.cylano.official.R
import com.cylano.official.api.fortress.FortressUserData
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.GigyaAccountWithData
import com.cylano.official.data.model.UserInfo
import com.cylano.official.util.extensions.epochMsToDate
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class UserProfileViewModelCombineTransform(
    private val model: UserProfileViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<UserInfo>, array: Array<Any?>) {
        val dbUser = array[0] as? ArsenalUser
        val loginData = array[1] as? FortressUserData
        val groups = array[2] as List<PlayerGroup>
        val isSuperFan = array[3] as Boolean
        val superFanUser = array[4] as? ArsenalUser
        val gigyaExtendedData = array[5] as? GigyaAccountWithData

        val unknown = model.context.getString(R.string.profile_unknown)
        val joinDate = dbUser?.registeredEpochMs?.epochMsToDate()
            .orEmpty().ifEmpty { unknown }
        // An empty login user id falls through to the stored member number, and an empty member
        // number falls through to unknown.
        val memberNumber = loginData?.userId
            ?.takeIf { it.isNotEmpty() }
            ?: dbUser?.memberNumber
                ?.takeIf { it.isNotEmpty() }
            ?: unknown
        // memberExpiry is text: a value that does not parse as a number gives unknown rather than
        // a date.
        val membershipExpiry = dbUser
            ?.memberExpiry
            ?.toLongOrNull()
            ?.epochMsToDate("d MMMM")
            .orEmpty().ifEmpty { unknown }

        val rewardJoinDate = dbUser?.membershipCreated
            ?.epochMsToDate()
            .orEmpty().ifEmpty { unknown }

        val rewardBalance = loginData
            ?.balances
            ?.firstOrNull{
                // The label must match exactly, including case. A balance display that is the
                // literal text "null" also becomes unknown.
                it.balanceLabel.equals(
                    "Loylaty Points",
                    ignoreCase = false
                )
            }?.balanceDisplay
            .takeIf { it != "null"} ?: unknown

        val rewardTier =
            dbUser?.memberTier ?: unknown

        // With the super-fan flag set, the favorite player comes from the super-fan user.
        // Otherwise it comes from the database user. A missing id is passed as an empty string,
        // and a missing player or image gives an empty picture URL.
        val idFavPlayer = if (isSuperFan) superFanUser?.favoritePlayerId else dbUser?.favoritePlayerId

        val url = model.getPlayerInfoFromGroups(groups, idFavPlayer.orEmpty())?.image.orEmpty()

        val info = UserInfo(
            displayName = dbUser?.memberFirstName ?: unknown,
            profilePicture = url,
            isPaid = dbUser?.isPaidMember == true,
            hideMembershipPoints = gigyaExtendedData?.data?.membershipHidePoints == true,
            isTicketMasterUser = dbUser?.logInProvider.orEmpty() == "oidc-ticketmaster",
            rewardBalancePoints = rewardBalance,
            memberShipTier = rewardTier,
            pointsExpiryDate = membershipExpiry,
            membershipDate = rewardJoinDate,
            registrationDate = joinDate,
            memberShipNumber = memberNumber,
            adobeprefcenterguid = dbUser?.adobeGUID.orEmpty(),
            waitingPositionTM = gigyaExtendedData?.data?.ticketMasterWaitingListPosition
        )
        collector.emit(info)
    }
}
