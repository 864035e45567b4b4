package com.cylano.official.home

/**
 * A home module case with no properties, used as a shared object.
 */
object SquareGoogleAdModule : HomeModule()
