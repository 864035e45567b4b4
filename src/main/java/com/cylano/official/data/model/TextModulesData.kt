/*
 * Serializable text module record; only id and header must be present in decoded data.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

/**
 * An omitted body decodes as an empty string, while other omitted fields decode as null.
 */
@Serializable
data class TextModulesData(
    val body: String? = "",
    val header: String,
    val id: String,
    val localizedBody: String? = null,
    val localizedHeader: String? = null,
    val eTag: String? = null
)
