/*
 * Lets Room store lists and single objects as JSON text, using the default kotlinx.serialization
 * Json configuration, and store dates as epoch milliseconds. Most types have a decode function
 * paired with an encode function, and both directions map null to null so nullable columns stay
 * null. Decoding throws if the stored text is not valid JSON for the target type.
 */
package com.cylano.official.data.model

import androidx.room.TypeConverter
import com.cylano.official.api.fortress.Balance
import com.cylano.official.api.fortress.FortressUserInfo
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.Date

class RoomConverters {
	@TypeConverter
	fun stringToNews(data: String?): List<ApiNewsArticle>? {
		return if (data != null)
			// The element type comes from the declared return type, so the text must be a JSON
			// array such as the one newsToString produces.
			Json.decodeFromString(data)
		else null
	}
	@TypeConverter
	fun newsToString(apiNewsArticles: List<ApiNewsArticle>?): String? {
		return if (apiNewsArticles != null)
			Json.encodeToString(apiNewsArticles)
		else null
	}

	@TypeConverter
	fun stringToFixtures(data: String?): List<Match>? {
		return if (data != null)
			Json.decodeFromString(data)
		else null
	}

	@TypeConverter
	fun toDate(dateLong: Long?): Date? {
		// Treats the number as milliseconds since the epoch, the same unit fromDate stores through
		// Date.time, so a date round-trips unchanged.
		return if (dateLong != null) Date(dateLong) else null
	}
	@TypeConverter
	fun fromDate(date: Date?): Long? {
		return date?.time
	}
	@TypeConverter
	fun stringToFortressUser(data: String?): FortressUserInfo? {
		return if (data != null)
			// Expects a single JSON object rather than an array, which matches what
			// fortressUserToString writes.
			Json.decodeFromString(data)
		else null
	}

	@TypeConverter
	fun fortressUserToString(user: FortressUserInfo?): String? {
		return if (user != null)
			Json.encodeToString(user)
		else null
	}

	@TypeConverter
	fun stringToSd(data: String?): List<Sd>? {
		return if (data != null)
			Json.decodeFromString(data)
		else null
	}
	@TypeConverter
	fun sdToString(sd: List<Sd>?): String? {
		return if (sd != null)
			Json.encodeToString(sd)
		else null
	}

	@TypeConverter
	fun stringToLeagueTeam(data: String?): List<LeagueTeam>? {
		return if (data != null)
			Json.decodeFromString(data)
		else null
	}
	@TypeConverter
	fun leagueTeamToString(leagueTeam: List<LeagueTeam>?): String? {
		return if (leagueTeam != null)
			Json.encodeToString(leagueTeam)
		else null
	}

	@TypeConverter
	fun stringToTeamCategories(data: String?): List<TeamCategories>? {
		return if (data != null)
			Json.decodeFromString(data)
		else null
	}
	@TypeConverter
	fun teamCategoriesToString(td: List<TeamCategories>?): String? {
		return if (td != null)
			Json.encodeToString(td)
		else null
	}

	@TypeConverter
	fun stringToLeagueTeamPoints(data: String?): List<LeagueTeamPoints>? {
		return if (data != null)
			Json.decodeFromString(data)
		else null
	}
	@TypeConverter
	fun leagueTeamPointsToString(leagueTeamPoints: List<LeagueTeamPoints>?): String? {
		return if (leagueTeamPoints != null)
			Json.encodeToString(leagueTeamPoints)
		else null
	}

	@TypeConverter
	fun stringToBalance(data: String?): List<Balance>? {
		return if (data != null)
			// A stored empty array decodes to an empty list, not null, and only a null column
			// gives null.
			Json.decodeFromString(data)
		else null
	}

	@TypeConverter
	fun balanceToString(balance: List<Balance>?): String? {
		return if (balance != null)
			Json.encodeToString(balance)
		else null
	}
}
