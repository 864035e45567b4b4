/*
 * Holds version thresholds and messages deserialized by Gson.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case JSON keys; message relies on its property name matching the key.
 */
data class VersionInfo(
        @SerializedName("minimum_version")
        val minimumVersion: Int,
        @SerializedName("current_version")
        val currentVersion: Int,
        @SerializedName("required_update_message")
        val requiredUpdateMessage: String,
        val message: String
)
