package com.cylano.official.home

/**
 * A home module case that carries a single Int position value.
 */
class LatestNewsModule(
    val position: Int
) : HomeModule()
