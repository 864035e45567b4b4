/*
 * Finishes a Gigya account update by saving the merged user to the local database before waking
 * the caller. On success it launches a write in the helper's scope that combines the stored user,
 * the edited profile, the Gigya custom data and the player image URL. The continuation resumes
 * once that job ends. On error it logs and resumes with the mapped failure.
 */
package com.cylano.official.user_profile

import com.cylano.official.api.gigya.GigyaException
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.GigyaAccountWithData
import com.cylano.official.data.model.mapToTeamPreference
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.account.models.Profile
import com.gigya.android.sdk.network.GigyaError
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import timber.log.Timber

class UpdateUserDetailsCallback(
    private val helper: GigyaHelper,
    private val gigyaAccountWithData: GigyaAccountWithData,
    private val user: ArsenalUser,
    private val profile: Profile,
    private val img: String?,
    private val continuation: CancellableContinuation<Result<Unit>>
) : GigyaCallback<GigyaAccountWithData>() {
    /**
     * The response object is not read; membership fields come from the gigyaAccountWithData passed
     * to the constructor. If that data is null, member number, type, tier, expiry and favourite
     * player id are stored as null, while first name, last name and adobeGUID fall back to empty
     * strings.
     */
    override fun onSuccess(obj: GigyaAccountWithData) {
        helper.scope.launch {
            helper.userRepository.insertUserIntoDatabase(
                user.userId,
                memberNumber = gigyaAccountWithData.data?.memberNumber,
                membershipType = gigyaAccountWithData.data?.membershipType,
                memberFirstName = profile.firstName.orEmpty(),
                memberLastName = profile.lastName.orEmpty(),
                user.socialProviders,
                memberTier = gigyaAccountWithData.data?.memberTier,
                memberExpiry = gigyaAccountWithData.data?.memberExpiry,
                adobeGUID = gigyaAccountWithData.data?.adobeprefcenterguid.orEmpty(),
                registeredEpochMs = user.registeredEpochMs,
                memberCreated = user.membershipCreated,
                profile = profile,
                teamPreference = gigyaAccountWithData.data?.teamPreference.mapToTeamPreference(),
                favoritePlayerId = gigyaAccountWithData.data?.favoritePlayerId,
                favoritePlayerImgUrl = img,
                user.logInProvider
            )
        }.invokeOnCompletion {
            // invokeOnCompletion fires whether the insert finishes, throws or is cancelled, and
            // each of these cases resumes with success. The isActive check blocks a second resume.
            if (continuation.isActive) {
                continuation.resume(Result.success(Unit))
            }
        }
    }

    override fun onError(error: GigyaError) {
        // Logged under the GigyaHelper tag before the error is converted for the caller.
        Timber.tag("GigyaHelper").e("error $error")
        if (continuation.isActive) {
            continuation.resume(
                Result.failure(
                    GigyaException.getThrowableFromGigyaError(
                        helper.context,
                        error
                    )
                )
            )
        }
    }

}
