/*
 * Wraps a user id string in its own serializable data type.
 */
package com.zalbetia.mxo.internal.configuration

import kotlinx.serialization.Serializable

/**
 * Two instances are equal exactly when their value strings match.
 */
@Serializable
data class UserId(val value: String)
