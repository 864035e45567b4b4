/*
 * Plain data holder for a user id and a report type, which defaults to the string "abuse".
 */
package com.cylano.official.data.model

data class ReportComment(
	val userid: String,
	val reporttype: String = "abuse",
)
