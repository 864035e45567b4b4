/*
 * Process-wide mutable singleton that holds build flags, the signed-in user and their status, the
 * current screen id and a video handoff slot. Two StateFlows let observers react to account
 * syncing and pay-per-view mode. playVideo writes videoData just before it starts the video
 * screen.
 */
package com.cylano.official.global

import com.cylano.official.BuildConfig
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.VideoDetailActivityData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

object GlobalState {
    /**
     * True only for a debug build whose environment is not exactly "production".
     */
    val isDebug = BuildConfig.DEBUG && BuildConfig.ENVIRONMENT_TYPE != "production"
    val isProductionEnviroment = BuildConfig.ENVIRONMENT_TYPE.lowercase() == "production"

    var uniqueId = ""
    var teamPreference = ArsenalUser.TeamPreference.ALL

    /**
     * Runs on the main thread. SupervisorJob keeps one failed child coroutine from cancelling its
     * siblings.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    var arsenalUser: ArsenalUser? = null
    var isUserLoggedIn = false
    var isPaidUser = false

    var currentDestination = R.id.home_fragment
    val isSyncingAccount = MutableStateFlow(false)

    val isInPpvMode = MutableStateFlow(false)

    var videoData: VideoDetailActivityData? = null

    fun getShopBadgeString(): String {
        // A null user or a null flag counts as not paid, so the badge reads "NEW".
        return if (arsenalUser?.isPaidMember == true) "-10%" else "NEW"
    }

    fun toggleSyncing(isSync: Boolean) {
        // StateFlow skips equal values, so setting the same state twice emits only once.
        isSyncingAccount.value = isSync
    }
}
