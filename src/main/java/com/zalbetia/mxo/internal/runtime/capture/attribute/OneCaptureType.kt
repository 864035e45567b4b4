/*
 * Lists four capture kinds, serialized by constant name through kotlinx.serialization.
 */
package com.zalbetia.mxo.internal.runtime.capture.attribute

import kotlinx.serialization.Serializable

@Serializable
enum class OneCaptureType {
    ATTRIBUTE,
    TEXT,
    VALUE,
    COOKIE
}
