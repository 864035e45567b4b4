package com.cylano.official.menu

private const val LOG_IN_REQUEST_CODE = 1

/**
 * Overflow menu item types.
 */
const val ACCOUNT_OVERFLOW_ITEM = 1
const val LOG_IN_OVERFLOW_ITEM = 2
const val SETTINGS_OVERFLOW_ITEM = 3
const val NOTIFICATIONS_OVERFLOW_ITEM = 4
const val CHANTS_OVERFLOW_ITEM = 5
/**
 * Items of this type get their icon loaded by image loader, not from drawable resources.
 */
const val API_OVERFLOW_ITEM = 6
