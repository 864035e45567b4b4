/*
 * Holds one tracking point as a serializable value, combining its own links to propositions, event
 * types, interactions and data adapter attributes with the audit and publishing fields that it
 * overrides from ReleasableResponseViewObject. Each reference field defaults to null, and each
 * flag defaults to a freshly built object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing key takes that property's default. The two flags are read and written
 * under the keys "enabled" and "goalCompletion", not under their Kotlin property names.
 */
@Serializable
internal data class TrackingPointViewObject(
    public val activityPropositionType: ActivityPropositionTypeObject? = null,
    public val dataAdapterAttributeId: StringIdObject? = null,
    public val dataAdapterAttributeName: NameObject? = null,
    public val eventTypeId: StringIdObject? = null,
    public val eventTypeName: NameObject? = null,
    public val interactionId: StringIdObject? = null,
    public val path: StringPathObject? = null,
    public val propositionId: StringIdObject? = null,
    public val propositionName: NameObject? = null,
    public val trackingPointType: TrackingPointTypeObject? = null,

    @SerialName(value = "enabled")
    public val isEnabled: EnabledObject = EnabledObject(),

    @SerialName(value = "goalCompletion")
    public val isGoalCompletion: GoalCompletionObject = GoalCompletionObject(),

    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
) : ReleasableResponseViewObject()
