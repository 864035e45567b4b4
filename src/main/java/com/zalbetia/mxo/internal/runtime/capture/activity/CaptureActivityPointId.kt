package com.zalbetia.mxo.internal.runtime.capture.activity

import com.zalbetia.mxo.internal.data.Value
import kotlinx.serialization.Serializable

@Serializable
public class CaptureActivityPointId private constructor(
    @Suppress("UNUSED") // The property is used for equality.
    private val value: String? = null,
) : Value {

    public companion object {
        /**
         * A null string gives a null id, so parsed ids always hold a value.
         */
        public fun parse(string: String?): CaptureActivityPointId? =
            string?.let { CaptureActivityPointId(string) }
    }

    /**
     * Equal only when both hold the same non-null string, or are the same id.
     */
    public override fun equals(other: Any?): Boolean = other === this || value != null && other is CaptureActivityPointId && other.value == value
    public override fun hashCode(): Int = value?.hashCode() ?: 0

    public override fun toString(): String = "$value"
}
