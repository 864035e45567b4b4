package com.quatato.sdk.state.reselect

/**
 * The inputs a cached selector starts from: an empty list, so it differs in size from the first
 * real inputs and the first call always computes.
 */
val ARGS: List<Any?> = emptyList()
