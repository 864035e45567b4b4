/*
 * Defines the two results of updating an offline interaction placeholder: success, or failure
 * carrying its throwable.
 */
package com.quatato.android.infrastructure.features.interactions.offline

internal sealed class OfflineInteractionAction {

    object PlaceholderUpdateSuccess : OfflineInteractionAction()

    data class PlaceholderUpdateFailure(val throwable: Throwable) : OfflineInteractionAction()
}
