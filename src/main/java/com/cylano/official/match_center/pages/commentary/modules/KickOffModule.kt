/*
 * A time row with the kick-off string and icon fixed; only minutes and hideMinutes vary.
 */
package com.cylano.official.match_center.pages.commentary.modules

import com.cylano.official.R

class KickOffModule constructor(
    minutes: String,
    hideMinutes: Boolean
) : TimeModule(minutes, hideMinutes, R.string.time_kick_off, R.drawable.ic_time_kick_off)
