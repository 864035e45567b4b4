/*
 * Builds SearchItem rows from a multi-search answer. Each result is matched to an
 * ApiSearchCollection by its request's collection name. Each hit's document is then decoded, with
 * the lenient searchJson, into that collection's ApiSearchResultData type and mapped to an icon,
 * title, subtitle, image, date and content id. Rows keep the order of results and, within each
 * result, of hits. The TOP collection produces no rows.
 */
package com.cylano.official.data.model

import com.cylano.official.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * ignoreUnknownKeys lets a document carry fields its ApiSearchResultData type does not declare
 * without failing the decode.
 */
private val searchJson = Json { ignoreUnknownKeys = true }

/**
 * Turns a multi_search answer into rows: one result per searched collection (named in its request
 * parameters), each hit's document read as that collection's type. Every row carries its
 * collection's total ("found"); hits that fail to read are skipped.
 */
fun mapToSearchResults(apiSearchResult: ApiSearchResult): List<SearchItem> =
    apiSearchResult.results.orEmpty().filterNotNull().flatMap { result ->
        val collection = ApiSearchCollection.values()
            .firstOrNull { it.apiName == result.requestParams?.collectionName }
            ?: return@flatMap emptyList()
        // A result whose collection name matches no enum value has already given an empty list
        // above. Here a null hit or document is dropped, and a decode that throws becomes null
        // through runCatching, so one bad document costs only its own row.
        result.hits.orEmpty().mapNotNull { hit ->
            hit?.document?.let { document ->
                runCatching { document.toSearchItem(collection, result.found) }.getOrNull()
            }
        }
    }

/**
 * Throws when the document does not fit the serializer; mapToSearchResults catches this.
 */
private fun <T> JsonElement.read(serializer: KSerializer<T>): T = searchJson.decodeFromJsonElement(serializer, this)

/**
 * The when covers every ApiSearchCollection, so adding an enum value needs a branch here before
 * this compiles.
 */
private fun JsonElement.toSearchItem(collection: ApiSearchCollection, found: Int?): SearchItem? =
    when (collection) {
        // contentId prefers the numeric nid as text, then the string id, then an empty string. For
        // example, nid 123 gives "123" even when id is also set.
        ApiSearchCollection.NEWS -> read(ApiSearchResultData.News.serializer()).let {
            SearchItem(
                iconType = R.drawable.ic_article,
                title = it.title.orEmpty(),
                subtitle = it.categoryName.orEmpty(),
                imgUrl = it.media.orEmpty(),
                totalResultsInCollection = found,
                date = it.created?.toSearchDate(),
                collection = collection,
                externalContentLink = it.url,
                contentId = it.nid?.toString() ?: it.id.orEmpty()
            )
        }
        ApiSearchCollection.VIDEOS -> read(ApiSearchResultData.Video.serializer()).let {
            SearchItem(
                iconType = R.drawable.ic_circle_play,
                title = it.name.orEmpty(),
                subtitle = it.description.orEmpty(),
                imgUrl = it.image.orEmpty(),
                totalResultsInCollection = found,
                date = it.created?.toSearchDate(),
                collection = collection,
                contentId = it.id.orEmpty()
            )
        }
        // The subtitle is the first body entry, or empty when body is null or has no entries.
        ApiSearchCollection.AROUND_THE_CLUB -> read(ApiSearchResultData.AroundTheClub.serializer()).let {
            SearchItem(
                iconType = R.drawable.ic_info2,
                title = it.title.orEmpty(),
                subtitle = it.body?.firstOrNull().orEmpty(),
                imgUrl = it.imageURL.orEmpty(),
                totalResultsInCollection = found,
                date = it.created?.toSearchDate(),
                collection = collection,
                externalContentLink = it.url,
                contentId = it.nid?.toString() ?: it.id.orEmpty()
            )
        }
        // Without a title, the forename and surname are joined with a space and nulls are skipped:
        // only a forename gives just the forename, and neither gives an empty title. The date
        // stays null for players.
        ApiSearchCollection.PLAYERS -> read(ApiSearchResultData.Players.serializer()).let {
            SearchItem(
                iconType = R.drawable.star_full,
                title = it.title ?: listOfNotNull(it.forename, it.surname).joinToString(" "),
                subtitle = it.nationality.orEmpty(),
                additionalInfo = it.nationalityFlag,
                imgUrl = it.media.orEmpty(),
                totalResultsInCollection = found,
                date = null,
                collection = collection,
                externalContentLink = it.url,
                contentId = it.nid?.toString() ?: it.id.orEmpty()
            )
        }
        // The subtitle joins competition and fixtureDate with " · ", for example "Cup · 04 May".
        // fixtureDate is used as the date string exactly as received, while the other collections
        // format created.
        ApiSearchCollection.MATCHES -> read(ApiSearchResultData.Fixtures.serializer()).let {
            SearchItem(
                iconType = R.drawable.ic_nav_matches_selected,
                title = it.opponent.orEmpty(),
                subtitle = listOfNotNull(it.competition, it.fixtureDate).joinToString(" · "),
                additionalInfo = it.hAN,
                imgUrl = it.opponentCrest.orEmpty(),
                totalResultsInCollection = found,
                date = it.fixtureDate,
                collection = collection,
                externalContentLink = it.url,
                contentId = it.id.orEmpty()
            )
        }
        // mapToSearchResults drops this null, so hits in TOP never become rows.
        ApiSearchCollection.TOP -> null
    }

/** The documents' "created" is seconds since the epoch, e.g. 1714831200 gives "04 May 2024". */
private fun Int.toSearchDate(): String =
    SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(this * 1000L))
