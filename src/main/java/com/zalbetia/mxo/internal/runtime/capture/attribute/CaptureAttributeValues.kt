package com.zalbetia.mxo.internal.runtime.capture.attribute

import com.zalbetia.mxo.internal.data.Value
import kotlinx.serialization.Serializable

/** Id of a capture attribute point; equal only to an id holding the same text. */
@Serializable
@JvmInline
value class CaptureAttributePointId(val value: String) : Value {
    override fun toString(): String = value
}

/** Name of the element a capture reads. */
@Serializable
@JvmInline
value class CaptureElementName(val value: String)

/** The element attribute a capture reads. */
@Serializable
@JvmInline
value class CaptureElementAttributeName(val value: String)

/** Delay before a capture, in milliseconds. */
@Serializable
@JvmInline
value class CaptureDelay(val value: Int = 0)

/** When a capture happens: on load, on click, or from a parameter. */
@Serializable
enum class CapturePhase {
    LOAD,
    ONCLICK,
    PARAMETER,
}

/** Kind of element a capture reads. */
@Serializable
enum class CaptureElementType {
    BUTTON,
    CHECKBOX,
    EDIT_TEXT,
    IMAGE,
    LIST,
    RADIO_BUTTON,
    SPINNER,
    SWITCH,
    TEXT,
    WEB_VIEW,
    OTHER,
}
