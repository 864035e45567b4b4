package com.zalbetia.mxo.internal.runtime

import kotlinx.serialization.Serializable

/**
 * Named string properties sent with an interaction; encoded as a list of [Property].
 */
@Serializable(with = PropertiesSerializer::class)
class Properties(private val map: Map<String, String> = emptyMap()) : Map<String, String> by map {
    override fun equals(other: Any?): Boolean = other is Properties && other.map == map
    override fun hashCode(): Int = map.hashCode()
    override fun toString(): String = "Properties($map)"
}

/**
 * One property as encoded on the wire.
 */
@Serializable
data class Property(val name: String, val value: String)

internal fun Map<String, String>.toProperties(): Properties = Properties(LinkedHashMap(this))
