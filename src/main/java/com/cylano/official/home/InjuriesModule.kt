/*
 * A data-free home module case, reached through its one object instance.
 */
package com.cylano.official.home

object InjuriesModule : HomeModule()
