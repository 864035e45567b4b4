package com.quatato.android.infrastructure.features.adminmode

/** When a tracking point sends its interaction: when its element loads or when it is clicked. */
enum class TrackType {
    ON_LOAD,
    ON_CLICK,
}
