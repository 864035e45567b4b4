/*
 * Defines a closed set of action values, each naming one change to a capture attribute
 * configuration's state and carrying only the data that change needs; because the class is sealed,
 * a Kotlin when over it can be exhaustive without an else branch.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementType

sealed class CaptureAttributeConfigurationAction {
    /**
     * Calling this with no argument gives an action whose id is null.
     */
    data class UpdateExistingId(val id: Value? = null) : CaptureAttributeConfigurationAction()
    data class UpdateCaptureAttributeEnabled(val enabled: Boolean) : CaptureAttributeConfigurationAction()
    data class UpdateCaptureAttributeName(val name: Name?) : CaptureAttributeConfigurationAction()
    data class UpdateCaptureAttributeInteractionId(val interactionId: Value? = null) : CaptureAttributeConfigurationAction()
    data class UpdateCaptureAttributeElementType(val elementType: CaptureElementType) : CaptureAttributeConfigurationAction()
    data class UpdateCaptureAttributePath(val pointPath: PointPath) : CaptureAttributeConfigurationAction()
    /**
     * This carries a whole configuration, as SetOriginalCaptureAttribute does, but the two are
     * separate types, so they never compare equal even with the same payload.
     */
    data class UpdateCaptureAttribute(val captureAttribute: CaptureAttributeConfiguration) : CaptureAttributeConfigurationAction()
    data class UpdateCaptureAttributeCustomerAttribute(val customerAttribute: CustomerAttribute) : CaptureAttributeConfigurationAction()
    data class SetOriginalCaptureAttribute(val captureAttribute: CaptureAttributeConfiguration) : CaptureAttributeConfigurationAction()
    /**
     * A singleton with no data, so every use refers to the same instance.
     */
    object ClearState : CaptureAttributeConfigurationAction()
}
