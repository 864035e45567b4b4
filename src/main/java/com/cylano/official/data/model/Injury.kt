/*
 * Holds one player injury record; every field has a default, and each Date defaults to when the
 * object is created.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Injury (
    val playerPaid: String = "",
    val injuryType: String = "",
    val lastUpdated: Date = Date(),
    val injuryDetail: String = "",
    val injuryLastPlayedDate: Date = Date(),
    val injuryLastPlayedInfo: String = "",
    val lastFixtureId: String = ""
): Parcelable
