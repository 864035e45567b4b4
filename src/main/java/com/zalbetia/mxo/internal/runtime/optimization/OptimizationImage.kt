/*
 * Serializable image reference: the URL maps to the "image-url" key through URISerializer and
 * defaults to null when absent.
 */
package com.zalbetia.mxo.internal.runtime.optimization

import com.zalbetia.mxo.internal.serialization.URISerializer
import java.net.URI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class OptimizationImage(
    @SerialName("image-url")
    @Serializable(URISerializer::class)
    public val url: URI? = null,
)
