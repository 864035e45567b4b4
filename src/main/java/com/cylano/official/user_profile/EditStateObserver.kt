/*
 * Keeps the edit button, the big save button and the loading spinner in line with the profile's
 * EditProfileState, and decides what an edit-button tap does in each state. Each call rewrites the
 * labels, icons and visibility, and re-binds both click listeners with the state it received. A
 * tap toggles edit mode through the view model, then either loads the editable values into the
 * adapter or saves the profile.
 */
package com.cylano.official.user_profile

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.data.model.EditProfileState
import com.cylano.official.data.model.EditProfileState.EDIT_MODE_INVALID_INPUT
import com.cylano.official.data.model.EditProfileState.NOT_IN_EDIT_MODE
import com.cylano.official.data.model.EditProfileState.UPDATING_CREDENTIALS
import com.cylano.official.databinding.ActivityUserProfileBinding
import com.cylano.official.util.extensions.getDrawableCompat
import com.cylano.official.util.extensions.hideKeyboard
import com.solraren.android.Solraren
import kotlinx.coroutines.launch

class EditStateObserver(
    private val binding: ActivityUserProfileBinding,
    private val activity: UserProfileActivity
) : (EditProfileState?) -> Unit {

    override fun invoke(editProfileState: EditProfileState?) {
        // Dimming signals that a tap will not save: 0.5 for invalid input, 0.33 while updating.
        // Any other state, null included, keeps full opacity.
        binding.editButton.root.alpha = when (editProfileState) {
            EDIT_MODE_INVALID_INPUT -> 0.5f
            UPDATING_CREDENTIALS -> 0.33f
            else -> 1f
        }
        // A null state also enables the picture card, because null is not NOT_IN_EDIT_MODE.
        binding.cardviewProfilePicture.isEnabled = editProfileState != NOT_IN_EDIT_MODE
        // Example: EDIT_MODE_INVALID_INPUT falls to the else branches here and for the icon, so it
        // shows save_profile with ic_save at alpha 0.5.
        binding.editButton.label.text =
                activity.getString(
                    when (editProfileState) {
                        UPDATING_CREDENTIALS -> R.string.updating_profile
                        NOT_IN_EDIT_MODE -> R.string.edit
                        else -> R.string.save_profile
                    }
                )
        // The big save button's label and icon are the same in every state. Only its visibility
        // depends on the state.
        binding.bigSaveButton.label.text =
                activity.resources.getString(R.string.save_profile)
        binding.bigSaveButton.icon.setImageDrawable(
            activity.getDrawableCompat(R.drawable.ic_save)
        )
        // The big save button shows only in editing states. It is hidden while updating so a
        // second save cannot be started from it.
        binding.bigSaveButton.root.visibility =
                if (editProfileState == UPDATING_CREDENTIALS ||
                    editProfileState == NOT_IN_EDIT_MODE
                ) GONE else VISIBLE
        binding.bigSaveButton.root.setOnClickListener {
            activity.saveProfile(binding.bigSaveButton)
        }
        binding.editButton.icon.setImageDrawable(
            activity.getDrawableCompat(
                when (editProfileState) {
                    UPDATING_CREDENTIALS -> R.drawable.ic_cloud
                    NOT_IN_EDIT_MODE -> R.drawable.ic_edit_mode
                    else -> R.drawable.ic_save
                }
            )
        )
        binding.loadingSpinnerEditting.visibility =
                if (editProfileState == UPDATING_CREDENTIALS) VISIBLE else GONE
        // The keyboard is hidden before the state is acted on, whatever the outcome.
        binding.editButton.root.setOnClickListener { view ->
            view.hideKeyboard()

            handleEditClick(editProfileState, activity, binding, view)
        }
    }

    private fun handleEditClick(
        editProfileState: EditProfileState?,
        activity: UserProfileActivity,
        binding: ActivityUserProfileBinding,
        view: View
    ) {
        when (editProfileState) {
            // The snackbar is anchored on the edit button, so it appears above it.
            EDIT_MODE_INVALID_INPUT -> activity.showSnack(
                R.string.invalid_input_warning,
                R.drawable.ic_error,
                R.color.primaryRed,
                activity.binding.editButton.root
            )
            UPDATING_CREDENTIALS -> Unit
            else -> {
                // The branch below reads isInEditMode after this toggle, so it follows the newly
                // requested mode.
                activity.viewModel.setEditMode(
                    !activity.viewModel.isInEditMode.value
                )
                if (activity.viewModel.isInEditMode.value) {
                    Solraren.send("Profile Edit Page")
                    ArsenalAnalytics.trackProfile("Edit")
                    // The profile values are fetched in the activity's lifecycle scope, and the
                    // list is filled when they arrive.
                    activity.lifecycleScope.launch {
                        activity.editProfileAdapter.submitList(
                            activity.viewModel.getUserProfileValues()
                        )
                    }
                } else {
                    // Leaving edit mode through this button saves the profile, with the edit
                    // button passed as the source view.
                    activity.saveProfile(binding.editButton)
                }
            }
        }
    }
}
