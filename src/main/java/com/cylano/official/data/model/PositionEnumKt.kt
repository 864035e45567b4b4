/*
 * Turns single-letter position codes into PositionEnum values, where any other string, including
 * uppercase, becomes UNKNOWN, and gives each position a sort rank.
 */
@file:JvmName("PositionEnumKt")

package com.cylano.official.data.model

fun getPosition(positionCode: String): PositionEnum {
    return when(positionCode) {
        "g" -> PositionEnum.GOALKEEPER
        "d" -> PositionEnum.DEFENDER
        "m" -> PositionEnum.MIDFIELDER
        "f" -> PositionEnum.FORWARD
        else -> PositionEnum.UNKNOWN
    }
}

/**
 * Ranks run from goalkeeper at 0 to forward at 3, so UNKNOWN at 4 sorts last in ascending order.
 */
fun getOrderFromPosition(positionEnum: PositionEnum) =
    when(positionEnum) {
        PositionEnum.GOALKEEPER -> 0
        PositionEnum.DEFENDER -> 1
        PositionEnum.MIDFIELDER -> 2
        PositionEnum.FORWARD -> 3
        PositionEnum.UNKNOWN -> 4
    }
