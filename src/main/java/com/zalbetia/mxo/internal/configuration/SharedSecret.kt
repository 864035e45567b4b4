package com.zalbetia.mxo.internal.configuration

import kotlinx.serialization.Serializable

/**
 * MXO secret string.
 */
@Serializable
data class SharedSecret(val value: String)
