/*
 * Holds one player record read from JSON by Gson, mapping the short keys given in each
 * SerializedName annotation onto readable Kotlin properties. Because every constructor parameter
 * has a default, Kotlin also generates a no-argument constructor; with it, keys absent from the
 * JSON keep their defaults, meaning empty strings and fresh Media and Stats objects. The media
 * property has no annotation, so it is matched by its own name.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every value, including dates and the squad number, is kept as raw text, so any parsing is left
 * to the code that reads it.
 */
data class ApiPlayer(
    @SerializedName("-paid")
    var paid: String = "",

    @SerializedName("-n")
    var name: String = "",

    @SerializedName("-fn")
    var forename: String = "",

    @SerializedName("-ln")
    var lastName: String = "",

    @SerializedName("-al")
    var alias: String = "",

    @SerializedName("-sn")
    var squadNumber: String = "",

    @SerializedName("-dob")
    var dateOfBirth: String = "",

    @SerializedName("-pos")
    var position: String = "",

    @SerializedName("-pob")
    var placeOfBirth: String = "",

    @SerializedName("-pc")
    var previousClubs: String = "",

    @SerializedName("-sd")
    var signingDate: String = "",

    @SerializedName("-dd")
    var debutDate: String = "",

    @SerializedName("-dc")
    var debutCompetition: String = "",

    @SerializedName("-do")
    var debutOppositionTeam: String = "",

    @SerializedName("-dr")
    var debutResult: String = "",

    @SerializedName("-fgd")
    var firstGoalDate: String = "",

    @SerializedName("-fgo")
    var firstGoalOpposition: String = "",

    @SerializedName("-fgc")
    var firstGoalCompetition: String = "",

    @SerializedName("-nat")
    var nationality: String = "",

    @SerializedName("-flg")
    var flagUrl: String = "",

    @SerializedName("pro")
    var profile: String = "",

    var media: Media? = Media(), // Initialized with default/empty media object

    @SerializedName("s")
    var stats: Stats? = Stats() // Initialized with default stats
)
