@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

/**
 * Fixed string, exposed read-only through version.
 */
private val oneVersion: String = "11.1.3"

/**
 * A String representation of the current Quatato SDK version
 */
val version: String get() = oneVersion
