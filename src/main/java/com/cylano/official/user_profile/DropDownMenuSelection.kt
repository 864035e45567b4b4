/*
 * Handles a drop-down choice by mapping the chosen index back to its string in the list and saving
 * that string under the field type given at construction.
 */
package com.cylano.official.user_profile

import com.cylano.official.data.model.EditProfileOption
import com.skydoves.powermenu.PowerMenuItem
import timber.log.Timber

internal class DropDownMenuSelection(
    private val list: List<String>,
    private val profileActivity: UserProfileActivity,
    private val type: EditProfileOption.Type
) : (Int, PowerMenuItem?) -> Unit {

    override fun invoke(index: Int, powerMenuItem: PowerMenuItem?) {
        // An index outside the list, for example 3 in a three-item list, gives null, which is
        // logged instead of saved.
        val finalValue = list.getOrNull(index)
        finalValue?.apply {
            profileActivity.viewModel.saveUserEditValues(finalValue, type)
        } ?: Timber.e(Throwable("finalValue was null for index: $index"))
    }
}
