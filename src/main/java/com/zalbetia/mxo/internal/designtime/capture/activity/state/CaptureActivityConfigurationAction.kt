/*
 * Defines the closed set of messages that describe changes to capture activity configuration
 * state. Each data class carries one new value, either a whole configuration or a single field
 * such as name, path or enabled flag. ClearState carries no value.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointType
import com.zalbetia.mxo.internal.runtime.propositions.Proposition

/**
 * Being sealed, every subclass is known at compile time, so a `when` over an action can be
 * exhaustive without an else branch.
 */
sealed class CaptureActivityConfigurationAction {
    /**
     * Both this and UpdateCaptureActivity carry a full configuration and differ only by type, so
     * code that handles actions tells them apart by type alone.
     */
    data class SetOriginalCaptureActivity(val captureActivity: CaptureActivityConfiguration) :
        CaptureActivityConfigurationAction()

    data class UpdateCaptureActivity(val captureActivity: CaptureActivityConfiguration) :
        CaptureActivityConfigurationAction()

    /**
     * The interaction id is nullable, so null is a valid payload here.
     */
    data class UpdateCaptureActivityInteractionId(val interactionId: Value?) : CaptureActivityConfigurationAction()
    data class UpdateCaptureActivityPointType(val activityPointType: CaptureActivityPointType) :
        CaptureActivityConfigurationAction()

    data class UpdateCaptureActivityActivityType(val activityType: ActivityType) : CaptureActivityConfigurationAction()
    data class UpdateCaptureActivityCustomerAttribute(val customerAttribute: CustomerAttribute) :
        CaptureActivityConfigurationAction()

    data class UpdateCaptureActivityProposition(val proposition: Proposition) : CaptureActivityConfigurationAction()
    data class UpdateCaptureActivityName(val name: Name?) : CaptureActivityConfigurationAction()
    data class UpdateCaptureActivityEnabled(val enabled: Boolean) : CaptureActivityConfigurationAction()
    data class UpdateCaptureActivityPath(val pointPath: PointPath) : CaptureActivityConfigurationAction()
    data class UpdateCaptureActivityCompletion(val completion: Boolean) : CaptureActivityConfigurationAction()
    /**
     * The id defaults to null, so UpdateCaptureActivityExistingId() with no argument equals one
     * built with null.
     */
    data class UpdateCaptureActivityExistingId(val id: Value? = null) : CaptureActivityConfigurationAction()

    /**
     * As an object it has a single shared instance and needs no payload.
     */
    object ClearState : CaptureActivityConfigurationAction()
}
