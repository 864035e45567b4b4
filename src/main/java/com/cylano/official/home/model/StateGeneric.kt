/*
 * A home state case with no data, kept as one shared object.
 */
package com.cylano.official.home.model

object StateGeneric : HomeState()
