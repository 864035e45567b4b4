/*
 * Wraps a String as a serializable Name, exposing it again as rawValue.
 */
package com.zalbetia.mxo.internal

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class Name(val value: String) {
    val rawValue: String get() = value
}
