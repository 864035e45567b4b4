/*
 * Wraps an SdPlayers that defaults to a fresh instance rather than null.
 */
package com.cylano.official.data.model

data class SsPlayers(
    var sd: SdPlayers? = SdPlayers()
)
