package com.zalbetia.mxo.internal.runtime

import kotlinx.serialization.Serializable

/**
 * The tracking id the server gives a customer; empty when none was given.
 */
@Serializable
@JvmInline
value class TID(val value: String)
