/*
 * Time marker entry pairing the half-time title string with its icon.
 */
package com.cylano.official.match_center.pages.playbyplay.modules

import com.cylano.official.R

class HalfTimeModule(minutes: String) : TimeModule(minutes, R.string.time_half_time, R.drawable.ic_time_half_time)
