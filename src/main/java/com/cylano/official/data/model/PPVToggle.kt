/*
 * Holds two Int values, showVideoPlayer and showPackages, decoded with kotlinx.serialization.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PPVToggle(
    val showVideoPlayer: Int,
    val showPackages: Int
)
