/*
 * Serializable enum with two constants, encoded by name, so renaming one changes the serialized
 * form.
 */
package com.zalbetia.mxo.internal.runtime.capture.activity

import kotlinx.serialization.Serializable

@Serializable
public enum class CaptureActivityPointType {
    ON_LOAD,

    ON_CLICK,
}
