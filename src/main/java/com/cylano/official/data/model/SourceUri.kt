/*
 * Serializable URI record with a description; eTag and localizedDescription may be omitted.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SourceUri(
    val description: String,
    val eTag: String? = null,
    val localizedDescription: String? = null,
    val uri: String
)
