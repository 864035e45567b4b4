/*
 * Defines the sealed set of actions that the reducer in this package matches on to change
 * InteractionConfigurationState. Fetch requests, fetch results, upsert results and the preview
 * flag each have their own action type, and the reducer turns them into flags or list contents on
 * a copied state.
 */
package com.zalbetia.mxo.internal.interactions

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.logging.SystemCode

@InternalZalbetiaMxoApi
public sealed class InteractionConfigurationAction {
    public data class FetchAllInteractionConfigurations(val workspaceId: Value?, val touchPointId: Value?) :
        InteractionConfigurationAction()

    /**
     * throwable and resultCode default to null, so a failure can carry only its SystemCode.
     */
    public data class FetchAllFailure(
        val systemCode: SystemCode,
        val throwable: Throwable? = null,
        val resultCode: Int? = null,
    ) : InteractionConfigurationAction()

    public data class FetchAllSuccess(val list: List<InteractionConfiguration>) : InteractionConfigurationAction()

    /**
     * The reducer returns state unchanged for this action; only the upsert success and failure
     * actions change the update-failed flag.
     */
    public data class UpsertInteractionConfiguration(
        val workspaceId: Value?,
        val touchPointId: Value?,
        val configuration: InteractionConfiguration,
    ) : InteractionConfigurationAction()

    public data class UpsertInteractionConfigurationFailure(
        val systemCode: SystemCode,
        val throwable: Throwable? = null,
        val resultCode: Int? = null,
    ) : InteractionConfigurationAction()

    public object UpsertInteractionConfigurationSuccess : InteractionConfigurationAction()

    /**
     * Carries no data, and the reducer leaves state unchanged for it.
     */
    public object InteractionNameChanged : InteractionConfigurationAction()

    /**
     * The reducer copies this flag straight into onScreenInteractionsPreviewPending.
     */
    public data class UpdateOnScreenInteractions(val updatingOnScreenInteractions: Boolean) :
        InteractionConfigurationAction()
}
