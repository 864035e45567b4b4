/*
 * Records one goal: scorer, own-goal flag and minute kept as text.
 */
package com.cylano.official.data.model

data class Goal(val playerName: String, val ownGoal: Boolean, val minutes: String)
