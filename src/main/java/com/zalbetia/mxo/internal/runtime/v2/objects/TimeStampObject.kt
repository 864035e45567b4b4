/*
 * Wraps a java.util.Date in an inline value class whose serialized form is produced by
 * DateSerializer.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class TimeStampObject(
    @Serializable(with = DateSerializer::class) public val value: Date,
)
