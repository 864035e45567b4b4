package com.cylano.official.data.repository

import com.cylano.official.api.fortress.FortressApi
import com.cylano.official.api.fortress.FortressRequestHeader
import com.cylano.official.api.fortress.FortressUser
import com.cylano.official.api.fortress.FortressUserInfo
import com.cylano.official.api.fortress.FortressUserRequest
import com.cylano.official.api.gigya.GigyaApi
import com.cylano.official.api.gigya.GigyaApiError
import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.GigyaData
import com.cylano.official.data.model.GigyaGetJWTResponse
import com.cylano.official.data.model.GigyaLogin
import com.cylano.official.data.model.GigyaProfile
import com.cylano.official.data.model.GigyaRegister
import com.cylano.official.data.model.GigyaSsoProfile
import com.cylano.official.data.model.GigyaUpdateDetails
import com.cylano.official.data.model.mapMemberShipToEnum
import com.cylano.official.data.model.mapToTeamPreference
import com.cylano.official.data.room_database.ArsenalUserDao
import com.cylano.official.data.room_database.FortressUserDao
import com.cylano.official.menu.notifications.SwrveNotificationsManager
import com.cylano.official.user_identification.SsoDelegate
import com.cylano.official.util.QuatatoManager
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The user of the v10 screens (native log-in, registration, password, profile, loyalty): the Gigya
 * accounts REST API (`api/gigya`), the Fortress rewards API and the user rows in Room. Requests on
 * behalf of the user send the UID of the user stored in Room; without one they fail with code 808
 * (no user in the database).
 */
