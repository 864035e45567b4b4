/*
 * A home module case with no data, so a single shared object instance stands for it.
 */
package com.cylano.official.home

object CountdownModule : HomeModule()
