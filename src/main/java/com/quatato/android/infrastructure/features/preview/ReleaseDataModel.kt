package com.quatato.android.infrastructure.features.preview

/**
 * A release of the site's optimizations that can be previewed. releaseType: 0 in the works,
 * 1 launchpad, 2 live.
 */
data class ReleaseDataModel(
    val id: String,
    val name: String,
    val releaseType: Int,
    val date: String = "",
)
