package com.quatato.mobile

/**
 * What is logged when an API is called while the SDK is disabled.
 */
internal val sdkDisabledMessage: () -> String = { "Quatato SDK is disabled; the call was ignored." }
