package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.configuration.configurationTouchpointWithAndroidScheme
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector
import java.net.URI

/**
 * Selector for interaction state
 */
private val root = Selector<QuatatoState?, InteractionState?> { state -> state?.interactionState }

/**
 * Sets the touchpoint on an interaction if not yet provided. If either a scheme or authority
 * is absent, the interaction is resolved against the touchpoint.
 */
internal val interactionWithTouchpoint =
    createSafeSelector(configurationTouchpointWithAndroidScheme) { touchpointUri: URI? ->
        { interaction: Interaction? ->
            when (val interactionUri = interaction?.uri) {
                // No interaction, or no uri, gives null.
                null -> null
                else -> when {
                    // URIs with both a scheme and an authority are returned as given. An
                    // incomplete one with no touchpoint gives null.
                    interactionUri.authority.isNullOrEmpty() || interactionUri.scheme.isNullOrEmpty() -> {
                        // interaction not complete, need to add info from touchpoint
                        touchpointUri?.let { touchpointUri ->
                            // compound resolved uri
                            val resolvedUri = touchpointUri.resolve(
                                interactionUri.path.startsWith("/").let { startsWithSlash ->
                                    when (startsWithSlash) {
                                        true -> interactionUri
                                        else -> URI("/$interactionUri")
                                    }
                                }
                            )
                            Interaction(resolvedUri)
                        }
                    }

                    else -> interaction
                }
            }
        }
    }

/**
 * Last exchanged pair of customer and brand interaction data
 */
internal val interactionLastResult =
    createUnsafeSelector(root) { interactionState: InteractionState? -> interactionState?.lastResult }
