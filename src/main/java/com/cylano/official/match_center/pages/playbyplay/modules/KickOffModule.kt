/*
 * Time marker entry pairing the kick-off title string with its icon.
 */
package com.cylano.official.match_center.pages.playbyplay.modules

import com.cylano.official.R

class KickOffModule(minutes: String) : TimeModule(minutes, R.string.time_kick_off, R.drawable.ic_time_kick_off)
