/*
 * Four profile-editing states: not editing, editing with invalid or valid input, and updating
 * credentials.
 */
package com.cylano.official.data.model

enum class EditProfileState {
    NOT_IN_EDIT_MODE,
    EDIT_MODE_INVALID_INPUT,
    EDIT_MODE_VALID_INPUT,
    UPDATING_CREDENTIALS
}
