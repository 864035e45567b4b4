/*
 * Fetches the league table from ArsenalApi and keeps only the teams whose ls equals the id of the
 * first sd entry in ss. A missing body or a missing table gives an empty list.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.LeagueTable
import com.cylano.official.data.model.LeagueTeam
import com.cylano.official.data.model.LeagueTablesResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class LeagueTableRepository @Inject constructor(
    private var arsenalApi: ArsenalApi
) {

    suspend fun getLeagueTableData(): List<LeagueTeam> {
        // A failed request yields an empty table instead of an error
        val response: Response<LeagueTable>? = runCatching { arsenalApi.getLeagueTable() }.getOrNull()
        // The when binds the nested table once, so a null at any point in response, body or
        // leagueTablesResponse takes the empty branch.
        return when (val tables = response?.body()?.leagueTablesResponse) {
            null -> emptyList()
            else -> getLeagueTableForCurrentSeason(tables)
        }
    }

    private fun getLeagueTableForCurrentSeason(response: LeagueTablesResponse): List<LeagueTeam> {
        // If ss, sd or the first sd entry is missing, current is null. Entries with a null ls are
        // dropped first, so no team matches and the result is empty.
        val current: String? = response.ss?.sd?.firstOrNull()?.id
        return response.lts?.leagueTeam?.filter { it.ls != null }?.filter { it.ls == current } ?: emptyList<LeagueTeam>()
    }
}
