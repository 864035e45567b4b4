/*
 * A home module case that holds the matchId string of the match it refers to.
 */
package com.cylano.official.home

class FixtureNewsModule(
    val matchId: String
) : HomeModule()
