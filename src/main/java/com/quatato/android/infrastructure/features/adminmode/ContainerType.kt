package com.quatato.android.infrastructure.features.adminmode

/** What the admin container screen edits: a capture point, a tracking point, or capture preferences. */
enum class ContainerType {
    CAPTURE,
    TRACK,
    PREFERENCES,
}
