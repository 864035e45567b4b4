/*
 * Mutable holder of four strings defaulting to empty, so a no-argument constructor exists.
 */
package com.cylano.official.data.model

data class VideoCategory(
        var key: String = "",
        var title: String = "",
        var analyticsTitle: String = "",
        var swrveEvents: String = ""
)
