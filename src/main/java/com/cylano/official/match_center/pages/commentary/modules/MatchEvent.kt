/*
 * Common type of every row in the adapter, each carrying its minutes text.
 */
package com.cylano.official.match_center.pages.commentary.modules

interface MatchEvent {

    val minutes: String

}
