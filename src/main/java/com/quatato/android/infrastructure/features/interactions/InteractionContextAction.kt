/*
 * Actions for loading the interaction context: start, success, and failure with a system code and
 * an optional cause. There is also a name-change signal and a flag that turns on-screen
 * interaction updates on or off.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.sdk.logging.SystemCode

internal sealed class InteractionContextAction {
    object LoadInteractionContextStart : InteractionContextAction()
    object LoadInteractionContextSuccess : InteractionContextAction()
    object InteractionNameChanged : InteractionContextAction()
    data class LoadInteractionContextFailure(
        val systemCode: SystemCode,
        val throwable: Throwable?
    ) : InteractionContextAction()
    data class UpdateOnScreenInteractions(
        val updatingOnScreenInteractions: Boolean
    ) : InteractionContextAction()
}
