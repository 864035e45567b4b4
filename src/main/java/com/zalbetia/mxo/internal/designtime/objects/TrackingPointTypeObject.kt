/*
 * Enumerates the two serializable tracking point kinds, each encoded by its constant name.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
enum class TrackingPointTypeObject {
    ON_LOAD,

    ON_CLICK,
}
