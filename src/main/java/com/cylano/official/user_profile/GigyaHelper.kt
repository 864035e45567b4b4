/*
 * Wraps the Gigya account SDK in suspend functions that return Result, and keeps the local user
 * record, a last-sync timestamp and a rewards user record in step with the remote account. Each
 * method turns a single SDK callback into a suspended coroutine with suspendCancellableCoroutine.
 * Every resume is guarded by cont.isActive, so an earlier resume wins and later ones are dropped.
 * Fetching an account and logging in both save the account locally and then run the 14-day
 * ticket-provider sync. Login also stores a rewards profile fetched with a short-lived JWT, and
 * follow-up work runs on the shared IO scope so it can call suspend functions from SDK callbacks.
 */
package com.cylano.official.user_profile

import android.content.Context
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.api.arsenal.RewardsApi
import com.cylano.official.api.gigya.GigyaException
import com.cylano.official.data.datastore.SyncDataStoreManager
import com.cylano.official.data.model.GigyaAccountWithData
import com.cylano.official.data.model.GigyaGetJWTResponse
import com.cylano.official.data.model.PlaylistData
import com.cylano.official.data.model.RequestHeader
import com.cylano.official.data.model.SecondaryEmailData
import com.cylano.official.data.model.UserDataRequest
import com.cylano.official.data.model.VideoAccessType
import com.cylano.official.data.repository.ChatRepository
import com.cylano.official.data.room_database.FortressUserDataDao
import com.cylano.official.global.GlobalState
import com.cylano.official.util.extensions.debugToast
import com.cylano.official.util.extensions.toast
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaPluginCallback
import com.gigya.android.sdk.account.models.Profile
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent
import java.time.Duration
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * A single instance holds the SDK handle and the scope, so every caller shares the same launched
 * background work.
 */
