package com.cylano.official.api.gigya

import android.content.Context
import com.gigya.android.sdk.network.GigyaError

/**
 * A failed Gigya SDK call, carrying the SDK's error code; the message is the service's error answer
 * (JSON, which ChangePasswordFragment reads as an ErrorObject), else the SDK's message.
 */
class GigyaException(val errorCode: Int, message: String) : Exception(message) {
    companion object {
        fun getThrowableFromGigyaError(context: Context, error: GigyaError?): Throwable =
            GigyaException(
                error?.errorCode ?: -1,
                error?.data?.takeIf { it.isNotBlank() }
                    ?: error?.localizedMessage?.takeIf { it.isNotBlank() } ?: "Gigya error ${error?.errorCode}"
            )
    }
}
