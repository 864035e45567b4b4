/*
 * Derives values from the configuration held in QuatatoState by chaining selectors. Every chain
 * starts at root and passes through selectConfigurationCurrent. Field selectors each pull one part
 * of the configuration. Computed selectors build on those to yield raw strings, a normalized
 * touchpoint URI and validity flags. configurationUpdate reads configurationIsValid and
 * selectConfigurationMode right after dispatching a new configuration.
 */
@file:JvmName("ConfigurationSelectors")
@file:Suppress("TooManyFunctions")

package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector
import java.net.URI

/**
 * State and its configurationState may both be null, so every selector built on this root gives
 * null, "" or false when nothing is configured.
 */
private val root: Selector<QuatatoState, ConfigurationState?> = { state ->
    state?.configurationState
}

// region ConfigurationCurrent

val selectConfigurationCurrent: Selector<QuatatoState, Configuration?> =
    createUnsafeSelector(root) { state -> state?.configuration }

// endregion

// region Fields

val selectConfigurationThinstance: Selector<QuatatoState, Thinstance?> =
    createUnsafeSelector(selectConfigurationCurrent) { configuration -> configuration?.thinstance }

val selectConfigurationSiteKey: Selector<QuatatoState, SiteKey?> =
    createUnsafeSelector(selectConfigurationCurrent) { configuration -> configuration?.siteKey }

/**
 * Gives null when there is no configuration, no touchpoint, or no uri on the touchpoint.
 */
val selectConfigurationTouchpointUri: Selector<QuatatoState, URI?> =
    createUnsafeSelector(selectConfigurationCurrent) { configuration -> configuration?.touchpoint?.uri }

val selectConfigurationTouchpoint: Selector<QuatatoState, Touchpoint?> =
    createUnsafeSelector(selectConfigurationCurrent) { configuration -> configuration?.touchpoint }

/**
 * configurationUpdate reads this value to choose the SDK mode, and a null mode is handled like any
 * non-admin mode.
 */
val selectConfigurationMode: Selector<QuatatoState, Mode?> =
    createSafeSelector(selectConfigurationCurrent) { configuration -> configuration?.mode }

// endregion

// region Computed

val configurationRawSiteKey: Selector<QuatatoState, String> =
    createSafeSelector(
        selectConfigurationSiteKey
    ) { siteKey -> siteKey?.value ?: "" }

/**
 * With no thinstance or no URI, this gives an empty string rather than null.
 */
val configurationThinstanceUrl: Selector<QuatatoState, String> =
    createSafeSelector(
        selectConfigurationThinstance
    ) { thinstance -> thinstance?.value?.toString() ?: "" }

// A thinstance needs a non-empty URI with a scheme other than plain http and an authority.
val configurationThinstanceIsValid: Selector<QuatatoState, Boolean> =
    createSafeSelector(
        selectConfigurationThinstance
    ) { thinstance ->
        val uri = thinstance?.value
        uri != null &&
            uri.toString().isNotEmpty() &&
            uri.scheme != null && uri.scheme != "http" &&
            !uri.authority.isNullOrEmpty()
    }

// Touchpoints without a scheme get the android scheme; empty touchpoints map to null.
val configurationTouchpointWithAndroidScheme: Selector<QuatatoState, URI?> =
    createUnsafeSelector(
        selectConfigurationTouchpointUri
    ) { uri ->
        if (uri == null) {
            // A missing touchpoint stays null, which makes configurationTouchpointIsValid false.
            null
        } else if (uri.path.isNullOrEmpty() && uri.authority.isNullOrEmpty()) {
            // This covers the empty URI "", whose path is empty. It also covers opaque URIs such
            // as "mailto:x", where both path and authority are null.
            null
        } else if (uri.scheme.isNullOrEmpty()) {
            URI.create("android://$uri")
        } else {
            uri
        }
    }

/**
 * Validity means only that normalization gave a non-null URI.
 */
val configurationTouchpointIsValid: Selector<QuatatoState, Boolean> =
    createSafeSelector(
        configurationTouchpointWithAndroidScheme
    ) { uri -> uri != null }

/**
 * All three checks must pass. An empty site key alone makes the configuration invalid.
 */
val configurationIsValid: Selector<QuatatoState, Boolean> =
    createSafeSelector(
        configurationRawSiteKey,
        configurationTouchpointIsValid,
        configurationThinstanceIsValid
    ) { rawSiteKey, touchpointIsValid, thinstanceIsValid ->
        rawSiteKey.isNotEmpty() &&
            touchpointIsValid &&
            thinstanceIsValid
    }

/**
 * This is true only when all three parameters are absent together. A configuration with a site key
 * but no touchpoint is invalid, yet it does not count as missing parameters here.
 */
val configurationHasMissingParameters: Selector<QuatatoState, Boolean> =
    createSafeSelector(
        configurationRawSiteKey,
        configurationTouchpointIsValid,
        selectConfigurationThinstance
    ) { rawSiteKey, touchpointIsValid, thinstance ->
        rawSiteKey.isEmpty() &&
            !touchpointIsValid &&
            (thinstance == null || thinstance.value.toString().isEmpty())
    }

// endregion

// region Computed (additional)

val configurationTouchpointHost: Selector<QuatatoState, String> =
    createSafeSelector(
        configurationTouchpointWithAndroidScheme
    ) { uri -> uri?.host ?: "" }

/**
 * Unlike the other computed values, this falls back to null rather than "" when there is no
 * thinstance or the URI has no authority.
 */
val configurationThinstanceAuthority: Selector<QuatatoState, String?> =
    createUnsafeSelector(
        selectConfigurationThinstance
    ) { thinstance -> thinstance?.value?.authority }

// endregion
