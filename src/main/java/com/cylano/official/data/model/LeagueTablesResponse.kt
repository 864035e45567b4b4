/*
 * Payload body; every section except key defaults to null when absent.
 */
package com.cylano.official.data.model

data class LeagueTablesResponse(
    val key: Int,
    val lts: LeagueTeams? = null,
    val ss: Seasons? = null,
    val ts: Ts? = null
)
