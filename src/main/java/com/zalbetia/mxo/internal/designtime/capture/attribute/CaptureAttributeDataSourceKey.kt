/*
 * Keys a capture attribute data source entry by workspace and attribute id, both optional.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute

import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value

internal data class CaptureAttributeDataSourceKey(
    val workspaceId: Value? = null,
    val captureAttributeId: Value? = null,
) : DataSourceKey
