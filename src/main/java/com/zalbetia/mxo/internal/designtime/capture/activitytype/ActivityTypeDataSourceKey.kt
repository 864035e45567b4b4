/*
 * Key holding an optional workspace id and activity type id, compared by value.
 */
package com.zalbetia.mxo.internal.designtime.capture.activitytype

import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value

/**
 * Both fields default to null, so an argument-less key equals any other such key.
 */
data class ActivityTypeDataSourceKey(
    val workspaceId: Value? = null,
    val activityTypeId: Value? = null
) : DataSourceKey
