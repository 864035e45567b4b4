/*
 * Builds an OfflineInteractionEntity by applying a configuration block to a new Builder and then
 * calling build().
 */
package com.quatato.android.infrastructure.features.interactions.offline

fun offlineInteractionEntity(
    initializer: OfflineInteractionEntity.Builder.() -> Unit
): OfflineInteractionEntity =
    OfflineInteractionEntity.Builder().apply(initializer).build()
