package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.configuration.configurationTouchpointWithAndroidScheme
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * The interaction map held by the SDK and the progress of loading it from storage, fetching it
 * from the server and persisting it.
 */
internal data class InteractionMapState(
    val interactionMap: InteractionMap? = null,
    val loading: Boolean = false,
    val loaded: Boolean = false,
    val loadError: Throwable? = null,
    val loadSystemCode: SystemCode? = null,
    val fetching: Boolean = false,
    val fetched: Boolean = false,
    val fetchError: Throwable? = null,
    val fetchSystemCode: SystemCode? = null,
    val persisting: Boolean = false,
    val persistError: Throwable? = null,
    val persistSystemCode: SystemCode? = null,
)

private val root: Selector<QuatatoState, InteractionMapState?> = Selector { it?.interactionMapState }

internal val selectInteractionMap: Selector<QuatatoState, InteractionMap?> = createUnsafeSelector(root) { it?.interactionMap }

/**
 * The key to fetch the map for the configured thinstance, site key and touchpoint, carrying the
 * ETag of the map held so an unchanged map is not sent again; null until all three are configured.
 */
internal val selectInteractionMapDataSourceKey: Selector<QuatatoState, InteractionMapDataSourceKey?> =
    createUnsafeSelector(
        selectConfigurationThinstance,
        selectConfigurationSiteKey,
        configurationTouchpointWithAndroidScheme,
        selectInteractionMap,
    ) { thinstance, siteKey, touchpointUri, interactionMap ->
        if (thinstance == null || siteKey == null || touchpointUri == null) {
            null
        } else {
            InteractionMapDataSourceKey(
                thinstance = thinstance,
                siteKey = siteKey,
                touchpoint = Touchpoint(uri = touchpointUri),
                eTag = interactionMap?.eTag,
            )
        }
    }
