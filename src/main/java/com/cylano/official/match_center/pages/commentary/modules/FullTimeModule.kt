/*
 * A time row with the full-time string and icon fixed; only minutes and hideMinutes vary.
 */
package com.cylano.official.match_center.pages.commentary.modules

import com.cylano.official.R

class FullTimeModule constructor(
    minutes: String,
    hideMinutes: Boolean
) : TimeModule(minutes, hideMinutes, R.string.time_full_time, R.drawable.ic_time_full_time)
