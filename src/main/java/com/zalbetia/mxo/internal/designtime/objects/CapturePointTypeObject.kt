/*
 * Defines three serializable capture point kinds; kotlinx.serialization encodes them by constant
 * name.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal enum class CapturePointTypeObject {
    PAGE,

    PARAMETER,

    COOKIE
}
