package com.cylano.official.util.extensions

/**
 * Private no-argument lambda that returns Unit without doing anything.
 */
private val LoggedInEmptyCallback: () -> Unit = {}
