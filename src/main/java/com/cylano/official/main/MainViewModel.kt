/*
 * Exposes the main screen's data as LiveData: the sponsor list, a combined user-info value and an
 * on-demand app-version check. When the view model is created, it subscribes to the user stream
 * and turns each user's favourite player into an image URL. That URL goes into a private state
 * flow, and this flow is combined with the user and the global account-sync flag into one
 * UserInfoMainActivity.
 */
package com.cylano.official.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.Sponsor
import com.cylano.official.data.model.UserInfoMainActivity
import com.cylano.official.data.model.VersionInfo
import com.cylano.official.data.repository.SponsorRepository
import com.cylano.official.global.GlobalState
import com.cylano.official.user_profile.UserRepository
import com.cylano.official.util.getPlayerImageUrl
import com.cylano.official.util.safeRunSuspend
import com.cylano.official.util.extensions.toLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainViewModel @Inject constructor(
    sponsorRepository: SponsorRepository,
    val userRepository: UserRepository,
    val arsenalApi: ArsenalApi
) : ViewModel() {
    val sponsors: LiveData<List<Sponsor>> = sponsorRepository.getSponsors().toLiveData()

    /**
     * This starts as null, so user info carries no avatar until the collector in init writes a
     * URL.
     */
    private val playerImageUrl = MutableStateFlow<String?>(null)

    /**
     * combine emits only after all three sources have emitted once, and then again whenever any of
     * them changes.
     */
    val userInfo: LiveData<UserInfoMainActivity> = combine(
        playerImageUrl,
        userRepository.user,
        GlobalState.isSyncingAccount
    ) { playerImageUrl, user, isSyncingAccount ->
        UserInfoMainActivity(
            user = user,
            avatarUrl = playerImageUrl,
            syncing = isSyncingAccount
        )
    }.asLiveData()

    init {
        userRepository.user
            .onEach {
                // A null user or null player id is passed on as an empty id. Each result
                // overwrites the previous URL.
                playerImageUrl.value = getPlayerImageUrl(it?.favoritePlayerId ?: "", arsenalApi)
            }.launchIn(viewModelScope)
    }

    /**
     * This must be called from a coroutine. The result is nullable, so callers must handle the
     * case where no version info is returned.
     */
    suspend fun getAppVersionInfo(): VersionInfo? = safeRunSuspend {
        arsenalApi.checkForAppUpdate()
    }
}
