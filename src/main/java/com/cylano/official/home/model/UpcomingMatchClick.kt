package com.cylano.official.home.model

import com.cylano.official.data.model.Match

/**
 * A match in the upcoming matches module was tapped.
 */
data class UpcomingMatchClick(val match: Match) : HomeModuleInteraction()
