/*
 * Chooses the edit-profile state from the edit-mode flag, the stored member and a mobile-login
 * flag.
 */
package com.cylano.official.user_profile

import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.EditProfileState
import com.cylano.official.data.model.MembershipType
import com.cylano.official.data.model.mapMemberShipToEnum
import com.cylano.official.util.extensions.isValidEmail

internal class UserProfileViewModelEditProfileState {
    operator fun invoke(
        editMode: Boolean,
        memberDto: ArsenalUser?,
        mobileLoginSuccess: Boolean
    ): EditProfileState {
        // A null member or member type is mapped from an empty string.
        val isPaidMember = mapMemberShipToEnum(memberDto?.memberType
            ?: "") == MembershipType.PAID
        // A missing e-mail counts as invalid input
        val isValidInput = memberDto?.let {
            // Every check must be exactly true. A null member makes the whole input invalid.
            listOf(
                it.email?.let { email -> email.isValidEmail() },
                it.memberFirstName.isNotBlank(),
                it.memberLastName.isNotBlank(),
                listOf(
                    it.birthYear,
                    it.birthDay,
                    it.birthMonth
                ).all { input -> input != null }
            ).all { input -> input == true }
        } ?: false
        // Order decides the result: a successful mobile login wins over everything, then being out
        // of edit mode. Paid members are never reported invalid. For example, a paid member with a
        // blank first name still gets EDIT_MODE_VALID_INPUT.
        return when {
            mobileLoginSuccess -> EditProfileState.UPDATING_CREDENTIALS
            !editMode -> EditProfileState.NOT_IN_EDIT_MODE
            !isValidInput && !isPaidMember -> EditProfileState.EDIT_MODE_INVALID_INPUT
            else -> EditProfileState.EDIT_MODE_VALID_INPUT
        }
    }
}
