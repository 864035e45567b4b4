/*
 * Serializable pairing of an optional id and path, both defaulting to null.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when either field is absent.
 */
@Serializable
data class TrackDirectiveObject(
    val id: StringIdObject? = null,
    val path: StringPathObject? = null,
)
