/*
 * Lists the kinds of capture source, serialized by constant name.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
enum class CaptureTypeObject {
    ATTRIBUTE,
    TEXT,
    VALUE,
    COOKIE
}
