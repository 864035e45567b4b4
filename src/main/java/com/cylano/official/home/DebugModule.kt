/*
 * A home module case that carries a name string together with a HomeState value.
 */
package com.cylano.official.home

import com.cylano.official.home.model.HomeState

class DebugModule(
    val moduleName: String,
    val homeState: HomeState
) : HomeModule()
