/*
 * Wraps a Date that serializes as a bare value. The encoding comes from DateSerializer, not the
 * default Date handling, so the format follows that serializer.
 */
package com.zalbetia.mxo.internal.designtime.objects

import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class LastModifiedDateObject(@Serializable(with = DateSerializer::class) val value: Date)
