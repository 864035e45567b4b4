package com.cylano.official.home

/**
 * A stateless home module case whose single object serves every reference.
 */
object UpcomingMatchesModule : HomeModule()
