/*
 * Describes one notification category; only pushTag and enabled must be given, all other fields
 * have defaults.
 */
package com.cylano.official.data.model

data class SwrveNotificationCategory(
    val pushTag: String,
    val swrveAttribute: String = "",
    val sectionCategory: String = "",
    val sectionTitle: String = "",
    val title: String = "",
    val description: String = "",
    val enabled: Boolean,
    val apiPosition: Int? = null,
)
