/*
 * Three fixed venue values for a match: home, away or neutral.
 */
package com.cylano.official.data.model

enum class MatchLocation {
    HOME,
    AWAY,
    NEUTRAL
}
