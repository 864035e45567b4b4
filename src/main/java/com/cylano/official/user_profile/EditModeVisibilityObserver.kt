/*
 * Switches the user profile screen between its normal and edit layouts whenever it is invoked with
 * the current edit-mode flag. Each call sets visibility on both groups of views and re-binds the
 * avatar click handler with that flag. Views that become visible fade in over 500 ms. Both the
 * picture and its placeholder get the same colour overlay, so the cue appears whichever of the two
 * is showing.
 */
package com.cylano.official.user_profile

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.cylano.official.R
import com.cylano.official.databinding.ActivityUserProfileBinding
import com.cylano.official.util.extensions.getColorCompat
import com.solraren.android.Solraren

class EditModeVisibilityObserver(
    private val binding: ActivityUserProfileBinding,
    private val activity: UserProfileActivity
) : (Boolean) -> Unit {
    override fun invoke(editMode: Boolean) {
        binding.optionList.visibility = if (!editMode) VISIBLE else GONE
        binding.optionList.alpha = if (!editMode) 0f else 1f
        // When leaving edit mode the list starts at alpha 0 and animates to 1. When entering edit
        // mode it is already GONE, so its 1-to-0 animation runs on a hidden view.
        binding.optionList.animate().alpha(if (!editMode) 1f else 0f).duration = 500
        // The listener is replaced on every call, so it always captures the latest editMode value.
        binding.cardviewProfilePicture.setOnClickListener { view ->
            handleAvatarClick(editMode, activity, view)
        }
        // These views mirror the option list, so exactly one of the two groups is visible at a
        // time.
        listOf(
            binding.editProfileList,
            binding.editProfileText,
            binding.divider
        ).forEach {
            it.visibility = if (editMode) VISIBLE else GONE
            it.alpha = if (editMode) 0f else 1f
            it.animate().alpha(if (editMode) 1f else 0f).duration = 500
        }
        binding.cancelButton.root.visibility = if (editMode) VISIBLE else GONE
        binding.cancelButton.root.alpha = if (editMode) 0f else 1f
        binding.cancelButton.root.animate().alpha(if (editMode) 1f else 0f)
            .duration =
            500
        binding.iconEditMode.visibility = if (editMode) VISIBLE else GONE
        binding.logoutButton.root.visibility = if (!editMode) VISIBLE else GONE
        binding.preferencesButton.root.visibility = if (editMode) VISIBLE else GONE
        binding.deleteAccountButton.root.visibility = if (editMode) VISIBLE else GONE
        // In edit mode a primaryRedA50 overlay covers the picture. Otherwise the overlay is
        // transparent, which leaves the image unchanged.
        binding.profilePicture.foreground = ColorDrawable(
            activity.getColorCompat(if (editMode) R.color.primaryRedA50 else R.color.transparent)
        )
        binding.profilePicturePlaceHolder.foreground = ColorDrawable(
            activity.getColorCompat(
                if (editMode) R.color.primaryRedA50 else R.color.transparent
            )
        )
    }

    private fun handleAvatarClick(
        editMode: Boolean,
        activity: UserProfileActivity,
        view: View
    ) {
        // Taps outside edit mode are ignored, so the dialog opens only while editing.
        if (editMode) {
            Solraren.send("Profile Change Avatar")
            activity.openFavoritePlayerDialog()
        }
    }
}
