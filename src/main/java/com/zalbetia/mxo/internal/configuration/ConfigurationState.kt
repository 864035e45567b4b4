/*
 * Holds the current configuration, which is null until one is set.
 */
package com.zalbetia.mxo.internal.configuration

data class ConfigurationState(
    val configuration: Configuration? = null
)
