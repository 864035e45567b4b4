package com.cylano.official.video

import android.content.Context
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.data.model.ItemMetaData
import com.cylano.official.data.model.VideoAccessType
import com.cylano.official.global.GlobalState
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.extensions.showPopupDialog
import kotlinx.coroutines.launch

/**
 * Only the first adverts_enabled entry is read; "true"/"false" parse in any case. An empty list or
 * any other text gives true, so ads show.
 */
fun ItemMetaData.showAds() = (adverts_enabled.map { string ->  string.lowercase().toBooleanStrictOrNull()}).firstOrNull() ?: true

fun Video.checkIfPlayingIsAllowed(gigyaHelper: GigyaHelper, context: Context, playVideo: () -> Unit)
{
    // While the account is syncing, the popup is shown and playVideo is never called.
    if (GlobalState.isSyncingAccount.value) context.showPopupDialog(R.string.syncing_account, null, null, R.string.button_ok, null, positiveAction = { }, null, false, imageId = R.drawable.ic_error, message = context.getString(R.string.wait_for_sync))
    else when (videoAccessType) {
        VideoAccessType.PAID_MEMBER -> {
            if (GlobalState.isPaidUser) playVideo()
            else {
                ArsenalAnalytics.trackVideoPlayIsRestricted(this)
                // playVideo runs only after a successful login, from a coroutine on the global
                // scope, so it may run after this function returns.
                GlobalState.coroutineScope.launch {
                    val result = gigyaHelper.login(VideoAccessType.PAID_MEMBER)
                    if (result.isSuccess) playVideo()
                }
            }
        }
        VideoAccessType.DIGITAL_MEMBER -> {
            if (GlobalState.isUserLoggedIn) playVideo()
            else {
                ArsenalAnalytics.trackVideoPlayIsRestricted(this)
                GlobalState.coroutineScope.launch {
                    val result = gigyaHelper.login(VideoAccessType.DIGITAL_MEMBER)
                    if (result.isSuccess) playVideo()
                }
            }
        }
        else -> playVideo()
    }
}

/**
 * Null or any unmatched value falls back to STANDARD.
 */
fun String?.mapStringToDisPlayType(): VideoDisplayType {
    return when (this) {
        VideoDisplayType.MOST_POPULAR.apiValue -> VideoDisplayType.MOST_POPULAR
        VideoDisplayType.HIGHLIGHTS.apiValue -> VideoDisplayType.HIGHLIGHTS
        else -> VideoDisplayType.STANDARD
    }
}
