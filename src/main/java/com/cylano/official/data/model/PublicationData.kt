/*
 * Holds string timestamps and a released flag, and uses Java serialization rather than kotlinx.
 */
package com.cylano.official.data.model

import java.io.Serializable

data class PublicationData(
    val createdAt: String,
    val releaseFrom: String,
    val releaseTo: String,
    val released: Boolean,
    val updatedAt: String
) : Serializable
