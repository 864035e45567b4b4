/*
 * Defines the action that the codeless reducer handles to replace the stored codeless interaction
 * tracking configuration.
 */
package com.quatato.android.infrastructure.features.codeless

import com.quatato.android.domain.features.codeless.CodelessInteractionTrackingConfiguration

sealed class CodelessAction {
    internal data class UpdateConfiguration(val codelessInteractionTrackingConfiguration: CodelessInteractionTrackingConfiguration): CodelessAction()
}
