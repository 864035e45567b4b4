/*
 * Keeps the signed-in user's local state in one place: the Room rows for the app user and the
 * fortress data, the notification login flag, the saved video playlist and the Gigya session. On
 * sign-in, saveUserToLocalDatabase looks up the favourite player's image and passes it to
 * addUserToDbWithScreenSets. That calls insertUserFromGigyaAccountData, which maps the account
 * fields into insertUserIntoDatabase, and then registers the notification user and stores the
 * playlist. logout and deleteAccount clear the same stores, but only logout ends the Gigya
 * session, and deleteAccount clears them only after the server call succeeds.
 */
package com.cylano.official.user_profile

import android.content.Context

import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.util.getPlayerImageUrl
import com.cylano.official.api.fortress.FortressUserData
import com.cylano.official.api.gigya.GigyaApiError
import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.GigyaAccountWithData
import com.cylano.official.data.model.mapGigyaShortStringToGenderName
import com.cylano.official.data.model.mapMemberShipToEnum
import com.cylano.official.data.model.mapToTeamPreference
import com.cylano.official.data.room_database.ArsenalUserDao
import com.cylano.official.data.room_database.FortressUserDataDao
import com.cylano.official.global.GlobalState
import com.cylano.official.menu.notifications.SwrveNotificationsManager
import com.cylano.official.util.extensions.ifNullOrBlank
import com.cylano.official.util.extensions.runIfValuesNonNull
import com.solraren.android.Solraren
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.Profile

import java.security.MessageDigest
import java.util.Base64

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

import timber.log.Timber

