package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.designtime.highlighter.HighlighterManager
import com.zalbetia.mxo.internal.runtime.interaction.fragments.platform.PlatformFragmentLocator

/**
 * Makes the services carried over from the previous SDK generation: the platform fragment locator
 * and the design time highlighter.
 */
internal class ServiceFactoryLegacy(private val locator: ServiceLocator) : ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? =
        when (key) {
            ServiceLocatorKeyLegacy.LEGACY_FRAGMENT_LOCATOR -> PlatformFragmentLocator(locator.logger)
            ServiceLocatorKeyLegacy.LEGACY_HIGHLIGHTER -> HighlighterManager
            else -> null
        }
}
