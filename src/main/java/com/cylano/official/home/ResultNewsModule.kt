package com.cylano.official.home

/**
 * A home module case that keeps the matchId string of one match.
 */
class ResultNewsModule(
    val matchId: String
) : HomeModule()
