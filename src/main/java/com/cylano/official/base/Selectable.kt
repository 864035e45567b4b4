/*
 * Declares one no-argument callback, onSelected, for implementers to provide.
 */
package com.cylano.official.base

interface Selectable {

    fun onSelected()
}
