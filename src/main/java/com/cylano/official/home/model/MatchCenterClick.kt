/*
 * An interaction case that carries one Match and compares by value as a data class.
 */
package com.cylano.official.home.model

import com.cylano.official.data.model.Match

data class MatchCenterClick(val match: Match) : HomeModuleInteraction()
