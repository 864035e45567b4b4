package com.cylano.official.data.model

/**
 * Marker item standing in for a Google ad among match data.
 */
object GoogleAd: MatchData
