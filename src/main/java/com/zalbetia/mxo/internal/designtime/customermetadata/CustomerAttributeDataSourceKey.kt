package com.zalbetia.mxo.internal.designtime.customermetadata

import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value

/**
 * Optional identifiers to query a [CustomerAttribute] data source.
 *
 * @property workspaceId The workspace ID of a [CustomerAttribute].
 * @property customerAttributeId The ID of a [CustomerAttribute].
 */
data class CustomerAttributeDataSourceKey(
    val workspaceId: Value? = null,
    val customerAttributeId: Value? = null
) : DataSourceKey
