/*
 * Serializable request body with a required flag and an optional expiry in seconds that defaults
 * to null.
 */
package com.zalvenia.datamodels.users

import kotlinx.serialization.Serializable

@Serializable
data class MuteUserRequest(
    val applyeffect: Boolean,
    val expireseconds: Long? = null,
)
