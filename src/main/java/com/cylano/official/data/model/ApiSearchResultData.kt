/*
 * Models one search response as kotlinx.serialization classes, with snake_case JSON keys mapped to
 * camelCase properties through @SerialName. Only News and Video extend the sealed
 * ApiSearchResultData, so decoding into that base type can produce only those two, picked by the
 * class discriminator. Players, AroundTheClub and Fixtures are nested here but are decoded only
 * when their own type is requested.
 */
package com.cylano.official.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the base type is sealed and serializable, it gets polymorphic serialization over its
 * subclasses without registering them in a serializers module.
 */
@Serializable
sealed class ApiSearchResultData {
    /**
     * Every property defaults to null, so any key missing from the JSON decodes to null instead of
     * failing.
     */
    @Serializable
    data class Players(
        val body: String? = null,
        val current: Boolean? = null,
        val forename: String? = null,
        val id: String? = null,
        val media: String? = null,
        @SerialName("middle_name") val middleName: String? = null,
        val nationality: String? = null,
        @SerialName("nationality_flag") val nationalityFlag: String? = null,
        val nid: Int? = null,
        @SerialName("on_loan") val onLoan: Boolean? = null,
        @SerialName("squad_number") val squadNumber: String? = null,
        val surname: String? = null,
        val team: String? = null,
        val title: String? = null,
        val url: String? = null
    )
    /**
     * As a subclass, this can be the concrete value when decoding the base type. The display list
     * may be null itself or hold null entries.
     */
    @Serializable
    data class News(
        @SerialName("arsenal_team") val arsenalTeam: String? = null,
        val body: String? = null,
        @SerialName("category_name") val categoryName: String? = null,
        val created: Int? = null,
        val display: List<String?>? = null,
        val id: String? = null,
        val media: String? = null,
        val nid: Int? = null,
        val title: String? = null,
        val url: String? = null
    ) : ApiSearchResultData()

    /**
     * Unlike the other classes, these properties have no defaults. Under default Json settings
     * each key must be present, even if null, or decoding throws a missing-field exception.
     */
    @Serializable
    data class AroundTheClub(
        val body: List<String>?,
        val created: Int?,
        val id: String?,
        @SerialName("image_url")
        val imageURL: String?,
        val nid: Int?,
        val title: String?,
        val url: String?
    )

    /**
     * All fields are optional. fixtureDate and fixtureDateUnix are separate keys read
     * independently, and nothing here checks that they agree.
     */
    @Serializable
    data class Fixtures(
        val competition: String? = null,
        val created: Int? = null,
        @SerialName("fixture_date")
        val fixtureDate: String? = null,
        @SerialName("fixture_date_unix")
        val fixtureDateUnix: Int? = null,
        @SerialName("h_a_n")
        val hAN: String? = null,
        val id: String? = null,
        val nid: Int? = null,
        val opponent: String? = null,
        @SerialName("opponent_crest")
        val opponentCrest: String? = null,
        val season: String? = null,
        val team: String? = null,
        val url: String? = null
    )

    /**
     * This is the second subclass of the base type. Its list fields, such as action and team,
     * allow null elements, and updatedAt is kept as a raw string.
     */
    @Serializable
    data class Video(
        val action: List<String?>? = null,
        @SerialName("adverts_enabled")
        val advertsEnabled: List<String?>? = null,
        @SerialName("away_team")
        val awayTeam: String? = null,
        @SerialName("cms_fixture")
        val cmsFixture: String? = null,
        val competition: List<String?>? = null,
        val created: Int? = null,
        val description: String? = null,
        @SerialName("field_duration")
        val fieldDuration: Int? = null,
        @SerialName("fixture_date")
        val fixtureDate: String? = null,
        @SerialName("geo_location")
        val geoLocation: String? = null,
        val group: String? = null,
        @SerialName("home_team")
        val homeTeam: String? = null,
        val id: String? = null,
        val image: String? = null,
        @SerialName("most_popular")
        val mostPopular: List<String?>? = null,
        val name: String? = null,
        val people: List<String?>? = null,
        val playlist: List<String?>? = null,
        val publish: List<String?>? = null,
        val season: String? = null,
        val team: List<String?>? = null,
        @SerialName("updated_at")
        val updatedAt: String? = null
    ) : ApiSearchResultData()
}
