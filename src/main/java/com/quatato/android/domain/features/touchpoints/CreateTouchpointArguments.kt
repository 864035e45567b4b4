package com.quatato.android.domain.features.touchpoints

/** The touchpoint to create on the server: its name and base URL (the touchpoint URI). */
data class CreateTouchpointArguments(
    val name: String,
    val baseUrl: String,
)