@Singleton
class GigyaHelper @Inject constructor(
    internal val userRepository: UserRepository,
    private val chatRepository: ChatRepository,
    private val arsenalApi: ArsenalApi,
    private val rewardsApi: RewardsApi,
    private val fortressUserDao: FortressUserDataDao,
    private val syncDataStoreManager: SyncDataStoreManager,
    val context: Context,
) {
    /**
     * The SDK is typed to GigyaAccountWithData, so getAccount and setAccount callbacks deliver the
     * app's own account model rather than a generic one.
     */
    private val gigyaSDK: Gigya<GigyaAccountWithData> = Gigya.getInstance(GigyaAccountWithData::class.java)
    /**
     * The SupervisorJob keeps one failed launch from cancelling the others, and work launched here
     * is not cancelled when the suspended caller is.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Resolves with the fetched account, or with UserRepository.notLoggedInException when the SDK
     * reports success with a null account; forceSync is passed through to bypass the 14-day sync
     * interval.
     */
    suspend fun getUserFromGigyaAndSaveInLocalDatabase(forceSync: Boolean = false): Result<GigyaAccountWithData> =
        suspendCancellableCoroutine { cont ->
            gigyaSDK.getAccount(true, object : GigyaCallback<GigyaAccountWithData>() {
                override fun onSuccess(gigyaAccountWithData: GigyaAccountWithData?) {
                    // Launched on the scope because the sync and the local save are suspend calls
                    // and cannot run directly inside the SDK callback.
                    scope.launch {
                        gigyaAccountWithData?.let { account ->
                            syncAccountWithTicketMaster(account, forceSync)

                            // Runs only after the sync has finished, so the account is saved even
                            // when the sync did nothing or failed internally.
                            userRepository
                                .saveUserToLocalDatabase(account)
                                .onFailure {
                                    // A failed save resumes first, so the completion handler below
                                    // then finds the continuation inactive and never reports
                                    // success.
                                    if (cont.isActive) {
                                        cont.resume(Result.failure(it))
                                    }
                                }
                        }
                    }.invokeOnCompletion {
                        // The completion handler runs once the launched block has ended; if
                        // nothing resumed earlier, it reports the account or the not-logged-in
                        // failure.
                        if (cont.isActive) {
                            cont.resume(
                                if (gigyaAccountWithData != null) Result.success(gigyaAccountWithData)
                                else Result.failure(UserRepository.notLoggedInException)
                            )
                        }
                    }
                }

                override fun onError(error: GigyaError) {
                    // The SDK error is converted once and the same throwable is reused by both
                    // branches below.
                    val throwable = GigyaException.getThrowableFromGigyaError(context, error)
                    Timber.e(Throwable(error.data))

                    // These errors log the user out before failing
                    if (error.errorCode == 403005 ||
                        error.errorCode == 403007
                    ) {
                        // The resume is deferred to the completion handler, so the caller sees the
                        // failure only after logout has finished.
                        scope.launch {
                            userRepository.logout()
                        }.invokeOnCompletion {
                            if (cont.isActive) {
                                cont.resume(Result.failure(throwable))
                            }
                        }
                    } else {
                        // Any other error code fails at once and leaves the local session
                        // untouched.
                        if (cont.isActive) {
                            cont.resume(Result.failure(throwable))
                        }
                    }
                }
            })
        }

    /**
     * Compares the stored last-sync time with now and skips work unless 14 days have passed or
     * forceSync is set. Example: a sync 10 days ago returns early, while one 15 days ago proceeds.
     * Only accounts whose loginProvider is "oidc-ticketmaster" call the sync endpoint, and the
     * timestamp is stored only when that call succeeds, so a failed sync is retried on the next
     * call.
     */
    suspend fun syncAccountWithTicketMaster(
        accountWithData: GigyaAccountWithData,
        forceSync: Boolean = false
    ) {
        // Now is captured once, so the interval check uses a single instant.
        val nowMs = System.currentTimeMillis()
        val now = Instant.ofEpochMilli(nowMs)
        val lastSyncedMs = syncDataStoreManager.lastSynced.first()
        val lastSynced = Instant.ofEpochMilli(lastSyncedMs)

        // Sync every 14 days unless forced.
        if (!lastSynced.isBefore(now.minus(Duration.ofDays(14))) && !forceSync) return

        // Any exception thrown inside, such as a failed JWT fetch or a missing id token, ends here
        // instead of propagating, and it still clears the syncing flag.
        runCatching {
            // A null uid skips the whole block, including raising the syncing flag; onSuccess then
            // clears it anyway.
            accountWithData.uid?.let { uid ->
                GlobalState.toggleSyncing(true)
                // The login is tracked with the membership type only when the account data carries
                // one.
                accountWithData.data?.membershipType?.let {
                    ArsenalAnalytics.trackLoggedIn(it)
                }

                if (accountWithData.loginProvider == "oidc-ticketmaster") {
                    // getOrThrow rethrows a JWT failure into runCatching, so onFailure tracks a
                    // "failed" login.
                    val jwtToken = getjwt(userId = uid).getOrThrow().idToken
                        ?: error("JWT response has no id token")

                    // The id token from getjwt is sent as a Bearer token to the sync endpoint.
                    val apiResult = arsenalApi.syncAccount("Bearer $jwtToken")

                    if (apiResult.isSuccess) {
                        // This fresh timestamp shadows the outer now and is taken after the
                        // network call returns.
                        val now = System.currentTimeMillis()
                        syncDataStoreManager.updateLongPreference(
                            syncDataStoreManager.KEY_LAST_SYNC,
                            now
                        )
                    }

                    // An API failure is only logged and not thrown, so runCatching still ends in
                    // onSuccess and no "failed" login is tracked.
                    apiResult.exceptionOrNull()?.let {
                        Timber.e(
                            it,
                            "error while syncing account to TM "
                        )
                    }
                }
            }
        }
            .onSuccess {
                // The syncing flag is cleared on both outcomes, so the global state is not left
                // marked as syncing.
                GlobalState.toggleSyncing(false)
            }
            .onFailure {
                GlobalState.toggleSyncing(false)
                ArsenalAnalytics.trackLoggedIn("failed")

                Timber.e("error while syncing $it")
            }
    }

    /**
     * Opens the SDK registration and login screen set and waits for exactly one outcome: login,
     * error, cancel, or an exception while opening the screen. A successful login resolves only
     * after the local save, the sync and the rewards lookup have finished, or earlier with a
     * failure if the save fails.
     */
    suspend fun login(type: VideoAccessType? = null): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            val callback = object : GigyaPluginCallback<GigyaAccountWithData>() {
                override fun onLogin(account: GigyaAccountWithData) {
                    // The sync and the rewards lookup run in sequence and only after the account
                    // has been saved locally.
                    scope.launch {
                        userRepository
                            .saveUserToLocalDatabase(account)
                            .onSuccess {
                                syncAccountWithTicketMaster(account)
                                getFortressUser(account.uid)
                            }
                            .onFailure {
                                if (cont.isActive) {
                                    cont.resume(Result.failure(it))
                                }
                            }
                    }.invokeOnCompletion {
                        // Temporary chat messages are cleared in a separate launch that is not
                        // awaited, so the result can be returned before the cleanup ends.
                        scope.launch {
                            chatRepository.cleanTempMessages()
                        }

                        // Success is reported here unless a save failure has already resumed the
                        // continuation.
                        if (cont.isActive) {
                            cont.resume(Result.success(Unit))
                        }
                    }
                }

                override fun onError(event: GigyaPluginEvent) {
                    ArsenalAnalytics.trackLoggedIn("failed")

                    Timber.e(Throwable(event.asJson()))
                    // The debug toast shows the event JSON, or an empty string when the event has
                    // none.
                    context.debugToast(
                        context.getString(
                            R.string.profile_login_error,
                            event.asJson() ?: ""
                        )
                    )

                    // The SDK logout happens only while the continuation is still active, and the
                    // failure message is the event JSON.
                    if (cont.isActive) {
                        gigyaSDK.logout()
                        cont.resume(Result.failure(Throwable(event.asJson())))
                    }
                }

                override fun onCanceled() {
                    ArsenalAnalytics.trackLoggedIn("cancelled")

                    // Unlike onError, cancel logs out whether or not the continuation has already
                    // resumed.
                    gigyaSDK.logout()
                    if (cont.isActive) {
                        cont.resume(
                            Result.failure(Throwable(context.getString(R.string.user_cancelled_login)))
                        )
                    }
                }
            }
            // Catches anything thrown while opening the screen set, so the caller gets a failure
            // instead of a continuation that never resumes.
            try {
                ArsenalAnalytics.openScreen("Login - Opened", "GigyaScreenSetWebViewSDK")

                // A PAID_MEMBER video type chooses a start screen; a null type or any other type
                // sends no parameters.
                val parameters: MutableMap<String, String> =
                    type?.getStartScreenForVideoType() ?: mutableMapOf()
                // The parameters are copied into a HashMap<String, Any>, which is the type passed
                // to showScreenSet here.
                gigyaSDK.showScreenSet(
                    "inviqa-v1-RegistrationLogin",
                    true,
                    HashMap<String, Any>(parameters),
                    callback
                )
            } catch (e: Throwable) {
                Timber.e(e)
                gigyaSDK.logout()
                ArsenalAnalytics.trackLoggedIn("failed")

                // Toasts must be shown on the main thread, and this catch block may run on the
                // caller's thread.
                GlobalScope.launch(Dispatchers.Main) {
                    context.toast(
                        context.getString(R.string.login_error_user_msg)
                    )
                }

                if (cont.isActive) {
                    cont.resume(Result.failure(e))
                }
            }
        }

    /**
     * Requests a JWT for targetUID with a 10 * 60 = 600 second expiration and a fixed default
     * field list unless fields is given. The response is parsed into GigyaGetJWTResponse, and a
     * parse that yields null fails with the raw response JSON as the message.
     */
    suspend fun getjwt(
        userId: String?,
        fields: String? = null
    ): Result<GigyaGetJWTResponse> = suspendCancellableCoroutine { cont ->
        val gigyaCallback = object : GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(obj: GigyaApiResponse?) {
                // A null response object also gives a null parse result, which leads to the
                // failure branch.
                val response = obj?.parseTo(GigyaGetJWTResponse::class.java)
                if (cont.isActive) {
                    cont.resume(
                        if (response != null) Result.success(response)
                        else Result.failure(Throwable(obj?.asJson()))
                    )
                }
            }

            override fun onError(error: GigyaError) {
                if (cont.isActive) {
                    cont.resume(Result.failure(GigyaException.getThrowableFromGigyaError(context, error)))
                }
            }
        }

        // Each call for a user whose provider is not "oidc-ticketmaster", including when no user
        // is held in GlobalState, also launches updateEmail with that user's email. That write is
        // not awaited and its Result is never checked.
        if (GlobalState.arsenalUser?.logInProvider != "oidc-ticketmaster") {
            scope.launch {
                // Update user email address in Gigya
                val email: String? = GlobalState.arsenalUser?.email
                updateEmail(email)
            }
        }

        // Query user details via Gigya
        gigyaSDK.send(
            "accounts.getJWT", mapOf(
                "targetUID" to userId,
                "fields" to (fields
                    ?: "username, firstName, lastName, email, data.adobeprefcenterguid, data.secondary_email, data.member_no"),
                "expiration" to 10 * 60 // 10 minutes
            ), gigyaCallback
        )
    }

    /**
     * Gets a JWT for the user and requests rewards data with fixed header values, then stores the
     * returned record. A JWT failure skips everything silently, and a null userId becomes an empty
     * string in ExternalRef and UniqID.
     */
    suspend fun getFortressUser(userId: String?) {
        getjwt(userId).onSuccess { jwt ->
            val userData = UserDataRequest(
                ExternalRef = userId.orEmpty(),
                RequestHeader = RequestHeader(
                    ClubID = "1044052116",
                    LanguageID = "2057",
                    PlatformTypeID = "3",
                    SourceSystemID = "Example Sports Group",
                    UniqID = userId.orEmpty()
                ),
                JWToken = jwt.idToken
            )

            // An API exception is logged and turned into null, so nothing is written to the
            // database and the error is not passed on.
            val fortressUser = runCatching {
                rewardsApi.getUserData(userData)
            }.onFailure {
                Timber.e(it)
            }.getOrNull()

            fortressUser?.let {
                fortressUserDao.insertFortressUser(it)
            }
        }
    }

    /**
     * Builds a new mutable map on each call; only PAID_MEMBER sets startScreen, so every other
     * type uses the screen set's default start screen.
     */
    private fun VideoAccessType.getStartScreenForVideoType(): MutableMap<String, String> {
        return when (this) {
            VideoAccessType.PAID_MEMBER -> mutableMapOf("startScreen" to "video-member-permissions")

            else -> mutableMapOf()
        }
    }

    /**
     * Needs a user id in the local database and fails with notLoggedInException before any network
     * call when there is none. Otherwise it writes the JSON-encoded PlaylistData into the
     * account's data through setAccountInfo and ignores the response body.
     */
    suspend fun updatePlaylist(newGigyaRemoteList: String?): Result<Unit> {
        val uid = userRepository.getUserIdFromDatabase()
            ?: return Result.failure(UserRepository.notLoggedInException)

        return suspendCancellableCoroutine { cont ->
            val gigyaCallback = object : GigyaCallback<GigyaApiResponse>() {
                override fun onSuccess(obj: GigyaApiResponse?) {
                    if (cont.isActive) {
                        cont.resume(Result.success(Unit))
                    }
                }

                override fun onError(error: GigyaError) {
                    if (cont.isActive) {
                        cont.resume(Result.failure(GigyaException.getThrowableFromGigyaError(context, error)))
                    }
                }
            }
            gigyaSDK.send(
                "accounts.setAccountInfo", mapOf(
                    "UID" to uid,
                    "data" to Json.encodeToString(
                        PlaylistData(newGigyaRemoteList)
                    )
                ), gigyaCallback
            )
        }
    }

    /**
     * Follows the same pattern as updatePlaylist but writes SecondaryEmailData, so the email goes
     * into the account's secondary email data; a null email is passed on to the encoder unchanged.
     */
    suspend fun updateEmail(email: String?): Result<Unit> {
        val uid = userRepository.getUserIdFromDatabase()
            ?: return Result.failure(UserRepository.notLoggedInException)

        return suspendCancellableCoroutine { cont ->
            val gigyaCallback = object : GigyaCallback<GigyaApiResponse>() {
                override fun onSuccess(obj: GigyaApiResponse?) {
                    if (cont.isActive) {
                        cont.resume(Result.success(Unit))
                    }
                }

                override fun onError(error: GigyaError) {
                    if (cont.isActive) {
                        cont.resume(Result.failure(GigyaException.getThrowableFromGigyaError(context, error)))
                    }
                }
            }
            gigyaSDK.send(
                "accounts.setAccountInfo", mapOf(
                    "UID" to uid, "data" to Json.encodeToString(
                        SecondaryEmailData(
                            secondaryEmail = email
                        )
                    )
                ), gigyaCallback
            )
        }
    }

    /**
     * Needs a user record in the local database before any call is made. It sets the new profile
     * on the given account, sends it with setAccount, and on success saves that same object
     * locally.
     */
    suspend fun updateUserDetails(
        profile: Profile, gigyaAccountWithData: GigyaAccountWithData, img: String?
    ): Result<Unit> {
        val userData = userRepository.getUserFromDb()
            ?: return Result.failure(UserRepository.notLoggedInException)

        return suspendCancellableCoroutine { cont ->
            val gigyaCallback = object : GigyaCallback<GigyaAccountWithData>() {
                override fun onSuccess(obj: GigyaAccountWithData?) {
                    scope.launch {
                        // The saved object is the caller's account with the new profile, not the
                        // SDK's returned object, and the save's Result is not checked, so success
                        // is reported either way.
                        userRepository.saveUserToLocalDatabase(gigyaAccountWithData)
                        if (cont.isActive) {
                            cont.resume(Result.success(Unit))
                        }
                    }
                }

                override fun onError(error: GigyaError) {
                    if (cont.isActive) {
                        cont.resume(Result.failure(GigyaException.getThrowableFromGigyaError(context, error)))
                    }
                }
            }
            // This changes the caller's object before the request is sent, so the new profile
            // stays on it even when the request fails.
            gigyaAccountWithData.profile = profile
            gigyaSDK.setAccount(gigyaAccountWithData, gigyaCallback)
        }
    }

    /**
     * Sends the current and new password for the locally stored uid through setAccountInfo; null
     * values are put into the request map as they are.
     */
    suspend fun changePassword(currentPassword: String?, newPassword: String?): Result<Unit> {
        val uid = userRepository.getUserIdFromDatabase()
            ?: return Result.failure(UserRepository.notLoggedInException)

        return suspendCancellableCoroutine { cont ->
            val gigyaCallback = object : GigyaCallback<GigyaApiResponse>() {
                override fun onSuccess(obj: GigyaApiResponse?) {
                    if (cont.isActive) {
                        cont.resume(Result.success(Unit))
                    }
                }

                override fun onError(error: GigyaError) {
                    if (cont.isActive) {
                        cont.resume(Result.failure(GigyaException.getThrowableFromGigyaError(context, error)))
                    }
                }
            }
            gigyaSDK.send(
                "accounts.setAccountInfo",
                mapOf(
                    "UID" to uid,
                    "password" to currentPassword,
                    "newPassword" to newPassword
                ),
                gigyaCallback
            )
        }
    }

    /**
     * Needs a local uid, gets a JWT with the default fields, deletes the account with its id
     * token, and then logs out.
     */
    suspend fun deleteAccount(): Result<Unit> {
        val uid = userRepository.getUserIdFromDatabase()
            ?: return Result.failure(UserRepository.notLoggedInException)

        getjwt(userId = uid, fields = null).onSuccess {
            // onSuccess is inline, so this return leaves deleteAccount itself with a failure and
            // skips both the delete and the logout when the token is null.
            userRepository.deleteAccount(it.idToken ?: return Result.failure(Throwable("JWT response has no id token")))
            // Logout runs only after deleteAccount returns; its return value is not checked here,
            // so logout and success follow unless it throws.
            userRepository.logout()
        }.onFailure {
            return Result.failure(it)
        }

        // A getjwt failure returns above, so nothing is deleted and the user stays logged in.
        return Result.success(Unit)
    }
}
