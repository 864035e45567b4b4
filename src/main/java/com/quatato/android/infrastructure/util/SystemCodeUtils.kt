/*
 * Deprecated extension that turns any SystemCode into a OneSDKError from its number and message,
 * with a null message becoming an empty string.
 */
package com.quatato.android.infrastructure.util

import com.quatato.android.api.responsetypes.OneSDKError
import com.quatato.sdk.logging.SystemCode

/**
 * @deprecated Package moved.
 *
 * Potential alternative import:
 * com.quatato.mobile.toOneSdkError
 */
@Deprecated(
    "Package moved.",
    ReplaceWith("this.toOneSdkError()", "com.quatato.mobile.toOneSdkError")
)
fun SystemCode.toOneSdkError() = OneSDKError(
    number,
    message.orEmpty()
)
