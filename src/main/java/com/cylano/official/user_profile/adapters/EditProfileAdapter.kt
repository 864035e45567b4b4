/*
 * Shows each edit-profile option as a row with a label and a text field, saves typed text to the
 * view model and refreshes the shown value from the view model's editable user. The adapter
 * creates view holders that share the view model, the lifecycle owner and the click callback. For
 * each row, bind uses the option type to decide whether the row is required, editable by typing or
 * opened through a click that passes the option and the row's text box to the callback. Each bind
 * adds a text listener and a LiveData observer tied to the lifecycle owner, and every bound holder
 * is marked non-recyclable.
 */
package com.cylano.official.user_profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.EditProfileOption
import com.cylano.official.data.model.EditProfileOption.Type.*
import com.cylano.official.databinding.ItemEditProfileBinding
import com.cylano.official.user_profile.UserProfileViewModel
import com.cylano.official.util.extensions.ifNullOrBlank
import com.cylano.official.util.extensions.isValidEmail
import com.cylano.official.util.extensions.onTextChanged

class EditProfileAdapter(
    val viewModel: UserProfileViewModel,
    val lifecycleOwner: LifecycleOwner,
    private val onClicked: (EditProfileOption, View) -> Unit,
) : ListAdapter<EditProfileOption, EditProfileAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(
            val viewModel: UserProfileViewModel,
            val lifecycleOwner: LifecycleOwner,
            val binding: ItemEditProfileBinding,
            private val onClicked: (EditProfileOption, View) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(option: EditProfileOption) {
            // Drop-down types get their value through the click callback, so typing is disabled
            // for them and only they show the chevron.
            val isDropDownType = option.type in listOf(BIRTH_DATE, TEAM_PREFERENCE, COUNTRY, GENDER, PASSWORD_SETTINGS, FAVORITE_PLAYER)
            // Only these four types show the required asterisk.
            val isRequired = option.type in listOf(FIRST_NAME, LAST_NAME, EMAIL, BIRTH_DATE)
            val isOpenTicketMaster = option.type == OPEN_TICKET_MASTER_PROFILE
            val isPreferences = option.type == PREFERENCES

            binding.requiredAstrix.isGone = !isRequired

            binding.label.setText(binding.root.context.getString(option.label))
            binding.editText.setText(option.value)
            // Typed text is saved under this option's type, except for the favorite player, which
            // is never saved from typing.
            binding.editText.onTextChanged(lifecycleOwner) {
                if (option.type != FAVORITE_PLAYER){
                    viewModel.saveUserEditValues(it, option.type)
                }
            }

            binding.tmIcon.isVisible = isOpenTicketMaster || isPreferences

            // Keep the cursor at the end of the text
            binding.editText.setSelection(option.value?.length ?: 0)

            // Disable edit text for drop-down types and preferences
            binding.editText.isEnabled = !isDropDownType && !isPreferences
            // Rows for the open ticket master profile and for preferences also show the clicker,
            // but without a chevron.
            binding.dropDownClicker.isVisible = isDropDownType || isOpenTicketMaster || isPreferences
            binding.chevron.isGone = !isDropDownType
            binding.dropDownClicker.setOnClickListener {
                onClicked(option, binding.textBox)
            }

            // Observe the editable user and show its current value for this option
            viewModel.editableUser.asLiveData().observe(lifecycleOwner) { user ->
                user ?: return@observe
                when (option.type) {
                    BIRTH_DATE -> {
                        // All three parts must be non-null: day 5, month 3 and year 1990 show
                        // "5/3/1990", while any missing part shows the absent-birthday string.
                        val dayMonthYear = listOfNotNull(user.birthYear, user.birthMonth, user.birthDay)
                        val birthday =
                            if (dayMonthYear.size == 3) "${user.birthDay}/${user.birthMonth}/${user.birthYear}"
                            else binding.root.context.getString(R.string.profile_birthday_absent)
                        binding.editText.setText(birthday)
                    }
                    TEAM_PREFERENCE -> binding.editText.setText(user.teamPreference.name.uppercase())
                    COUNTRY -> binding.editText.setText(user.country.uppercase())
                    GENDER -> binding.editText.setText(user.gender?.uppercase() ?: "")
                    EMAIL -> {
                        // The error shows only for a non-null email that fails isValidEmail, so a
                        // null email shows no error.
                        binding.invalidInput.isVisible = user.email != null && !user.email.isValidEmail()
                    }
                    FIRST_NAME -> {
                        binding.invalidInput.isVisible = user.memberFirstName.isBlank()
                    }
                    LAST_NAME -> {
                        binding.invalidInput.isVisible = user.memberLastName.isBlank()
                    }
                    FAVORITE_PLAYER -> {
                        // This reads the groups' current value at the moment the user emits, and
                        // the observer runs only on editableUser emissions.
                        val allPlayerGroups = viewModel.allPlayerGroups.value
                        val playerInfo =
                            viewModel.getPlayerInfoFromGroups(allPlayerGroups, user.favoritePlayerId ?: "")
                        // For example, a player named Smith with squad number 9 gives "Smith (9)".
                        // A null player info falls back through ifNullOrBlank to the choose-player
                        // subtitle.
                        val subTitle = playerInfo?.let {
                            "${it.name} (${it.squadNumber})"
                        }.ifNullOrBlank(binding.root.context.getString(R.string.choose_your_favorite_player_subtitle))

                        binding.editText.setText(subTitle.uppercase())
                    }
                    else -> { }
                }
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<EditProfileOption>() {
        /**
         * Rows are matched by option type alone, and contents are compared with ==, so a changed
         * value for the same type rebinds that row.
         */
        override fun areItemsTheSame(
                oldItem: EditProfileOption,
                newItem: EditProfileOption,
        ): Boolean = oldItem.type == newItem.type
        override fun areContentsTheSame(
                oldItem: EditProfileOption,
                newItem: EditProfileOption,
        ): Boolean = oldItem == newItem
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(viewModel, lifecycleOwner, ItemEditProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClicked)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind adds a new listener and observer without removing earlier ones. Marking the
        // holder non-recyclable keeps it from being bound to a second option.
        holder.setIsRecyclable(false)
        holder.bind(getItem(position))
    }
}