@Singleton
class UserRepository @Inject constructor(
    private val gigyaApi: GigyaApi,
    private val fortressApi: FortressApi,
    private val quatatoManager: QuatatoManager,
    private val notificationsManager: SwrveNotificationsManager,
    private val ssoDelegate: SsoDelegate,
    private val arsenalUserDao: ArsenalUserDao,
    private val fortressUserDao: FortressUserDao,
    private val playlistDataStoreManager: VideoPlaylistDataStoreManager
) {
    private val gson = Gson()

    /**
     * The rewards account as last fetched; Room keeps its summary (FortressUserInfo).
     */
    private val fetchedFortressUser = MutableStateFlow<FortressUser?>(null)

    /**
     * The fetched rewards account while its summary row is in Room (a log-out deletes the row).
     */
    val fortressUser: Flow<FortressUser?> =
        fortressUserDao.getFortressUserAsFlow().combine(fetchedFortressUser) { info, user ->
            user?.takeIf { info != null && it.userId == info.userId }
        }

    fun getUser(): Flow<ArsenalUser?> = arsenalUserDao.getUserAsFlow()

    suspend fun getUserFromDb(): ArsenalUser? = arsenalUserDao.getUser()

    suspend fun login(username: String, password: String): Result<GigyaLogin> =
        gigyaApi.login(username, password).onSuccess { addUserToDb(it) }

    /**
     * Email registration: a registration token, the account with its profile and data, then the
     * finalised registration, which signs the new user in.
     */
    suspend fun registerWithEmail(
        email: String,
        password: String,
        profile: GigyaProfile,
        data: GigyaData
    ): Result<GigyaRegister> {
        val regToken = gigyaApi.initialiseRegistration().getOrElse { return Result.failure(it) }.regToken
        gigyaApi.registerWithEmail(email, password, regToken, gson.toJson(profile), gson.toJson(data))
            .onFailure { return Result.failure(it) }
        return finaliseRegistration(regToken)
    }

    /**
     * A social log-in pending registration: the missing profile and data are set on its token, then
     * the registration is finalised.
     */
    suspend fun registerWithSocialAccount(
        regToken: String,
        profile: GigyaSsoProfile,
        data: GigyaData
    ): Result<GigyaRegister> {
        gigyaApi.setAccountInfoWithToken(regToken, gson.toJson(profile), gson.toJson(data))
            .onFailure { return Result.failure(it) }
        return finaliseRegistration(regToken)
    }

    private suspend fun finaliseRegistration(regToken: String): Result<GigyaRegister> =
        gigyaApi.finaliseRegistration(regToken).onSuccess { registered ->
            addUserToDb(
                GigyaLogin(
                    registeredTimestamp = registered.registeredTimestamp,
                    uId = registered.uId,
                    loginProvider = registered.loginProvider,
                    profile = registered.profile,
                    data = registered.data,
                    socialProviders = registered.socialProviders
                )
            )
        }

    /**
     * Stores the user of a social log-in (SsoDelegate's answer). Blocks until the row is written.
     */
    fun addUserToDbAfterRegistrationWithSocialAccount(
        uid: String,
        membershipType: String,
        membershipNumber: String,
        memberFirstName: String,
        memberLastName: String,
        memberSocialProviders: String,
        age: Int,
        country: String,
        adobeGUID: String,
        playlist: String
    ) {
        val user = ArsenalUser(
            userId = uid,
            memberNumber = membershipNumber,
            memberTier = null,
            memberType = membershipType,
            memberExpiry = null,
            memberFirstName = memberFirstName,
            memberLastName = memberLastName,
            age = age,
            country = country,
            socialProviders = memberSocialProviders,
            typeAsEnum = mapMemberShipToEnum(membershipType),
            isLoggedInViaSso = true,
            adobeGUID = adobeGUID
        )
        runBlocking { arsenalUserDao.insertUser(user) }
        notificationsManager.setUserLoggedInState(true)
        savePlaylist(playlist)
    }

    suspend fun resetPassword(email: String): Result<GigyaUpdateDetails> = gigyaApi.resetPassword(email)

    suspend fun changePassword(currentPassword: String, newPassword: String): Result<GigyaUpdateDetails> {
        val uid = getUserFromDb()?.userId ?: return Result.failure(GigyaApiError(NO_USER_IN_DB))
        return gigyaApi.updatePassword(uid, currentPassword, newPassword)
    }

    suspend fun updateUserDetails(profile: GigyaProfile, data: GigyaData): Result<GigyaUpdateDetails> {
        val uid = getUserFromDb()?.userId ?: return Result.failure(GigyaApiError(NO_USER_IN_DB))
        return gigyaApi.setAccountInfo(uid, gson.toJson(profile), gson.toJson(data))
            .onSuccess { getUserFromGigyaAndAddToDb() }
    }

    /**
     * The stored user's account as Gigya has it now, saved over the stored user; null when nobody
     * is stored or the request fails.
     */
    suspend fun getUserFromGigyaAndAddToDb(): GigyaLogin? {
        val uid = getUserFromDb()?.userId ?: return null
        return gigyaApi.getAccountInfo(uid)
            .onFailure { Timber.e(it) }
            .getOrNull()
            ?.also { addUserToDb(it) }
    }

    /**
     * A ten-minute token for the club's partner sites (rewards portal) naming the stored user.
     */
    suspend fun getJWT(): Result<GigyaGetJWTResponse?> {
        val uid = getUserFromDb()?.userId ?: return Result.failure(GigyaApiError(NO_USER_IN_DB))
        return gigyaApi.getJWT(uid, JWT_FIELDS, JWT_EXPIRATION_SECONDS)
    }

    /**
     * Fetches the member's rewards account and keeps it (its summary in Room). A failure is logged.
     */
    suspend fun getFortressUserAndAddToDb(memberNumber: String) {
        val request = FortressUserRequest(
            RequestHeader = FortressRequestHeader(
                SourceSystemID = "Example Sports Group",
                SourceDeviceID = "",
                PlatformTypeID = "3",
                ClubID = FORTRESS_CLUB_ID,
                LanguageID = "2057",
                UniqID = memberNumber
            ),
            ExternalRef = memberNumber
        )
        runCatching { fortressApi.getUserData(request) }
            .onFailure { Timber.e(it) }
            .onSuccess { user ->
                fetchedFortressUser.value = user
                fortressUserDao.insertFortressUser(
                    FortressUserInfo(
                        userId = user.userId,
                        firstName = user.firstName,
                        lastName = user.lastName,
                        clubId = FORTRESS_CLUB_ID,
                        pointsNextLevel = user.pointsNextLevel,
                        points = user.balances.find { it.balanceLabel == LOYALTY_POINTS_LABEL }
                            ?.balanceValue?.toFloatOrNull()?.toInt() ?: 0
                    )
                )
            }
    }

    /**
     * Logs the stored user out at Gigya (and of the social session), then forgets the user here.
     * On failure the user stays logged in.
     */
    suspend fun logout(): Result<GigyaLogin> {
        val uid = getUserFromDb()?.userId ?: return Result.failure(GigyaApiError(NO_USER_IN_DB))
        return gigyaApi.logout(uid).onSuccess {
            ssoDelegate.logout()
            arsenalUserDao.deleteUser()
            fortressUserDao.deleteFortressUser()
            fetchedFortressUser.value = null
            notificationsManager.setUserLoggedInState(false)
            playlistDataStoreManager.clearData()
        }
    }

    private suspend fun addUserToDb(account: GigyaLogin) {
        val user = ArsenalUser(
            userId = account.uId,
            memberNumber = account.data.memberNumber,
            memberTier = account.data.memberTier,
            memberType = account.data.membershipType,
            memberExpiry = account.data.memberExpiry,
            memberFirstName = account.profile.firstName,
            memberLastName = account.profile.lastName,
            age = account.profile.age,
            country = account.profile.country,
            socialProviders = account.socialProviders,
            typeAsEnum = mapMemberShipToEnum(account.data.membershipType),
            isLoggedInViaSso = SOCIAL_PROVIDERS.any { account.socialProviders.contains(it) },
            adobeGUID = account.data.adobeprefcenterguid,
            birthYear = account.profile.birthYear,
            birthMonth = account.profile.birthMonth,
            birthDay = account.profile.birthDay,
            gender = when (account.profile.gender) {
                "m" -> "Male"
                "f" -> "Female"
                else -> null
            },
            email = account.profile.email,
            city = account.profile.city,
            zip = account.profile.zip,
            registeredEpochMs = account.registeredTimestamp,
            membershipCreated = account.data.memberCreated.toLongOrNull(),
            logInProvider = account.loginProvider,
            favoritePlayerId = account.data.favoritePlayerId,
            teamPreference = account.data.teamPreference.mapToTeamPreference()
        )
        arsenalUserDao.insertUser(user)
        notificationsManager.setUserLoggedInState(true)
        notificationsManager.setExternalUser(
            account.data.adobeprefcenterguid,
            account.data.membershipType,
            account.data.memberTier
        )
        savePlaylist(account.data.myVideoPlaylist)
    }

    /**
     * The account's saved videos ("id1,id2") into the playlist store; nothing when there are none.
     */
    private fun savePlaylist(playlist: String) {
        if (playlist.isNotEmpty()) {
            playlistDataStoreManager.saveSet(playlistDataStoreManager.KEY_VIDEO_ID, playlist.split(",").toSet())
        }
    }

    private companion object {
        const val NO_USER_IN_DB = 808
        const val FORTRESS_CLUB_ID = "1044052116"
        const val LOYALTY_POINTS_LABEL = "Loylaty Points"
        const val JWT_FIELDS =
            "username, firstName, lastName, email, data.adobeprefcenterguid, data.secondary_email, data.member_no"
        const val JWT_EXPIRATION_SECONDS = "600"
        val SOCIAL_PROVIDERS = arrayOf("google", "facebook", "twitter")
    }
}
