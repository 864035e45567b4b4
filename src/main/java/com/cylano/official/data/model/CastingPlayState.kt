/*
 * Lists the casting playback states, with NOT_CASTING as the idle value.
 */
package com.cylano.official.data.model

enum class CastingPlayState {
    LOADING,
    PLAYING,
    PAUSED,
    NOT_CASTING
}
