/*
 * A squad list item that labels one position, UNKNOWN unless another is given.
 */
package com.cylano.official.data.model

data class PositionHeader(
    val position: PositionEnum = PositionEnum.UNKNOWN
): SquadItem
