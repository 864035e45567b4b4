/*
 * A home module case that keeps a matchId string, so each instance points at one match.
 */
package com.cylano.official.home

class HighlightsModule(
    val matchId: String
) : HomeModule()
