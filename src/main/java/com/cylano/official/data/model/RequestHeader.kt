/*
 * Data holder for request header fields, where only ClubID and UniqID must be supplied and the
 * rest have defaults.
 */
package com.cylano.official.data.model

data class RequestHeader(
	val ClubID: String,
	val LanguageID: String = "2057",
	val PlatformTypeID: String = "3",
	val SourceDeviceID: String = "00-14-22-01-23-45",
	val SourceSystemID: String = "Example Sports Team",
	val UniqID: String
)
