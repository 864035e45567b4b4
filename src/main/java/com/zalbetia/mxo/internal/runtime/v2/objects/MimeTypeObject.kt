package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * MIME type of an optimization's content.
 */
@JvmInline
@Serializable
public value class MimeTypeObject(public val value: String)
