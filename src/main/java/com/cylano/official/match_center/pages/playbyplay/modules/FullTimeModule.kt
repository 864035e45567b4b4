/*
 * Time marker entry pairing the full-time title string with its icon.
 */
package com.cylano.official.match_center.pages.playbyplay.modules

import com.cylano.official.R

class FullTimeModule(minutes: String) : TimeModule(minutes, R.string.time_full_time, R.drawable.ic_time_full_time)
