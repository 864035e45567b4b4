/*
 * Keys for passing player data between the profile screens through bundles.
 */
package com.cylano.official.player_profile

const val PLAYER_KEY = "PLAYER"
const val PLAYER_STATS_KEY = "PLAYER_STATS"
