package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Publication state of an item.
 */
@Serializable
enum class PublishedStateObject {
    NEW,
    MODIFIED,
    PUBLISHED,
    DELETED,
}
