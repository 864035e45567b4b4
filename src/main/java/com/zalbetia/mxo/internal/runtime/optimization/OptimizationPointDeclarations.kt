/*
 * Turns one optimization directive from an interaction response into an OptimizationPoint. When
 * the MIME type or directive is missing or matches no known value, it falls back to a default
 * instead of failing.
 */
package com.zalbetia.mxo.internal.runtime.optimization

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.runtime.MimeType
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.v2.objects.OptimizationDirectiveObject

/**
 * The optimization point an interaction response describes, its content decoded from base64.
 * Null when the directive has no path or its content cannot be decoded.
 */
internal fun OptimizationDirectiveObject.toOptimizationPoint(decoder: Base64): OptimizationPoint? =
    try {
        // This return leaves the whole function, so a directive without a path gives null before
        // any content is decoded.
        val pointPath = path?.value ?: return null
        // The MIME type is lowercased and matched by containment, so a type with extra parameters
        // still matches any enum value it contains. When several match, enum order decides. When
        // none match, JSON is used. The directive is matched case-insensitively and defaults to
        // REPLACE. Missing data becomes empty content.
        OptimizationPoint(
            path = PointPath(pointPath),
            responseId = responseId?.value?.let { OptimizationResponseId(it) },
            data = OptimizationData(data?.value?.let { decoder.decodeToString(it) }.orEmpty()),
            mimeType = mimeType?.value?.lowercase()?.let { type -> MimeType.values().firstOrNull { type.contains(it.value) } }
                ?: MimeType.JSON,
            directive = directive?.value?.let { value -> OptimizationDirective.values().firstOrNull { it.value.equals(value, ignoreCase = true) } }
                ?: OptimizationDirective.REPLACE,
            viewpointName = viewpointName?.value?.let { Name(it) },
            name = name?.value?.let { Name(it) },
        )
    } catch (e: IllegalArgumentException) {
        // Only IllegalArgumentException is caught, so other exceptions from the decoder or the
        // value constructors reach the caller.
        null
    }
