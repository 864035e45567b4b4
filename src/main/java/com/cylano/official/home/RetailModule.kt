package com.cylano.official.home

/**
 * A fieldless home module case, represented by one object instance.
 */
object RetailModule : HomeModule()
