/*
 * Holds a serializable view of an interaction configuration: the audit, publish and identity
 * properties override members of ReleasableResponseViewObject, and the rest add path, channel,
 * touchpoint name, point summaries and counts.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional when decoding;
 * all default to null except isPublished, which gets a new PublishedObject. The three counts are
 * stored apart from the summary lists, and nothing here derives one from the other.
 */
@Serializable
internal data class InteractionConfigurationViewObject(
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
    val path: StringPathObject? = null,
    val channel: NameObject? = null,
    val baseTouchpointName: NameObject? = null,
    val capturePointsSummaries: List<CapturePointSummaryViewObject>? = null,
    val trackingPointsSummaries: List<TrackingPointSummaryViewObject>? = null,
    val optimizationPointsSummaries: List<OptimizationPointViewObject>? = null,
    val fullPath: StringPathObject? = null,
    val verifiedIfVisited: EnabledObject? = null,
    val trackingPointsCount: Int? = null,
    val optimizationPointsCount: Int? = null,
    val capturePointsCount: Int? = null
) : ReleasableResponseViewObject()
