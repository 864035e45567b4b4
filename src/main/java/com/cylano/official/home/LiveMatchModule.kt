package com.cylano.official.home

import com.cylano.official.home.model.HomeState

/**
 * A home module case that wraps the HomeState value it is built with.
 */
class LiveMatchModule(
    val homeState: HomeState
) : HomeModule()
