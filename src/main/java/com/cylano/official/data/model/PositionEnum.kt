/*
 * Lists player positions, with UNKNOWN serving as the fallback for unrecognized codes.
 */
package com.cylano.official.data.model

enum class PositionEnum {
    GOALKEEPER,
    DEFENDER,
    MIDFIELDER,
    FORWARD,
    UNKNOWN
}
