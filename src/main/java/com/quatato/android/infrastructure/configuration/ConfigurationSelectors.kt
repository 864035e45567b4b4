/*
 * Derives configuration values from QuatatoState through chained selectors: root reads the
 * configuration state, config reads its configuration, and each later selector reads one field or
 * combines earlier ones. Selectors built with createUnsafeSelector can yield null, while those
 * built with createSafeSelector fall back to defaults such as empty strings, false or
 * OneMode.USER. Validity flags, a consumer key and a OneConfiguration are assembled from these
 * values, and a null state flows through each lambda to those defaults.
 */
@file:JvmName("ConfigurationSelectors")

package com.quatato.android.infrastructure.configuration

import com.quatato.android.state.QuatatoState
import com.quatato.mobile.configuration.OneMode
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector
import java.net.URI
import com.quatato.mobile.oneConfiguration

private val root =
    Selector { state: QuatatoState? -> state?.configurationState }

private val config =
    createUnsafeSelector(root) { state -> state?.configuration }

val selectThinstance =
    createUnsafeSelector(config) { state -> state?.thinstance }

val selectSiteKey =
    createUnsafeSelector(config) { state -> state?.siteKey }

val selectTouchpoint =
    createUnsafeSelector(config) { state -> state?.touchpoint }

val selectOneMode =
    createSafeSelector(config) { state -> state?.mode ?: OneMode.USER }

val selectIsFetchingWorkspace =
    createSafeSelector(root) { state -> state?.isFetchingWorkspace ?: false }

val selectIsCreatingTouchpoint =
    createSafeSelector(root) { state -> state?.isCreatingTouchpoint ?: false }

val rawSiteKey =
    createSafeSelector(selectSiteKey) { state -> state?.key ?: "" }

val workspaceId =
    createSafeSelector(config) { state -> state?.workspace?.id ?: "" }

val thinstanceUrl =
    createSafeSelector(selectThinstance) { state -> state?.uri?.toString() ?: "" }

val isThinstanceValid =
    createSafeSelector(selectThinstance) { state ->
        val thinstance = state?.uri
        thinstance != null &&
            thinstance.toString().isNotEmpty() &&
            thinstance.scheme != null &&
            thinstance.scheme != "http" &&
            !thinstance.authority.isNullOrEmpty()
    }

val rawApiKey =
    createSafeSelector(config) { state -> state?.apiKey?.key ?: "" }

val rawSharedSecret =
    createSafeSelector(config) { state -> state?.sharedSecret?.value ?: "" }

val rawUserId =
    createSafeSelector(config) { state -> state?.userId?.id ?: "" }

/**
 * Joins both parts with "!", so apiKey "abc" and userId "u1" give "abc!u1". If either part is
 * empty, the result is "".
 */
val consumerKey =
    createSafeSelector(rawApiKey, rawUserId) { apiKey, userId ->
        if (apiKey.isNotEmpty() && userId.isNotEmpty()) "$apiKey!$userId" else ""
    }

val touchpointWithAndroidScheme =
    createUnsafeSelector(selectTouchpoint) { touchpoint ->
        when {
            touchpoint == null ->
                null
            touchpoint.path.isNullOrEmpty() && touchpoint.authority.isNullOrEmpty() ->
                null
            touchpoint.scheme.isNullOrEmpty() -> {
                URI.create("android://$touchpoint")
            }
            else -> touchpoint
        }
    }

/**
 * True only when the prefixing selector returned a URI that has a scheme, so empty or null
 * touchpoints are invalid.
 */
val isTouchpointValid =
    createSafeSelector(touchpointWithAndroidScheme) { touchpoint ->
        touchpoint?.scheme != null
    }

val isValidConfiguration =
    createSafeSelector(
            rawSiteKey,
            isTouchpointValid,
            isThinstanceValid,
            rawApiKey,
            rawSharedSecret,
            rawUserId,
        ) {
            siteKey,
            touchpoint,
            thinstance,
            apiKey,
            sharedSecret,
            userId ->
            siteKey.isNotEmpty() &&
                touchpoint &&
                thinstance &&
                apiKey.isNotEmpty() &&
                sharedSecret.isNotEmpty() &&
                userId.isNotEmpty()
        }

/**
 * True only when all six inputs are absent. It reads the raw host rather than isThinstanceValid,
 * so an "http" host still counts as present here.
 */
val hasMissingParameters =
    createSafeSelector(
            rawSiteKey,
            isTouchpointValid,
            selectThinstance,
            rawApiKey,
            rawSharedSecret,
            rawUserId,
        ) {
            siteKey,
            touchpoint,
            thinstance,
            apiKey,
            sharedSecret,
            userId ->
            siteKey.isEmpty() &&
                !touchpoint &&
                (thinstance == null || "${thinstance.uri}".isEmpty()) &&
                apiKey.isEmpty() &&
                sharedSecret.isEmpty() &&
                userId.isEmpty()
        }

/**
 * Passes the raw touchpoint, not the android-prefixed one, and a null host when no thinstance is
 * configured.
 */
val currentOneConfiguration =
    createSafeSelector(
            rawSiteKey,
            selectTouchpoint,
            selectThinstance,
            rawUserId,
            rawApiKey,
            rawSharedSecret,
            selectOneMode,
        ) {
            siteKey,
            touchpoint,
            thinstance,
            userId,
            apiKey,
            sharedSecret,
            mode ->
            oneConfiguration {
                setSiteKey(siteKey)
                setHost(thinstance?.uri)
                setUserId(userId)
                setApiKey(apiKey)
                setSharedSecret(sharedSecret)
                setTouchpoint(touchpoint)
                setMode(mode)
            }
        }

val touchpointName =
    createSafeSelector(touchpointWithAndroidScheme) { touchpoint ->
        touchpoint?.host ?: ""
    }

val thinstanceAuthority =
    createUnsafeSelector(selectThinstance) { thinstance -> thinstance?.uri?.authority }

/**
 * Plain-function entry point over the workspaceId selector. It returns "" when the configuration
 * has no workspace.
 */
fun getWorkspaceId(state: QuatatoState): String =
    workspaceId.invoke(state)
