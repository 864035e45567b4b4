/*
 * Holds two loading flags, both false by default, written by the interaction reducer.
 */
package com.quatato.android.infrastructure.features.interactions

data class InteractionContextState(val isInteractionContextLoading: Boolean = false,
                                   val isUpdatingOnScreenInteractions: Boolean = false)
