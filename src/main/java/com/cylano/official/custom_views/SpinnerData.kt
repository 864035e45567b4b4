/*
 * Pairs a header label with its value for spinner entries.
 */
package com.cylano.official.custom_views

data class SpinnerData(val header: String, val value: String)
