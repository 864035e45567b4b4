/*
 * Media entry record that is Serializable; only thumbnailUrl can be reassigned after creation.
 */
package com.cylano.official.data.model

import java.io.Serializable

data class MediaData(
    val entryId: String,
    val entryStatus: String,
    val mediaType: String,
    var thumbnailUrl: String,
) : Serializable
