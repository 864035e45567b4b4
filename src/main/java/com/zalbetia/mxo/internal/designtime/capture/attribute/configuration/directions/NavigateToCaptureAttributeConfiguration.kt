/*
 * Builds a thunk that loads a capture attribute's element type, path, interaction id and existing
 * id into state, then navigates to the capture attribute configuration screen. Element type and
 * path are checked first: a null or empty value is logged under a capture error code and its
 * update is skipped. The two ids are dispatched unconditionally. Navigation runs as a nested thunk
 * with the same service locator, dispatcher and state getter.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.directions

import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.CaptureAttributeConfigurationAction
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateTo
import com.zalbetia.mxo.internal.designtime.ui.navigation.selectNavigationActivityOpen
import com.zalbetia.mxo.internal.designtime.ui.openDesignTimeActivity
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementType
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture

internal fun navigateToCaptureAttributeConfiguration(capturePath: String?, captureElementType: String?, interactionId: String?, captureId: String?): Thunk<QuatatoState> = Thunk { serviceLocator, dispatcher, getState ->
    val open = selectNavigationActivityOpen(getState())

    if (captureElementType.isNullOrEmpty()) {
        // Falls back to Logger.Companion when the locator yields nothing or an object that is not
        // a Logger.
        val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion
        logger.log(
            SystemCodeCapture.ERROR_NULL_CAPTURE_ATTRIBUTE_CONFIGURATION_OBJECT,
            null,
            "Capture Element Type",
        )
    } else {
        dispatcher.dispatch(
            CaptureAttributeConfigurationAction.UpdateCaptureAttributeElementType(elementType = CaptureElementType.valueOf(captureElementType)),
        )
    }

    if (capturePath.isNullOrEmpty()) {
        val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion
        logger.log(
            SystemCodeCapture.ERROR_NULL_CAPTURE_ATTRIBUTE_CONFIGURATION_OBJECT,
            null,
            "Capture Path",
        )
    } else {
        dispatcher.dispatch(
            CaptureAttributeConfigurationAction.UpdateCaptureAttributePath(pointPath = PointPath(value = capturePath)),
        )
    }

    // Dispatched even when interactionId is null; the raw value is passed to
    // InteractionConfiguration.id as is.
    CaptureAttributeConfigurationAction.UpdateCaptureAttributeInteractionId(
        interactionId = InteractionConfiguration.id(id = interactionId),
    ).let(dispatcher::dispatch)

    CaptureAttributeConfigurationAction.UpdateExistingId(
        id = CaptureAttributeConfiguration.id(id = captureId),
    ).let(dispatcher::dispatch)

    // Runs after all four updates, so the state already holds them when navigation happens.
    CaptureAttributeConfigurationDirections.navigateTo()
        .invoke(serviceLocator, dispatcher, getState)

    // The design-time activity is opened only if it was not already open at the start.
    if (!open) openDesignTimeActivity()
        .invoke(serviceLocator, dispatcher, getState)
}