@Singleton
class UserRepository @Inject constructor(
    private val arsenalApi: ArsenalApi,
    internal val notificationsManager: SwrveNotificationsManager,
    private val arsenalUserDao: ArsenalUserDao,
    private val fortressUserDao: FortressUserDataDao,
    private val playlistDataStoreManager: VideoPlaylistDataStoreManager,
    private val context: Context,
) {
    /**
     * Gigya SDK instance obtained with GigyaAccountWithData as its account type; here it is only
     * used to end the Gigya session at the end of logout.
     */
    private val gigyaSDK = Gigya.getInstance(GigyaAccountWithData::class.java)

    public val user: Flow<ArsenalUser?> = arsenalUserDao.getUserAsFlow()
    public val fortressUser: Flow<FortressUserData?> = fortressUserDao.getFortressUserAsFlow()

    suspend fun getUserFromDb() = arsenalUserDao.getUser()

    /**
     * Being logged in is judged by whether a user row exists in the local database, not by the
     * Gigya session.
     */
    suspend fun isLoggedIn() = (arsenalUserDao.getUser() != null)

    suspend fun getUserIdFromDatabase() = arsenalUserDao.getUser()?.userId

    suspend fun logout() {
        if (GlobalState.isUserLoggedIn) {
            // firstOrNull takes the flow's current value; the event carries that user's member
            // type, with "unknown" given as the fallback when there is no user or type.
            user.firstOrNull().let { user ->
                Solraren.send("logged out", user?.memberType.ifNullOrBlank("unknown"))
            }
            ArsenalAnalytics.trackAnonymouseUserProfile()
        }
        // These clears run whether or not GlobalState reports a login, so local data is removed
        // even when the flag and the database disagree.
        arsenalUserDao.deleteUser()
        fortressUserDao.deleteFortressUser()
        notificationsManager.setUserLoggedInState(false)
        playlistDataStoreManager.clearData()
        gigyaSDK.logout()
    }

    /**
     * The API call returns a Result; on success the local stores are cleared, but the Gigya
     * session is left open, unlike in logout.
     */
    suspend fun deleteAccount(jwtToken: String) {
        arsenalApi.deleteAccount("Bearer $jwtToken").apply {
            if (isSuccess) {
                with(arsenalUserDao) {
                    deleteUser()
                }
                with(fortressUserDao) {
                    deleteFortressUser()
                }
                notificationsManager.setUserLoggedInState(false)
                playlistDataStoreManager.clearData()
            }
            // exceptionOrNull is non-null only on failure; the error is logged and not rethrown,
            // so callers get no signal that deletion failed.
            exceptionOrNull()?.let {
                Timber.e(it)
            }
        }
    }

    private suspend fun insertUserFromGigyaAccountData(
        response: GigyaAccountWithData,
        favoritePlayerUrl: String
    ) {
        // SHA-256 gives 32 bytes, which Base64 turns into a 44-character string (with padding), so
        // analytics receives a hash of the UID rather than the UID itself.
        val userHash = MessageDigest
            .getInstance("SHA-256")
            .digest(response.UID?.toByteArray())
        val base64Hash = Base64.getEncoder().encodeToString(userHash)
        ArsenalAnalytics.setUserHash(base64Hash)
        insertUserIntoDatabase(
            userId = response.UID.orEmpty(),
            memberNumber = response.data?.memberNumber.orEmpty(),
            membershipType = response.data?.membershipType.orEmpty(),
            memberFirstName = response.profile?.firstName.orEmpty(),
            memberLastName = response.profile?.lastName.orEmpty(),
            memberSocialProviders = response.socialProviders.orEmpty(),
            memberTier = response.data?.memberTier.orEmpty(),
            memberExpiry = response.data?.memberExpiry.orEmpty(),
            adobeGUID = response.data?.adobeprefcenterguid.orEmpty(),
            registeredEpochMs = response.registeredTimestamp,
            memberCreated = response.data?.memberCreated?.toLongOrNull(),
            loginProvider = response.loginProvider,
            profile = response.profile ?: Profile(),
            teamPreference = response.data?.teamPreference?.mapToTeamPreference() ?: ArsenalUser.TeamPreference.ALL,
            favoritePlayerId = response.data?.favoritePlayerId,
            favoritePlayerImgUrl = favoritePlayerUrl
        )
    }

    /**
     * Saves the signed-in Gigya account as the local user, with the image of the favourite player it
     * names (looked up in the player headshots; empty when there is none).
     */
    suspend fun saveUserToLocalDatabase(account: GigyaAccountWithData): Result<Unit> = runCatching {
        // runCatching wraps both the image lookup and the insert, so a failure in either comes
        // back as Result.failure; the URL is an empty string when there is no favourite player id
        // or the lookup yields null.
        val favoritePlayerUrl = account.data?.favoritePlayerId
            ?.let { getPlayerImageUrl(it, arsenalApi) }
            .orEmpty()
        addUserToDbWithScreenSets(account, favoritePlayerUrl)
    }

    suspend fun addUserToDbWithScreenSets(
        response: GigyaAccountWithData,
        favoritePlayerUrl: String
    ) {
        insertUserFromGigyaAccountData(response, favoritePlayerUrl)
        // The notification user is registered only when all three values are non-null; otherwise
        // this step is skipped without error.
        Triple(
            response.data?.adobeprefcenterguid,
            response.data?.membershipType,
            response.data?.memberTier,
        ).runIfValuesNonNull { adobeGuid, membershipType, memberTier ->
            notificationsManager.setExternalUser(adobeGuid, membershipType, memberTier)
        }
        Pair(
            response.UID,
            response.data?.memberNumber
        ).runIfValuesNonNull { uid, memberNumber ->
        }

        // Populate data store with myVideoPlaylist data if exists in User Account
        response.data?.myVideoPlaylist?.let {
            // The comma-separated ids are put into a set, so "a,b,a" is stored as {a, b}; an empty
            // string gives a set holding one empty id.
            val myPlaylistIdSet = it.split(",").toSet()
            playlistDataStoreManager.saveSet(playlistDataStoreManager.KEY_VIDEO_ID, myPlaylistIdSet)
        }
    }

    suspend fun insertUserIntoDatabase(
        userId: String?,
        memberNumber: String?,
        membershipType: String?,
        memberFirstName: String?,
        memberLastName: String?,
        memberSocialProviders: String?,
        memberTier: String?,
        memberExpiry: String?,
        adobeGUID: String?,
        registeredEpochMs: Long?,
        memberCreated: Long?,
        profile: Profile,
        teamPreference: ArsenalUser.TeamPreference?,
        favoritePlayerId: String?,
        favoritePlayerImgUrl: String?,
        loginProvider: String?,
    ) {
        // Arguments are positional, so their order must match the ArsenalUser constructor. A
        // missing age is stored as -1 and a missing country as "", the membership enum is derived
        // from the type string, and the gender name is resolved through the context.
        val user = ArsenalUser(
            userId.orEmpty(),
            memberNumber,
            memberTier,
            membershipType,
            memberExpiry,
            memberFirstName.orEmpty(),
            memberLastName.orEmpty(),
            profile.age ?: -1,
            profile.country ?: "",
            memberSocialProviders.orEmpty(),
            mapMemberShipToEnum(membershipType),
            userHasASocialAccount(memberSocialProviders),
            adobeGUID.orEmpty(),
            profile.birthYear,
            profile.birthMonth,
            profile.birthDay,
            mapGigyaShortStringToGenderName(profile.gender, context),
            profile.email,
            profile.city,
            profile.zip,
            registeredEpochMs,
            memberCreated,
            loginProvider,
            favoritePlayerId,
            favoritePlayerImgUrl,
            teamPreference ?: ArsenalUser.TeamPreference.ALL
        )
        // The notification manager is marked logged in before the row is written.
        notificationsManager.setUserLoggedInState(true)
        arsenalUserDao.insertUser(user)
    }

    /**
     * Substring match on the raw provider string, e.g. "site,google" gives true and null gives
     * false.
     */
    private fun userHasASocialAccount(socialProviders: String?): Boolean =
        arrayOf("google", "facebook", "twitter").any { socialProviders?.contains(it) == true }

    companion object {
        /**
         * A single exception instance, created once with error code -1, that is shared by every
         * use.
         */
        val notLoggedInException = Exception(GigyaApiError(-1, "Error, user not logged in."))
    }
}
