/*
 * Sealed set of actions on configuration state: a direct configuration update, a workspace update,
 * and two request groups, fetching a workspace and creating a touchpoint. Each group has a start
 * object, a success and a failure carrying a SystemCode. Because the class is sealed, a when over
 * it can be exhaustive.
 */
package com.quatato.android.infrastructure.configuration

import com.quatato.android.domain.configuration.Configuration
import com.quatato.android.domain.configuration.Workspace
import com.quatato.sdk.logging.SystemCode

internal sealed class ConfigurationAction {

    internal data class Update(val configuration: Configuration) : ConfigurationAction()

    data class UpdateWorkspace(val workspace: Workspace) : ConfigurationAction()

    object FetchWorkspace : ConfigurationAction()

    data class FetchWorkspaceSuccess(val workspace: Workspace) : ConfigurationAction()
    /**
     * The throwable defaults to null, so a failure can be reported by its code alone.
     */
    data class FetchWorkspaceFailure(val systemCode: SystemCode, val throwable: Throwable? = null) :
        ConfigurationAction()

    object CreateTouchpoint : ConfigurationAction()
    object CreateTouchpointSuccess : ConfigurationAction()
    data class CreateTouchpointFailure(
        val systemCode: SystemCode,
        val throwable: Throwable? = null
    ) : ConfigurationAction()
}
