/*
 * A teams list entry that carries the text of a title header.
 */
package com.cylano.official.data.model

data class TeamsListTitleHeader(val header: String) : TeamsListItem
