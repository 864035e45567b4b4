package com.cylano.official.api.gigya

import android.content.Context
import com.gigya.android.sdk.network.GigyaError

/**
 * A failed Gigya SDK call, carrying the SDK's error code and message.
 */
class GigyaException(val errorCode: Int, message: String) : Exception(message) {
    companion object {
        fun getThrowableFromGigyaError(context: Context, error: GigyaError?): Throwable =
            GigyaException(
                error?.errorCode ?: -1,
                error?.localizedMessage?.takeIf { it.isNotBlank() } ?: "Gigya error ${error?.errorCode}"
            )
    }
}
