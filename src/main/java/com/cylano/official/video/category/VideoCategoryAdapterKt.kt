@file:JvmName("VideoCategoryAdapterKt")

package com.cylano.official.video.category

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.cylano.official.R
import com.cylano.official.data.model.VideoAccessType
import com.cylano.official.global.ArsenalApplication
import com.cylano.official.global.GlobalState
import com.cylano.official.util.extensions.showPopupDialog
import com.cylano.official.video.Video
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * Compare old [ItemData] and new [ItemData] to determine weather anything within the [Video]
 * object has changed.
 */
val videoDiff: DiffUtil.ItemCallback<Video> = object : DiffUtil.ItemCallback<Video>() {
    // Items are matched by itemData id, so two videos that both lack itemData count as the same
    // item.
    override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean =
        oldItem.itemData?.id == newItem.itemData?.id

    // The saved-playlist flag is compared as well, so toggling it alone still rebinds the row.
    override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean =
        oldItem.itemData == newItem.itemData &&
                oldItem.addedToSavedPlaylist == newItem.addedToSavedPlaylist
}

/**
 * Set [MaterialButton] to 2 different states, [isAddedToPlaylist] and
 * [!isAddedToPlaylist].
 *
 * This function will also handle button clicks, redirecting the user to login/paywall
 * depending on their [Video.videoAccessType].
 *
 * If user has access to right subscriptions, button will callback to [onClicked].
 *
 * If user does not have access, application will redirect [login].
 *
 * @receiver [MaterialButton]
 * @param [isAddedToPlaylist] Weather the video has been added to our playlist
 * @param [useWhiteText] Weather we should use white text instead of black
 * @param [videoAccessType] Access type required to view video
 * @param [onClicked] Callback when button is clicked
 */
fun MaterialButton.setPlaylistToggleButtonState(
    isAddedToPlaylist: Boolean,
    useWhiteText: Boolean = false,
    videoAccessType: VideoAccessType,
    onClicked: (() -> Unit)
) {
    val gigyaHelper = (context.applicationContext as ArsenalApplication).gigyaHelper
    // If the button is not inside a view-tree lifecycle owner, the process lifecycle is used, so
    // the login coroutine is not bound to this view.
    val owner = findViewTreeLifecycleOwner() ?: ProcessLifecycleOwner.get()

    fun login() {
        owner.lifecycleScope.launch {
            gigyaHelper.login(videoAccessType)
        }
    }

    setOnClickListener {
        // While the account is syncing, a click only shows a dialog the user cannot dismiss by
        // cancelling, and neither onClicked nor login runs.
        if (GlobalState.isSyncingAccount.value) {
            showPopupDialog(
                context,
                title = R.string.syncing_account,
                message = context.getString(R.string.wait_for_sync),
                icon = R.drawable.ic_error,
                buttonPrimary = R.string.button_ok,
                buttonSecondary = R.string.button_ok,
                primaryButtonAction = {},
                cancelable = false
            )
            return@setOnClickListener
        }

        when (videoAccessType) {
            VideoAccessType.PAID_MEMBER -> {
                // Paid videos need a paid user; a user who is logged in but not paid is still sent
                // to login.
                if (GlobalState.isPaidUser) onClicked.invoke() else login()
            }
            VideoAccessType.DIGITAL_MEMBER -> {
                if (GlobalState.isUserLoggedIn) onClicked.invoke() else login()
            }
            // any other access type is free to use
            else -> {
                onClicked.invoke()
            }
        }
    }

    // The button shows the given state straight away; a click does not change the label or colour
    // itself.
    updateButtonUI(context, isAddedToPlaylist, useWhiteText, this)
}

fun updateButtonUI(
    context: Context,
    isAddedToPlaylist: Boolean,
    useWhiteText: Boolean,
    button: MaterialButton
) {
    // this is a way to decide what we show in the button. Add to playlist :
    // Remove from playlist
    button.text =
        if (isAddedToPlaylist) {
            context.getString(R.string.remove_from_playlist)
        } else {
            context.getString(R.string.add_to_playlist)
        }

    // The order matters: the added state always uses red, even when useWhiteText is true.
    val tintColor = when {
        isAddedToPlaylist -> R.color.primaryRed
        useWhiteText -> R.color.white
        else -> R.color.black
    }

    button.setTextColor(ContextCompat.getColor(context, tintColor))
    // The icon takes the same colour as the text.
    button.iconTint = ContextCompat.getColorStateList(context, tintColor)
}

/**
 * Returns the adapters whose first video has a playlist title containing "highlight".
 */
fun Set<VideoCategoryAdapter>.getHighlightsAdapters() = this.filter {
    // The match ignores case and checks only the first video; adapters with no videos are never
    // included.
    it.videosList.firstOrNull()?.playlistTitle?.lowercase()?.contains("highlight") == true
}
