/*
 * Groups six required string identifiers; unlike FortressBalance, it has no @Serializable
 * annotation.
 */
package com.cylano.official.api.fortress

data class FortressRequestHeader(
    val SourceSystemID: String,
    val SourceDeviceID: String,
    val PlatformTypeID: String,
    val ClubID: String,
    val LanguageID: String,
    val UniqID: String
)
