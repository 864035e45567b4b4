/*
 * Holds one named group of players and defaults to no players.
 */
package com.cylano.official.user_profile

data class PlayerGroup(
    val name: String? = null,
    val players: List<PlayerInfo> = emptyList()
)
