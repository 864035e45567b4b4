/*
 * Holds the feed version that ArsenalApi interpolates into its paths.
 */
package com.cylano.official.api.arsenal

const val APIVersion = 8.14
