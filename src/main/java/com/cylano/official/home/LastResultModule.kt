package com.cylano.official.home

/**
 * A home module case without fields, so it is declared as an object.
 */
object LastResultModule : HomeModule()
