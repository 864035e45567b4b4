package com.quatato.android.infrastructure.initialization

/**
 * The tag names the SDK logger rather than this provider class.
 */
private const val INIT_PROVIDER_TAG = "QuatatoLogger"
