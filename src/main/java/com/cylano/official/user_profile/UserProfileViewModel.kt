/*
 * The view model drives a user profile screen. On creation it loads the account through the
 * identity SDK and fills an editable copy of the stored user. It merges that copy with the
 * repository user, the player groups, the edit mode and the account data into a UserInfo flow.
 * Edits change only editableUser, and saveNewUserProfile turns that copy into an SDK Profile plus
 * account data and sends both. loadingState combines flags set by init, getUserOptions and
 * getFortressDigitalTicketUrl. Profile options depend on member type, member tier and a remote
 * config flag.
 */
package com.cylano.official.user_profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.api.arsenal.PassApi
import com.cylano.official.api.arsenal.RewardsApi
import com.cylano.official.api.fortress.FortressUserData
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.EditProfileOption
import com.cylano.official.data.model.EditProfileState
import com.cylano.official.data.model.GigyaAccountWithData
import com.cylano.official.data.model.PassRequest
import com.cylano.official.data.model.RequestHeader
import com.cylano.official.data.model.UserInfo
import com.cylano.official.data.model.UserProfileOption
import com.cylano.official.data.model.getEnumTypeFromString
import com.cylano.official.data.model.mapGenderStringToGigyaShortString
import com.cylano.official.data.model.mapGigyaShortStringToGenderName
import com.cylano.official.util.extensions.capitalizeFirstLetter
import com.cylano.official.util.extensions.debugToast
import com.cylano.official.util.extensions.ifNullOrBlank
import com.cylano.official.util.safeRunSuspend
import com.gigya.android.sdk.account.models.Profile
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * The context is used for string resources, gender name mapping and debug toasts.
 */
