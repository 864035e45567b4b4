/*
 * Turns each upstream value into one workspace fetch and emits the resulting action downstream. On
 * every emission it reads the latest state, checks that the configuration is valid and a site key
 * is present, and locates the workspace data source through the service locator. It then retrieves
 * the workspace keyed by the site key and maps the outcome to either a success action carrying the
 * workspace or a failure action.
 */
package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration

import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom [FlowCollector] implementation that fetches the workspace and maps the result to workspace actions
 *
 * @param collector [FlowCollector] receiving the mapped value
 * @param getState [Function0] to retrieve latest [QuatatoState]
 * @param serviceLocator [ServiceLocator] used to retrieve the [ReadableDataSource]
 */
private class WorkspaceFetchMapCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val getState: () -> QuatatoState,
    private val serviceLocator: ServiceLocator?,
) : FlowCollector<T> {
    /**
     * The incoming value is never read; it only triggers the fetch, so each upstream value yields
     * exactly one downstream action.
     */
    override suspend fun emit(value: T) {
        // State is read at emit time rather than at construction, so each fetch uses the
        // configuration current when the trigger arrives.
        val state = getState()

        // Resolve site key and validity state
        val configurationIsValid =
            configurationIsValid.invoke(state)
        val siteKey =
            selectConfigurationSiteKey.invoke(state)

        // Resolve data source
        val dataSource =
            serviceLocator?.locate(
                ServiceLocatorKeyDesignTime.DESIGNTIME_WORKSPACES,
            ) as? ReadableDataSource<WorkspaceKey, Workspace>
        // A missing data source is only logged here, with no early return; the check below turns
        // it into a failure action. When no logger is registered, Logger itself is used.
        if (dataSource == null) {
            (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(
                SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                null,
                ReadableDataSource::class.simpleName,
            )
        }

        // Create actions
        val action =
            if (!configurationIsValid || siteKey == null || siteKey.value.isEmpty() || dataSource == null) {
                // Any unmet precondition (invalid configuration, null site key, empty site key
                // value or no data source) gives a failure without querying, with no cause
                // attached.
                fetchWorkspaceFailure(SystemCodeConfiguration.ERROR_FETCHING_WORKSPACE, null)
            } else {
                // Execute the query
                when (val result = dataSource.retrieve(WorkspaceKey(siteKey))) {
                    // Transform failure --> fetchWorkspaceFailure
                    is MXOResult.Failure -> {
                        // The failure's value is passed on as the cause of the failure action.
                        fetchWorkspaceFailure(SystemCodeConfiguration.ERROR_FETCHING_WORKSPACE, result.value)
                    }
                    // Transform success
                    is MXOResult.Success -> {
                        val workspace = result.value
                        // A successful retrieval that returns no workspace is still reported as a
                        // failure.
                        if (workspace != null) {
                            WorkspaceAction.FetchWorkspaceSuccess(workspace)
                        } else {
                            // Transform missing workspace --> fetchWorkspaceFailure
                            fetchWorkspaceFailure(SystemCodeConfiguration.ERROR_FETCHING_WORKSPACE, null)
                        }
                    }
                }
            }

        // The downstream collector accepts Any?, so both success and failure actions can be
        // emitted through it.
        collector.emit(action)
    }
}
