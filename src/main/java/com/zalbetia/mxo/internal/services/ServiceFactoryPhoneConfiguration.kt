package com.zalbetia.mxo.internal.services

import android.content.Context

/**
 * Factory of the phone configuration services. None of them are in the tree, so it makes nothing.
 */
internal class ServiceFactoryPhoneConfiguration(
    private val context: Context,
    private val locator: ServiceLocator,
) : ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? = null
}
