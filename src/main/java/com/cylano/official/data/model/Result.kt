/*
 * Data holder pairing an error code and description with an integer error number.
 */
package com.cylano.official.data.model

data class Result(
	val errorCode: String,
	val errorDesc: String,
	val errorNumber: Int,
)
