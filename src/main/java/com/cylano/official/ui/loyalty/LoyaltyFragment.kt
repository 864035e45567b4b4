package com.cylano.official.ui.loyalty

/**
 * Request code that identifies the edit profile result.
 */
private const val EDIT_PROFILE_REQUEST_CODE = 1
