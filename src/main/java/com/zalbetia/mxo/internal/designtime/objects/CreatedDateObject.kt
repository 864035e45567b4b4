/*
 * Public inline wrapper around a Date, unlike the internal wrappers beside it.
 */
package com.zalbetia.mxo.internal.designtime.objects

import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class CreatedDateObject(
    @Serializable(with = DateSerializer::class)
    val value: Date
)
