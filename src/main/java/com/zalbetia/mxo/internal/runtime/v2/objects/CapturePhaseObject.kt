/*
 * Lists the phases a capture can belong to, serialized by constant name.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
enum class CapturePhaseObject {
    LOAD,
    ONCLICK,
    PARAMETER
}
