/*
 * Four nullable playlist fields, made java.io.Serializable for Java object serialization.
 */
package com.cylano.official.data.model

import java.io.Serializable

data class RelatedPlaylists(
        val team: String?,
        val title: String?,
        val type: String?,
        val playlist: String?
): Serializable
