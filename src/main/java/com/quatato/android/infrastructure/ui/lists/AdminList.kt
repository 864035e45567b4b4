package com.quatato.android.infrastructure.ui.lists

/**
 * Marks the builders of the admin lists, so a builder block cannot reach an outer builder.
 */
@DslMarker
annotation class AdminList
