/*
 * Pairs a fixture with a flag saying whether live video exists.
 */
package com.cylano.official.data.model

data class MatchLiveByTeamResponse(val fixture: ApiMatch, val livevideo: Boolean)
