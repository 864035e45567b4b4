/*
 * Orders PlayerArsenalResponse values by position ascending with compareValues, so the lowest
 * position sorts first.
 */
package com.cylano.official.video

import com.cylano.official.data.model.PlayerArsenalResponse

import kotlin.comparisons.compareValues

class PlayerPositionComparator : Comparator<PlayerArsenalResponse> {
    override fun compare(first: PlayerArsenalResponse, second: PlayerArsenalResponse): Int =
        compareValues(first.position, second.position)
}
