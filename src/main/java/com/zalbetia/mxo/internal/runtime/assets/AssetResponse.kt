/*
 * Holds an asset response as six optional wrapper-typed fields, which kotlinx.serialization
 * encodes and decodes.
 */
package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode to null, while sentiment and target go through their named
 * custom serializers.
 */
@Serializable
internal data class AssetResponse(
    val code: AssetResponseCode? = null,
    @Serializable(with = AssetResponseSentimentSerializer::class)
    val sentiment: AssetResponseSentiment? = null,
    val label: AssetResponseLabel? = null,
    val imageUrl: AssetResponseImageUrl? = null,
    val targetUrl: AssetResponseTargetUrl? = null,
    @Serializable(with = AssetResponseTargetSerializer::class)
    val target: AssetResponseTarget? = null,
)
