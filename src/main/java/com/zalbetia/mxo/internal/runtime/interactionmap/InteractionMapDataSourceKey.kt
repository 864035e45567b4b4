/*
 * Defines a serializable DataSourceKey for interaction map data, built from five optional fields
 * that all default to null.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value
import kotlinx.serialization.Serializable

/**
 * As a data class, equality and hashing use every field, so keys differing only in eTag or
 * releaseId are distinct.
 */
@Serializable
internal data class InteractionMapDataSourceKey internal constructor(
    val thinstance: Thinstance? = null,
    val siteKey: SiteKey? = null,
    val touchpoint: Touchpoint? = null,
    val eTag: ETag? = null,
    val releaseId: Value? = null,
) : DataSourceKey
