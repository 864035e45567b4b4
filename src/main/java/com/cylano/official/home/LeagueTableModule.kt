package com.cylano.official.home

/**
 * A stateless home module case whose single instance is compared by identity.
 */
object LeagueTableModule : HomeModule()
