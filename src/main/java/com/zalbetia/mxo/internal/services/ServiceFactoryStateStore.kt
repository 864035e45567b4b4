/*
 * Builds one application state store on first request. All the slice reducers are combined into
 * one reducer, which is wrapped in a FlowStoreImpl together with the locator, its logger and the
 * interaction map fetch epic. Since both store keys return the same instance, callers that use
 * either key read and dispatch against the same state.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.activitylifecycle.addActivityLifecycleReducer
import com.zalbetia.mxo.internal.configuration.addConfigurationReducer
import com.zalbetia.mxo.internal.configuration.addSdkModeReducer
import com.zalbetia.mxo.internal.designtime.adminconfig.state.addAdminConfigReducer
import com.zalbetia.mxo.internal.designtime.authorization.addAuthorizationReducer
import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state.addCaptureConfigurationSuccessReducer
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state.addCustomerAttributeCreateReducer
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.addCustomerAttributesListReducer
import com.zalbetia.mxo.internal.designtime.login.state.addLoginReducer
import com.zalbetia.mxo.internal.designtime.preview.ui.addPreviewUiReducer
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state.addPropositionsListReducer
import com.zalbetia.mxo.internal.designtime.workspace.addWorkspaceReducer
import com.zalbetia.mxo.internal.interactions.addInteractionConfigurationReducer
import com.zalbetia.mxo.internal.network.addNetworkReducer
import com.zalbetia.mxo.internal.runtime.interaction.addInteractionReducer
import com.zalbetia.mxo.internal.runtime.interactionmap.addInteractionMapReducer
import com.zalbetia.mxo.internal.runtime.interactionmap.interactionMapFetchEpic
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.FlowStoreImpl
import com.zalbetia.mxo.internal.state.QuatatoState

/**
 * Makes the store: one [FlowStore] over every slice reducer and the epics, served for both
 * [ServiceLocatorKeyState.STORE] and [ServiceLocatorKeyState.FLOW_STORE].
 */
internal class ServiceFactoryStateStore(private val locator: ServiceLocator) : ServiceFactory {

    /**
     * The default lazy mode is synchronized, so concurrent first lookups still build exactly one
     * store, and construction waits until a store key is first requested.
     */
    private val store: FlowStore<QuatatoState> by lazy {
        // Each extension call adds one state slice to the builder, and combined then produces the
        // single reducer the store runs. A slice is reduced only if its reducer is added here.
        val reducer = CombinedReducerBuilder().apply {
            addConfigurationReducer()
            addSdkModeReducer()
            addNetworkReducer()
            addActivityLifecycleReducer()
            addInteractionReducer()
            addInteractionMapReducer()
            addInteractionConfigurationReducer()
            addAuthorizationReducer()
            addWorkspaceReducer()
            addLoginReducer()
            addPreviewUiReducer()
            addAdminConfigReducer()
            addCaptureConfigurationSuccessReducer()
            addCustomerAttributesListReducer()
            addCustomerAttributeCreateReducer()
            addPropositionsListReducer()
        }.combined
        // The epic's dispatchers and logger are read from the locator once, when the store is
        // built. Anything registered under those keys afterwards does not reach this epic.
        FlowStoreImpl(
            reducer = reducer,
            serviceLocator = locator,
            logger = locator.logger,
            epics = listOf(interactionMapFetchEpic(locator.dispatchers, locator.logger)),
        )
    }

    /**
     * Any other key gives null without touching the lazy store, so the store is never built for
     * such a key.
     */
    override fun create(key: ServiceLocator.Key): Any? =
        when (key) {
            ServiceLocatorKeyState.STORE, ServiceLocatorKeyState.FLOW_STORE -> store
            else -> null
        }
}
