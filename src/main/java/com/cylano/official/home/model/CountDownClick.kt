/*
 * An interaction case that carries one Match; data class equality compares that match.
 */
package com.cylano.official.home.model

import com.cylano.official.data.model.Match

data class CountDownClick(val match: Match) : HomeModuleInteraction()
