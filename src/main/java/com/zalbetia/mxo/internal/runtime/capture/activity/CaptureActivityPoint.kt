package com.zalbetia.mxo.internal.runtime.capture.activity

import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.v2.objects.TrackDirectiveObject
import kotlinx.serialization.Serializable

/**
 * A point whose activity (load or click) is tracked, as the interaction response gives it.
 */
@Serializable
data class CaptureActivityPoint(
    override val id: CaptureActivityPointId? = null,
    val path: PointPath? = null,
) : Entity

/** Null when the directive has no id. */
internal fun TrackDirectiveObject.toCaptureActivityPoint(): CaptureActivityPoint? =
    CaptureActivityPointId.parse(id?.value)?.let { pointId ->
        CaptureActivityPoint(id = pointId, path = path?.value?.let { PointPath(it) })
    }
