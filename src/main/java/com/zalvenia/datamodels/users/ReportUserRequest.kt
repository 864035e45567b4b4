/*
 * Serializable request body whose two string fields both default to null, so either may be
 * omitted.
 */
package com.zalvenia.datamodels.users

import kotlinx.serialization.Serializable

@Serializable
data class ReportUserRequest(
    val userid: String? = null,
    val reporttype: String? = null
)
