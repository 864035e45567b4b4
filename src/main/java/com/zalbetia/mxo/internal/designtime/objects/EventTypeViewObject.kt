package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * An event (activity) type of the workspace.
 */
@Serializable
data class EventTypeViewObject(
    val id: StringIdObject? = null,
    val name: NameObject? = null,
    val lifeCycleStageId: StringIdObject? = null,
    val lifeCycleStageName: NameObject? = null,
)
