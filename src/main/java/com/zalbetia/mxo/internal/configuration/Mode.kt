package com.zalbetia.mxo.internal.configuration

import kotlinx.serialization.Serializable

/**
 * How the app runs the SDK: USER sends interactions only; ADMIN also allows the design time tools.
 */
@Serializable
enum class Mode {
    USER,
    ADMIN,
}
