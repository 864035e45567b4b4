/*
 * Serializable request holding byuserid, which kotlinx.serialization still encodes under that name
 * despite being private.
 */
package com.zalvenia.datamodels.users

import kotlinx.serialization.Serializable

@Serializable
data class GloballyPurgeUserContentRequest(private val byuserid: String)
