package com.zalbetia.mxo.internal.services

/**
 * Key of the service that migrates data kept by earlier SDK versions.
 */
object ServiceLocatorKeyUpgrade : ServiceLocator.Key
