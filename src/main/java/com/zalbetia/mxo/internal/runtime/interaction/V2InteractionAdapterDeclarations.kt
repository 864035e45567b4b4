/*
 * Converts between customer interaction data and the v2 interaction API. Builders turn each kind
 * of CustomerInteractionData into an online or offline request object, and toBrandInteractionData
 * maps the HTTP response back to a BrandInteractionData result. Responses are dispatched first on
 * their HttpResponse subtype. Successes are then shaped by the request kind, and errors by status
 * code plus status message text. The response mapper and every builder catch any Throwable, so
 * callers get FailureData or null instead of an exception.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.constants.RUNTIME_INTERACTION_API_MESSAGE_UNKNOWN_TOUCHPOINT_REGEX
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.runtime.toCustomerKeyNameObject
import com.zalbetia.mxo.internal.runtime.toCustomerKeyObject
import com.zalbetia.mxo.internal.runtime.toPropertiesList
import com.zalbetia.mxo.internal.runtime.toTimeStampObject
import com.zalbetia.mxo.internal.runtime.capture.activity.toCaptureActivityPoint
import com.zalbetia.mxo.internal.runtime.capture.attribute.toCaptureAttributePoint
import com.zalbetia.mxo.internal.runtime.deviceinformation.toDeviceObject
import com.zalbetia.mxo.internal.runtime.optimization.toOptimizationPoint
import com.zalbetia.mxo.internal.runtime.v2.objects.InteractionApiResponseObject
import com.zalbetia.mxo.internal.runtime.v2.objects.InteractionObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OfflineInteractionApiRequestObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OnlineInteractionApiRequestObject

/**
 * Takes the original request data so that the result carries its interaction and a success matches
 * the request kind. The when covers NetworkError, UnknownError, Success, ApiError, SuccessNoBody
 * and ApiErrorNoBody, and both no-body cases share one code-only mapper.
 */
internal fun HttpResponse<InteractionApiResponseObject, InteractionApiResponseObject>.toBrandInteractionData(
    customerInteractionData: CustomerInteractionData,
    decoder: Base64
): BrandInteractionData {
    return try {
        val interaction = customerInteractionData.interaction

        when (this) {
            is HttpResponse.NetworkError -> processNetworkError(this)
            is HttpResponse.UnknownError -> BrandInteractionData.FailureData(this.error)
            is HttpResponse.Success -> this.processSuccess(
                customerInteractionData = customerInteractionData,
                interaction = interaction,
                decoder
            )
            is HttpResponse.ApiError -> processApiError(this, interaction)
            is HttpResponse.SuccessNoBody,
            is HttpResponse.ApiErrorNoBody -> processNoBody(this, interaction)
        }
    } catch (t: Throwable) {
        // An exception thrown by any mapping step, such as a converter inside processSuccess,
        // becomes FailureData instead of reaching the caller.
        BrandInteractionData.FailureData(t)
    }
}

/**
 * Only realtime interaction requests read captures, trackers and optimizations from the body; the
 * other three kinds keep just the interaction and TID. A null tid is wrapped as an empty string.
 * Entries whose converter returns null are dropped, and toSet collapses equal points.
 */
