package com.cylano.official.home

/**
 * A home module case with no data, declared as a single object.
 */
object NextFixtureModule : HomeModule()
