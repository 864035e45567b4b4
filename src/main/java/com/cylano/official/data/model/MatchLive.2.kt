package com.cylano.official.data.model

/**
 * Event kinds are string codes, so compare them as strings, not integers.
 */
const val kindPreKickOff = "0"
const val kindKickOff = "1"
const val kindHalfTime = "2"
const val kindFullTime = "3"
const val kindGoal = "4"


/**
 * Card types are hyphenated string values, not enum constants.
 */
const val cardYellow = "yellow-card"
const val cardRed = "red-card"
const val cardSecondYellow = "second-yellow-card"
