package com.cylano.official.home

import com.cylano.official.home.model.HomeState

/**
 * A home module case that holds the HomeState value passed at construction.
 */
class WomenLiveMatchModule(
    val homeState: HomeState
) : HomeModule()
