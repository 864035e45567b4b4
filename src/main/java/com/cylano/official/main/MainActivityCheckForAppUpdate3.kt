package com.cylano.official.main

internal object MainActivityCheckForAppUpdate3 : () -> Unit {
    /**
     * Does nothing when invoked, so the current screen stays open.
     */
    override fun invoke() = Unit
}