private fun HttpResponse.Success<InteractionApiResponseObject>.processSuccess(
    customerInteractionData: CustomerInteractionData,
    interaction: Interaction,
    decoder: Base64
): BrandInteractionData.SuccessData =
    when (customerInteractionData) {
        is CustomerInteractionData.RealtimeCustomerInteractionData ->
            BrandInteractionData.SuccessInteractionData(
                interaction = interaction,
                tid = TID(body.tid?.value ?: ""),
                captureAttributePoints = body.captures.mapNotNull { it.toCaptureAttributePoint() }.toSet(),
                captureActivityPoints = body.trackers.mapNotNull { it.toCaptureActivityPoint() }.toSet(),
                optimizationPoints = body.optimizations
                    .mapNotNull { it.toOptimizationPoint(decoder) }
                    .toSet()
            )

        is CustomerInteractionData.DelayedCustomerInteractionData ->
            BrandInteractionData.SuccessDelayedInteractionData(
                interaction = interaction,
                tid = TID(body.tid?.value ?: "")
            )

        is CustomerInteractionData.RealtimeCustomerPropertiesData ->
            BrandInteractionData.SuccessPropertiesData(
                interaction = interaction,
                tid = TID(body.tid?.value ?: "")
            )

        is CustomerInteractionData.DelayedCustomerPropertiesData ->
            BrandInteractionData.SuccessDelayedPropertiesData(
                interaction = interaction,
                tid = TID(body.tid?.value ?: "")
            )
    }

/**
 * Branches are tried from top to bottom, so the message-specific 404 and 400 checks must stay
 * above the bare 404 branch. For example, a 404 whose message contains the unresolved-touchpoint
 * text gives UnknownTouchpointData, while a 404 with any other or null message reaches
 * UnknownInteractionData. A null statusMessage makes each contains check evaluate to false.
 */
private fun processApiError(
    apiError: HttpResponse.ApiError<InteractionApiResponseObject>,
    interaction: Interaction
): BrandInteractionData =
    when {

        // A 404 carrying the invalid-request support text is treated as missing data, not as an
        // unknown interaction.
        apiError.code == HttpResponseCode.CODE_404_NOT_FOUND &&
                apiError.body.statusMessage?.value?.contains("Invalid request. Please contact Quatato Support for further assistance.") == true ->
            BrandInteractionData.MissingData

        apiError.code == HttpResponseCode.CODE_404_NOT_FOUND &&
                apiError.body.statusMessage?.value?.contains("Touchpoint cannot be resolved. URI nor response code available for touchpoint resolution.") == true ->
            BrandInteractionData.UnknownTouchpointData(interaction)

        // Checked after the literal touchpoint message, so a match on either yields the same
        // UnknownTouchpointData.
        apiError.code == HttpResponseCode.CODE_404_NOT_FOUND &&
                apiError.body.statusMessage?.value?.contains(RUNTIME_INTERACTION_API_MESSAGE_UNKNOWN_TOUCHPOINT_REGEX) == true ->
            BrandInteractionData.UnknownTouchpointData(interaction)

        // Only a 400 with this message text maps to MissingData; any other 400 falls through to
        // the later branches.
        apiError.code == HttpResponseCode.CODE_400_BAD_REQUEST &&
                apiError.body.statusMessage?.value?.contains("Invalid parameter, empty or bad data in request") == true ->
            BrandInteractionData.MissingData

        apiError.code == HttpResponseCode.CODE_404_NOT_FOUND ->
            BrandInteractionData.UnknownInteractionData(interaction)

        // Codes inside CODE_RANGE_SERVER_ERROR report CommunicationFailure, and anything left ends
        // as FailureData whose message names the code.
        apiError.code.value in HttpResponseCode.CODE_RANGE_SERVER_ERROR ->
            BrandInteractionData.CommunicationFailure

        else ->
            BrandInteractionData.FailureData(Exception("Api Error: ${apiError.code}"))
    }

/**
 * With no body, only the status code decides the result. Unlike processApiError, any 400 here
 * becomes UnknownInteractionData, and a 200 without a body counts as MissingData.
 */
private fun processNoBody(
    noBody: HttpResponse<InteractionApiResponseObject, InteractionApiResponseObject>,
    interaction: Interaction
): BrandInteractionData =
    when (noBody.code) {

        HttpResponseCode.CODE_200_OK ->
            BrandInteractionData.MissingData

        HttpResponseCode.CODE_404_NOT_FOUND ->
            BrandInteractionData.UnknownInteractionData(interaction)

        HttpResponseCode.CODE_400_BAD_REQUEST ->
            BrandInteractionData.UnknownInteractionData(interaction)

        else ->
            if (noBody.code.value in HttpResponseCode.CODE_RANGE_SERVER_ERROR) {
                BrandInteractionData.CommunicationFailure
            } else {
                BrandInteractionData.FailureData(Exception("Api Error: ${noBody.code}"))
            }
    }

