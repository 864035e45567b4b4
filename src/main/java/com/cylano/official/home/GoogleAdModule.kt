package com.cylano.official.home

/**
 * A single shared instance that passes null to the HomeModule constructor.
 */
object GoogleAdModule : HomeModule(null)
