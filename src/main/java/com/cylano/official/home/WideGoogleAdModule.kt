package com.cylano.official.home

/**
 * A home module case with no data, kept as one object.
 */
object WideGoogleAdModule : HomeModule()