/**
 * A network error whose code falls in the server-error range counts as a CommunicationFailure;
 * otherwise its own error is passed on unchanged.
 */
private fun processNetworkError(
    networkError: HttpResponse.NetworkError
): BrandInteractionData =
    when (networkError.code.value) {
        in HttpResponseCode.CODE_RANGE_SERVER_ERROR ->
            BrandInteractionData.CommunicationFailure

        else ->
            BrandInteractionData.FailureData(networkError.error)
    }

/**
 * Returns null for a null receiver, a null uri, or any exception from the InteractionObject
 * constructor, so the request can be built without a uri.
 */
internal fun Interaction?.toInteractionObject(): InteractionObject? =
    try {
        this?.uri?.let { InteractionObject(it) }
    } catch (t: Throwable) {
        // gracefully fail
        null
    }

/**
 * The three online builders map the same five fields. A failure in any single field conversion
 * returns null for the whole request rather than a partial object.
 */
internal fun CustomerInteractionData.RealtimeCustomerInteractionData.toOnlineInteractionApiRequestObject(): OnlineInteractionApiRequestObject? =
    try {
        OnlineInteractionApiRequestObject(
            customerKey = customerKey.toCustomerKeyObject(),
            customerKeyName = customerKeyName.toCustomerKeyNameObject(),
            device = deviceInformation.toDeviceObject(),
            properties = properties.toPropertiesList(),
            uri = interaction.toInteractionObject()
        )
    } catch (t: Throwable) {
        // gracefully fail
        null
    }

internal fun CustomerInteractionData.RealtimeCustomerPropertiesData.toOnlineInteractionApiRequestObject(): OnlineInteractionApiRequestObject? =
    try {
        OnlineInteractionApiRequestObject(
            customerKey = customerKey.toCustomerKeyObject(),
            customerKeyName = customerKeyName.toCustomerKeyNameObject(),
            device = deviceInformation.toDeviceObject(),
            properties = properties.toPropertiesList(),
            uri = interaction.toInteractionObject()
        )
    } catch (t: Throwable) {
        // gracefully fail
        null
    }

/**
 * Delayed properties data still builds an online request object with no timestamp, unlike the
 * delayed interaction builder below.
 */
internal fun CustomerInteractionData.DelayedCustomerPropertiesData.toOnlineInteractionApiRequestObject():
    OnlineInteractionApiRequestObject? =
    try {
        OnlineInteractionApiRequestObject(
            customerKey = customerKey.toCustomerKeyObject(),
            customerKeyName = customerKeyName.toCustomerKeyNameObject(),
            device = deviceInformation.toDeviceObject(),
            properties = properties.toPropertiesList(),
            uri = interaction.toInteractionObject()
        )
    } catch (t: Throwable) {
        // gracefully fail
        null
    }

/**
 * Only the offline request carries a timestamp, taken from dateOfInteraction; its other fields are
 * mapped as in the online builders.
 */
internal fun CustomerInteractionData.DelayedCustomerInteractionData.toOfflineInteractionApiRequestObject():
    OfflineInteractionApiRequestObject? =
    try {
        OfflineInteractionApiRequestObject(
            timestamp = dateOfInteraction.toTimeStampObject(),
            customerKey = customerKey.toCustomerKeyObject(),
            customerKeyName = customerKeyName.toCustomerKeyNameObject(),
            device = deviceInformation.toDeviceObject(),
            properties = properties.toPropertiesList(),
            uri = interaction.toInteractionObject()
        )
    } catch (t: Throwable) {
        // gracefully fail
        null
    }
