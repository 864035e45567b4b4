package com.zalbetia.mxo.internal.runtime.assets

import com.zalbetia.mxo.internal.runtime.MimeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A container for requested asset markup with its responses
 */
@Serializable
internal data class Asset(

    @SerialName("content")
    val markup: AssetMarkup? = null,

    val mimeType: MimeType = MimeType.JSON,

    val contentUrl: AssetContentUrl? = null,

    val responses: Set<AssetResponse> = emptySet()

)
