package com.cylano.official.api.zalvenia

import com.cylano.official.data.model.Errors

/**
 * An error answer of the comments back end: its code, message and error details.
 */
class ApiError(val code: Int, message: String, val errors: Errors?) : Exception(message)
