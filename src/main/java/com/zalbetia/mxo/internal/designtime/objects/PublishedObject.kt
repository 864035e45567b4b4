package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Whether an item is published.
 */
@JvmInline
@Serializable
value class PublishedObject(val value: Boolean = false)
