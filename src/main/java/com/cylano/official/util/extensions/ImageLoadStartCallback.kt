package com.cylano.official.util.extensions

/**
 * Defines a private no-argument lambda whose body is empty.
 */
private val ImageLoadStartCallback: () -> Unit = {}
