package com.cylano.official.home

/**
 * A callback for asking for a tab by menu id; secondaryNavTab defaults to null, so callers may
 * omit it.
 */
interface NavigationTabIntent {
    fun requestTab(menuId: Int, secondaryNavTab: Int? = null)
}
