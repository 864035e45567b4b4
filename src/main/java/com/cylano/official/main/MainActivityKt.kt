/*
 * Declares four distinct private integer request codes, visible only within this file.
 */
package com.cylano.official.main

private const val LOG_IN_REQUEST_CODE = 1
private const val OPEN_PASSPORT_REQUEST_CODE = 2
private const val OPEN_PASSPORT_REWARDS_REQUEST_CODE = 3
private const val OPEN_PASSPORT_MANAGE_CARD_REQUEST_CODE = 4
