package com.cylano.official.home

/**
 * A single shared instance, shown as the wide home banner.
 */
object GoogleAdModule : HomeModule()
