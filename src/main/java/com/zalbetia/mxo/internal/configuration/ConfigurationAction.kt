/*
 * Actions for the configuration reducer; ConfigurationUpdate carries the Configuration to store.
 */
package com.zalbetia.mxo.internal.configuration

internal sealed class ConfigurationAction {
    data class ConfigurationUpdate(val configuration: Configuration) : ConfigurationAction()
}
