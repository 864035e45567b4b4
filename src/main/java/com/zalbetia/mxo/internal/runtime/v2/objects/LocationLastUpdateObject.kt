/*
 * Inline serializable wrapper for a last-update Date; DateSerializer sets how that bare value is
 * encoded.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class LocationLastUpdateObject(
    @Serializable(
        with = DateSerializer::class,
    ) val value: Date,
)
