/*
 * Holds a user id and a reason, serializable with kotlinx.serialization.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
class Report(
	val userid: String,
	val reason: String,
)
