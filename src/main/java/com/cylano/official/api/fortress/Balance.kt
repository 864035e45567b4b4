/*
 * Holds one balance entry, with every value kept as a nullable string, for kotlinx.serialization.
 */
package com.cylano.official.api.fortress

import kotlinx.serialization.Serializable

/**
 * No property has a default, so by default each key must appear, though its value may be null.
 */
@Serializable
data class Balance(
    val balanceDisplay: String?,
    val balanceHistoryURL: String?,
    val balanceLabel: String?,
    val balanceLastServerModified: String?,
    val balanceType: String?,
    val balanceValue: String?
)
