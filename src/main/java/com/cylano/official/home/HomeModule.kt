/*
 * The sealed root of every home module case, which lets a when over HomeModule be checked for
 * exhaustiveness.
 */
package com.cylano.official.home

sealed class HomeModule
