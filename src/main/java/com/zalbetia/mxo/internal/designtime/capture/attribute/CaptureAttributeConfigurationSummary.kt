/*
 * Holds the identifying fields of a configured capture attribute and exposes its path and names as
 * plain strings for comparison and display.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.runtime.PointPath

data class CaptureAttributeConfigurationSummary(
    val captureAttributeId: Value,
    val captureAttributeName: Name,
    val path: PointPath,
    val customerAttributeName: Name?,
    val captureAttributeType: CaptureAttributeType,
) {
    /**
     * Exact match on the full path string, whereas doesPathContain accepts any substring.
     */
    fun isPathEqualTo(path: String): Boolean = (this.path.value == path)
    fun doesPathContain(path: String): Boolean = this.path.value.contains(path)

    fun getPathString(): String = this.path.value
    fun getCaptureAttributeNameString(): String = this.captureAttributeName.value
    /**
     * Returns an empty string when no customer attribute name is set, so callers always get a
     * non-null value.
     */
    fun getCustomerAttributeNameString(): String = this.customerAttributeName?.value ?: ""
}
