package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * A workspace's site key.
 */
@JvmInline
@Serializable
value class SiteKeyObject(val value: String)