class UserProfileViewModel @Inject constructor(
    val context: Context,
    val userRepository: UserRepository,
    val arsenalApi: ArsenalApi,
    val gigyaHelper: GigyaHelper,
    val rewardsApi: RewardsApi,
    val passApi: PassApi,
) : ViewModel() {
    /**
     * The user flow is read with firstOrNull throughout, so each read takes the repository's
     * current first emission rather than observing later changes.
     */
    val user = userRepository.user
    /**
     * The editable copy stays null until setEditableUser runs after the account load, and
     * saveUserEditValues leaves it null while it is null.
     */
    val editableUser: MutableStateFlow<ArsenalUser?> = MutableStateFlow(null)

    private val fortressUser = userRepository.fortressUser

    /**
     * The player groups stay empty until getPlayerGroups completes and also after it fails;
     * saveNewUserProfile searches them for the favorite player's image.
     */
    val allPlayerGroups: MutableStateFlow<List<PlayerGroup>> = MutableStateFlow(listOf())
    /**
     * Options loading starts true, so the screen reports loading until getUserOptions first
     * finishes; the account loading flag is cleared by init on both success and failure.
     */
    private val optionsAreLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val gigyaDataIsLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val hasErrorLoadingOptions: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * This flag is true for the whole of saveNewUserProfile, including its fixed wait, and feeds
     * editProfileState.
     */
    private val isUpdatingCredentials: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Emits Triple(optionsAreLoading, hasErrorLoadingOptions, gigyaDataIsLoading) in that order,
     * so consumers read the flags by position.
     */
    val loadingState =
        combine(
            optionsAreLoading,
            hasErrorLoadingOptions,
            gigyaDataIsLoading,
            ::Triple
        )

    val isInEditMode = MutableStateFlow(false)
    private val gigyaData: MutableStateFlow<GigyaAccountWithData?> = MutableStateFlow(null)

    /**
     * The six flows go to CombinedUserInfoFlow as an array in this order, together with the view
     * model itself; reordering them changes which source sits at each index.
     */
    val userInfo: Flow<UserInfo> = CombinedUserInfoFlow(
        arrayOf(
            user,
            fortressUser,
            allPlayerGroups,
            isInEditMode,
            editableUser,
            gigyaData
        ),
        this
    )

    /**
     * Recomputed whenever edit mode, the editable copy or the update flag changes, with a new
     * UserProfileViewModelEditProfileState instance doing the mapping on each emission.
     */
    val editProfileState: Flow<EditProfileState> =
        combine(isInEditMode, editableUser, isUpdatingCredentials) { inEditMode, editable, isUpdating ->
            UserProfileViewModelEditProfileState()(inEditMode, editable, isUpdating)
        }

    /**
     * The account load and the player group request run as separate coroutines, so either may
     * finish first.
     */
    init {
        viewModelScope.launch {
            val result = gigyaHelper.getUserFromGigyaAndSaveInLocalDatabase(true)
            if (result.isSuccess) {
                val gigyaAccount = result.getOrNull()
                // The editable copy is read from the database only after the account load has
                // returned.
                setEditableUser()

                // Prefers the member number from the account data and falls back to the userId of
                // the first emitted user.
                val memberNumber = gigyaAccount?.data?.memberNumber ?: user.firstOrNull()?.userId
                gigyaHelper.getFortressUser(memberNumber.orEmpty())
                // Account data is published only after the fortress lookup returns, so the
                // UserInfo flow sees it after that call.
                gigyaData.value = gigyaAccount
                Timber.tag("~!").d("gigyaAccount: $gigyaAccount")
                gigyaDataIsLoading.value = false
            }
            // On failure the editable copy is still filled from the database, so editing works
            // against the stored user, and the error message goes to debugToast.
            result.exceptionOrNull()?.let {
                setEditableUser()
                context.debugToast(it.message)

                gigyaDataIsLoading.value = false
            }
        }
        getPlayerGroups()
    }

    fun setEditMode(isInEditMode: Boolean) {
        this.isInEditMode.value = isInEditMode
    }

    /**
     * Discards edits by resetting the copy to the repository's current user; unlike
     * setEditableUser, this does not map the gender value.
     */
    fun cancelEditing() {
        viewModelScope.launch {
            editableUser.value = user.firstOrNull()
        }
    }

    suspend fun logOut() {
        userRepository.logout()
    }


    /**
     * Each call replaces the copy with a data-class copy that changes one field. The return
     * statements inside the when exit the whole function, so a null birth date, or a type with no
     * branch such as PASSWORD_SETTINGS, leaves editableUser unchanged.
     */
    fun saveUserEditValues(text: String, type: EditProfileOption.Type, birthDate: ZonedDateTime? = null) {
        editableUser.value = editableUser.value?.let { user ->
            when (type) {
                EditProfileOption.Type.FIRST_NAME -> user.copy(memberFirstName = text)
                EditProfileOption.Type.LAST_NAME -> user.copy(memberLastName = text)
                EditProfileOption.Type.COUNTRY -> user.copy(country = text)
                EditProfileOption.Type.EMAIL -> user.copy(email = text)
                // The text is uppercased and looked up by constant name; text that matches no
                // constant makes enumValueOf throw IllegalArgumentException.
                EditProfileOption.Type.TEAM_PREFERENCE -> user.copy(teamPreference = enumValueOf(text.uppercase()))
                EditProfileOption.Type.GENDER -> user.copy(gender = text)
                EditProfileOption.Type.CITY -> user.copy(city = text)
                EditProfileOption.Type.POSTAL_CODE -> user.copy(zip = text)
                EditProfileOption.Type.FAVORITE_PLAYER -> user.copy(favoritePlayerId = text)
                EditProfileOption.Type.BIRTH_DATE -> {
                    val date = birthDate ?: return
                    val month = date.month ?: return
                    // The month is stored as its number from 1 to 12, so a date in March gives
                    // birthMonth 3.
                    user.copy(birthYear = date.year, birthMonth = month.value, birthDay = date.dayOfMonth)
                }
                else -> return
            }
        }
    }

    /**
     * Returns failure and clears the update flag if no editable copy or no account has been
     * loaded. Otherwise it sends the profile and data and returns success after a fixed wait.
     */
    suspend fun saveNewUserProfile(): Result<Unit> {
        isUpdatingCredentials.value = true
        val newProfile =
            editableUser.value?.let {
                Profile().apply {
                    age = it.age
                    // Missing birth date parts are sent as 0, and a missing country as an empty
                    // string.
                    setBirthYear(it.birthYear ?: 0)
                    setBirthMonth(it.birthMonth ?: 0)
                    setBirthDay(it.birthDay ?: 0)
                    setCountry(it.country ?: "")
                    firstName = it.memberFirstName
                    lastName = it.memberLastName
                    // Email, city and zip are assigned only when they are non-blank, so blank
                    // edits leave those Profile fields at their defaults.
                    if (!it.email.isNullOrBlank()) {
                        email = it.email
                    }
                    if (!it.city.isNullOrBlank()) {
                        city = it.city
                    }
                    if (!it.zip.isNullOrBlank()) {
                        zip = it.zip
                    }
                    // Gender is set only when the display name maps back to a short code.
                    mapGenderStringToGigyaShortString(it.gender)?.let { shortGender ->
                        gender = shortGender
                    }
                }
            }

        // The result is null only when no account has been loaded. An account without data keeps
        // data null. Otherwise zip, team preference and favorite player are overwritten, with team
        // defaulting to "all" and the others to empty strings.
        val newData =
            gigyaData.value?.copy(
                data = gigyaData.value?.data
                    ?.let { data ->
                        data.copy(
                            postcode = editableUser.value?.zip ?: "",
                            source = "AA",
                            teamPreference = editableUser.value?.teamPreference?.name?.lowercase() ?: "all",
                            favoritePlayerId = editableUser.value?.favoritePlayerId ?: "",
                        )
                    },
            )


        if (newProfile == null || newData == null) {
            isUpdatingCredentials.value = false
            return Result.failure(Throwable("Error: No user details found"))
        }

        // The favorite player is searched across all groups by id; if none matches, an empty image
        // string is sent.
        val foundPlayer = allPlayerGroups.value
            .flatMap { it.players }
            .find { it.id == editableUser.value?.favoritePlayerId }

        gigyaHelper.updateUserDetails(newProfile, newData, foundPlayer?.image.orEmpty())

        // The update flag stays set for 1.5 seconds after the update call returns, and then the
        // edited copy is sent to analytics.
        delay(1500L)
        isUpdatingCredentials.value = false
        editableUser.value?.let { ArsenalAnalytics.trackUserProfile(it) }
        return Result.success(Unit)
    }

    /**
     * Failures are logged and leave an empty list; init calls this once, and callers may call it
     * again to reload.
     */
    fun getPlayerGroups() {
        viewModelScope.launch {
            val playerGroups = runCatching { arsenalApi.getPlayerGroups() }
            playerGroups.exceptionOrNull()?.let { Timber.e(it) }
            Timber.tag("~!").d("getPlayerGroups: ${playerGroups.getOrNull()}")
            allPlayerGroups.value = playerGroups.getOrNull() ?: listOf()

        }
    }

    suspend fun getUserOptions(userRetry: Boolean): List<UserProfileOption> {
        optionsAreLoading.value = true
        hasErrorLoadingOptions.value = false
        // A user-triggered retry waits 1.5 seconds before requesting, so the loading state is
        // visible.
        if (userRetry) {
            delay(1500L)
        }

        // Anything other than a plain member is requested as a digital member
        val userType = user.firstOrNull()?.memberType?.lowercase()?.replace(" ", "").orEmpty()
            .let { if (it != "member") "digitalmember" else it }
        // With the type rule above, "Digital Member" becomes "digitalmember", and a null type also
        // becomes "digitalmember". The tier is lowercased and has its spaces removed, so "Gold
        // Plus" becomes "goldplus".
        val userTier = user.firstOrNull()?.memberTier.ifNullOrBlank("").lowercase().replace(" ", "")

        val userOptions = runCatching {  arsenalApi.getUserProfileOptions(userType, userTier) }.also {
            it.exceptionOrNull()?.let {
                hasErrorLoadingOptions.value = true
                Timber.e(it)
            }
        }
        if (userOptions.isSuccess) {
            // A successful but null or empty response also sets the error flag, so an empty list
            // is treated like a failed load.
            hasErrorLoadingOptions.value = userOptions.getOrNull().isNullOrEmpty()
        }
        val filteredOptions = userOptions.getOrNull().orEmpty()
        optionsAreLoading.value = false
        // A failed remote config fetch is only logged, and getBoolean then reads whatever values
        // are currently active.
        runCatching { Firebase.remoteConfig.fetchAndActivate().await() }
            .exceptionOrNull()?.let { Timber.e(it) }
        val hasEticketActivated = Firebase.remoteConfig.getBoolean("android_feature_eticketing")
        // With the flag off, options whose action type maps to ETICKET are removed, and all other
        // options are kept in their order.
        return if (hasEticketActivated) {
            filteredOptions
        } else {
            filteredOptions.filterNot {
                getEnumTypeFromString(it.action.type) == UserProfileOption.ActionParameterType.ETICKET
            }
        }
    }

    suspend fun deleteUser(): Result<Unit> {
        return gigyaHelper.deleteAccount()
    }

    /**
     * Converts the stored short gender code into a display name using the context, and
     * saveNewUserProfile maps it back with mapGenderStringToGigyaShortString.
     */
    private suspend fun setEditableUser() {
        editableUser.value = userRepository.getUserFromDb()?.let { user ->
            user.copy(
                gender = mapGigyaShortStringToGenderName(user.gender.orEmpty(), context),
            )
        }
    }

    /**
     * Builds the display rows from the repository user rather than the editable copy, and returns
     * an empty list when there is no user.
     */
    suspend fun getUserProfileValues(): List<EditProfileOption> {
        val currentUser = user.firstOrNull() ?: return listOf()

        // Any provider other than "site" counts as third party, and those users get no password
        // settings row.
        val isThirdPartyUser = currentUser.logInProvider != "site"
        // The date is shown as day/month/year only when all three parts are present, without zero
        // padding, so 1990, 3 and 7 give "7/3/1990".
        val birthday = listOf(
            currentUser.birthYear,
            currentUser.birthMonth,
            currentUser.birthDay
        ).all { it != null }.let { hasAllBirthdayData ->
            if (hasAllBirthdayData) {
                "${currentUser.birthDay}/${currentUser.birthMonth}/${currentUser.birthYear}"
            } else {
                context.getString(R.string.profile_birthday_absent)
            }
        }

        // Users of this one provider get only the team row and a row that opens their profile with
        // that provider.
        return if (currentUser.logInProvider != "oidc-ticketmaster") {
            listOfNotNull(
                EditProfileOption(
                    label = R.string.profile_first_name,
                    value = currentUser.memberFirstName,
                    type = EditProfileOption.Type.FIRST_NAME,
                ),
                EditProfileOption(
                    label = R.string.profile_last_name,
                    value = currentUser.memberLastName,
                    type = EditProfileOption.Type.LAST_NAME,
                ),
                EditProfileOption(
                    label = R.string.profile_team,
                    value = currentUser.teamPreference.name.capitalizeFirstLetter(),
                    type = EditProfileOption.Type.TEAM_PREFERENCE,
                ),
                EditProfileOption(
                    label = R.string.profile_email,
                    value = currentUser.email,
                    type = EditProfileOption.Type.EMAIL,
                ),
                EditProfileOption(
                    label = R.string.profile_gender,
                    value = currentUser.gender,
                    type = EditProfileOption.Type.GENDER,
                ),
                EditProfileOption(
                    label = R.string.profile_date_of_birth,
                    value = birthday,
                    type = EditProfileOption.Type.BIRTH_DATE,
                ),
                EditProfileOption(
                    label = R.string.profile_city,
                    value = currentUser.city,
                    type = EditProfileOption.Type.CITY,
                ),
                EditProfileOption(
                    label = R.string.profile_postcode,
                    value = currentUser.zip,
                    type = EditProfileOption.Type.POSTAL_CODE,
                ),
                EditProfileOption(
                    label = R.string.profile_country,
                    value = currentUser.country,
                    type = EditProfileOption.Type.COUNTRY,
                ),
                if (isThirdPartyUser) {
                    // listOfNotNull drops this null, so third-party users get one row fewer.
                    null
                } else {
                    EditProfileOption(
                        label = R.string.profile_password_settings,
                        value = context.getString(R.string.profile_edit_password),
                        type = EditProfileOption.Type.PASSWORD_SETTINGS,
                    )
                },
            )

        } else {
            listOf(
                EditProfileOption(
                    label = R.string.profile_team,
                    value = currentUser.teamPreference.name.capitalizeFirstLetter(),
                    type = EditProfileOption.Type.TEAM_PREFERENCE,
                ),
                EditProfileOption(
                    label = R.string.profile_open_ticketMaster,
                    value = context.getString(R.string.profile_edit_ticketMaster),
                    type = EditProfileOption.Type.OPEN_TICKET_MASTER_PROFILE,
                ),
            )
        }
    }

    /**
     * Returns the first player with a matching id across the groups in order, or null if none
     * matches.
     */
    fun getPlayerInfoFromGroups(groups: List<PlayerGroup>, id: String): PlayerInfo? = groups
        .flatMap { it.players }
        .find { it.id == id }

    // Fetches a JWT, exchanges it for a pass hash and resolves the ticket link from both.
    suspend fun getFortressDigitalTicketUrl(): String? {
        val currentUser = user.firstOrNull()
        // With no user or no userId it returns null before touching the loading flag.
        if (currentUser == null || currentUser.userId == null) return null
        // The options loading flag is reused here, so loadingState reports loading during the
        // ticket lookup.
        optionsAreLoading.value = true
        // Each step runs inside safeRunSuspend, and each result feeds the next: the JWT goes into
        // the request body, and the pass hash goes into the link lookup.
        val fullJwt = safeRunSuspend { UserProfileViewModelFortressJwt(this, currentUser)() }

        // The member number serves as both the request id and the header UniqID.
        val currentMpg = currentUser.memberNumber.orEmpty()
        val header =
            RequestHeader(
                "PASS_SOURCE_ID",
                UniqID = currentMpg,
            )

        val requestBody = PassRequest(currentMpg, header, fullJwt)

        val passHash = safeRunSuspend { UserProfileViewModelFortressPassHash(this, requestBody)() }

        val ticket = safeRunSuspend { UserProfileViewModelFortressTicketLink(this, currentMpg, passHash)() }

        optionsAreLoading.value = false
        return ticket
    }
}
