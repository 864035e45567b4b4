/*
 * A teams list entry that carries the text of a subsection header.
 */
package com.cylano.official.data.model

data class TeamsListSubsHeader(val header: String) : TeamsListItem
