/*
 * Holds one balance entry as a serializable record of text fields.
 */
package com.cylano.official.api.fortress

import kotlinx.serialization.Serializable

@Serializable
data class FortressBalance(
    val balanceType: String? = "",
    val balanceLabel: String? = "",
    val balanceValue: String? = "",
    val balanceDisplay: String? = "",
    val balanceHistoryURL: String? = "",
    val balanceLastServerModified: String? = ""
)
