package com.cylano.official.home.widgets

/**
 * Compile-time constant, and as a public top-level value it is visible to every file.
 */
const val limitOfItems = 6
