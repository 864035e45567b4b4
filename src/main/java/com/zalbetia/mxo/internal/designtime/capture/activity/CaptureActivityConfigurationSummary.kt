package com.zalbetia.mxo.internal.designtime.capture.activity

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointType

/**
 * Capture Activity Configuration Summary
 *
 * @property captureActivityId Capture Activity Id
 * @property captureActivityName Capture Activity name
 * @property path Optional path string
 * @property captureActivityPointType Capture Activity point type
 * @property propositionName Proposition name
 * @property eventTypeName Event Type name
 * @property customerAttributeName Customer Attribute name
 * @constructor New capture activity summary
 */
data class CaptureActivityConfigurationSummary(
    val captureActivityId: Value,
    val captureActivityName: Name,
    val path: PointPath?,
    val captureActivityPointType: CaptureActivityPointType,
    val propositionName: Name,
    val eventTypeName: Name,
    val customerAttributeName: Name,
) {
    val propositionNameString: String get() = propositionName.value
    val eventTypeNameString: String get() = eventTypeName.value
    val captureActivityNameString: String get() = captureActivityName.value

    /**
     * A region activity has a null or empty path and loads on ON_LOAD; for example, path "" with
     * ON_LOAD gives true.
     */
    fun isForRegion() =
        path?.value.isNullOrEmpty() && captureActivityPointType == CaptureActivityPointType.ON_LOAD

    /**
     * A null path equals no string, not even "".
     */
    fun isPathEqualTo(path: String): Boolean = this.path?.value == path

    /**
     * A null path gives false. Any non-null path contains "", so an empty argument gives true.
     */
    fun doesPathContain(path: String): Boolean = this.path?.value?.contains(path) ?: false
}
