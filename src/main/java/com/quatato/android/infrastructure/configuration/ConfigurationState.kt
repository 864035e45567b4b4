package com.quatato.android.infrastructure.configuration

import com.quatato.android.domain.configuration.Configuration
import com.quatato.sdk.logging.SystemCode

/**
 * The SDK's configuration, and whether the workspace or the touchpoint is being fetched or
 * created on the server now.
 */
data class ConfigurationState(
    val configuration: Configuration = Configuration(),
    val isFetchingWorkspace: Boolean = false,
    val isCreatingTouchpoint: Boolean = false,
    val systemCode: SystemCode? = null,
    val throwable: Throwable? = null,
)
