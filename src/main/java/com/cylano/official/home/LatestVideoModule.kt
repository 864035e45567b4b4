package com.cylano.official.home

/**
 * A home module case with no state, exposed as one shared object.
 */
object LatestVideoModule : HomeModule()
