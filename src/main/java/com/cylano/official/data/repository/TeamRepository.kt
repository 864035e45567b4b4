/*
 * Builds the squad and injury lists from two API calls. getPlayers and getInjuries each fetch with
 * the schedulers applied, wrap exceptions and fall back to an empty response on error.
 * zipPlayersAndInjuries pairs the two results and attaches each injury to the player with the same
 * paid. getSquadList sorts players by position and squad number, then inserts a PositionHeader
 * before each position group. getInjuredPlayers keeps only injured players, newest update first,
 * and getLastInjuredPlayers cuts that list to two.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.ExceptionTransformers
import com.cylano.official.api.ScheduleProvider
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.ApiInjury
import com.cylano.official.data.model.ApiInjuryResponse
import com.cylano.official.data.model.ApiMatch
import com.cylano.official.data.model.CurrentPlayers
import com.cylano.official.data.model.Injury
import com.cylano.official.data.model.Player
import com.cylano.official.data.model.PositionHeader
import com.cylano.official.data.model.SquadItem
import com.cylano.official.data.model.TeamResponse
import com.cylano.official.data.model.buildLastPlayedFromInjury
import com.cylano.official.data.model.getOrderFromPosition
import com.cylano.official.data.model.getPosition
import com.cylano.official.player_profile.model.League
import com.cylano.official.player_profile.model.buildStatisticsModel
import com.cylano.official.util.extensions.toDate
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeamRepository @Inject constructor(private val scheduleProvider: ScheduleProvider, private val arsenalApi: ArsenalApi, private val exceptionTransformers: ExceptionTransformers) {

    /**
     * Errors are replaced by an empty TeamResponse, so subscribers receive a mapped list instead
     * of an error.
     */
    private fun getPlayers(): Flowable<List<Player>> {
        return arsenalApi.getPlayers()
                .compose(scheduleProvider.getSchedulersForSingle())
                .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
                .onErrorReturn { TeamResponse() }
                .toFlowable()
                .map {
                    mapToPlayerModel(it.currentPlayers ?: CurrentPlayers())
                }
    }

    private fun getInjuries(): Flowable<List<Injury>> {
        return arsenalApi.getInjuries()
                .compose(scheduleProvider.getSchedulersForSingle())
                .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
                .onErrorReturn { ApiInjuryResponse() }
                .map {
                    // A present but empty injury list yields the one-element list
                    // listOf(Injury("0")), while a null list goes through mapToInjuryModel and
                    // yields an empty list.
                    if (it.injuries?.injury?.isEmpty() == true) listOf(Injury("0")) else mapToInjuryModel(it.injuries?.injury ?: emptyList())
                }.toFlowable()
    }

    private fun zipPlayersAndInjuries(): Flowable<List<Player>> {
        // Both sources come from singles, so zip emits once. It mutates the Player objects in
        // place and returns the same list. A player matched by several injuries keeps the last one
        // in list order.
        return Flowable.zip(getPlayers(), getInjuries(),
                BiFunction<List<Player>, List<Injury>, List<Player>> { players: List<Player>, injuries: List<Injury> ->
                    injuries.forEach { injury ->
                        players.forEach { if (it.paid == injury.playerPaid) it.injury = injury }
                    }
                    return@BiFunction players
                })
    }

    fun getSquadList(): Flowable<List<SquadItem>> {
        // Sorting must come first: splitPositionsWithHeader only adds a header when the position
        // order rises, so it needs each position in one contiguous run.
        return zipPlayersAndInjuries()
                .map {
                    sortBySquadPosition(it)
                }
                .map {
                    splitPositionsWithHeader(it)
                }
    }

    fun getInjuredPlayers(): Flowable<List<Player>> {
        return zipPlayersAndInjuries()
                .map {
                    it.filter { player -> player.injury != null }
                }
                .map {
                    sortByLastUpdated(it)
                }
    }

    fun getLastInjuredPlayers(): Flowable<List<Player>> {
        return getInjuredPlayers().map {
            // Keeps at most the first two entries, which are the two most recently updated
            // injuries.
            if (it.size > 2) it.subList(0, 2) else it
        }
    }

    internal fun mapToPlayerModel(apiResponse: CurrentPlayers): List<Player> {
        // A non-blank alias becomes lastName and leaves firstName empty. A non-numeric squad
        // number becomes 0, which sorts last within its position. positionString lowercases the
        // position's text and title-cases the first letter, so "DEFENDER" becomes "Defender". The
        // competition map is rebuilt for every player.
        return apiResponse.players?.players?.map { playerObj ->
            Player(
                    paid = playerObj.paid,
                    nationality = playerObj.nationality,
                    firstName = if (playerObj.alias.isBlank()) playerObj.forename else "",
                    lastName = if (playerObj.alias.isBlank()) playerObj.lastName else playerObj.alias,
                    imageUrl = playerObj.media?.url?.let { "https://www.cylano.com" + it } ?: "",
                    flagUrl = "https://www.cylano.com" + playerObj.flagUrl,
                    squadNumber = playerObj.squadNumber.toIntOrNull() ?: 0,
                    profile = playerObj.profile,
                    placeOfBirth = playerObj.placeOfBirth,
                    dateOfBirth = playerObj.dateOfBirth.toDate("dd/MM/yyyy"),
                    previousClubs = playerObj.previousClubs,
                    signingDate = playerObj.signingDate.toDate("dd/MM/yyyy"),
                    position = getPosition(playerObj.position),
                    positionString = getPosition(playerObj.position).toString().lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                    statistics = buildStatisticsModel(getCompetitionMap(apiResponse), playerObj.stats?.competitions ?: emptyList())

            )
        } ?: listOf()
    }

    private fun getCompetitionMap(apiResponse: CurrentPlayers): Map<String, League> {
        // Every League gets the same season year, or an empty string when the season data is
        // missing. A repeated competition id overwrites the earlier entry.
        val year = apiResponse.ss?.sd?.year ?: ""
        return mutableMapOf<String, League>().apply {
            apiResponse.competitions?.competitionDetails?.forEach {
                this[it.id] = League(
                        leagueName = it.name,
                        leagueYear = year
                )
            }
        }
    }


    private fun mapToInjuryModel(apiInjuries: List<ApiInjury>): List<Injury> {
        return apiInjuries.map {
            // A missing player gives an empty playerPaid. A missing kickoff date becomes Date(0),
            // and a missing fixture is passed on as a default ApiMatch.
            Injury(
                    playerPaid = it.player?.paid ?: "",
                    injuryType = it.type,
                    injuryDetail = it.injuryDetail,
                    lastUpdated = it.lastUpdated.toDate("yyyy-MM-dd HH:mm:ss"),
                    injuryLastPlayedDate = it.lastFixture?.dateOfKickoff?.toDate("yyyy-MM-dd") ?: Date(0),
                    injuryLastPlayedInfo = buildLastPlayedFromInjury(it.lastFixture ?: ApiMatch()),
                    lastFixtureId = it.lastFixture?.paid ?: ""
            )
        }
    }

    internal fun sortBySquadPosition(list: List<Player>): List<Player> {
        return list.toMutableList().apply {
            // The difference in position order decides first, and squad number only breaks ties.
            sortWith { player1, player2 ->
                (getOrderFromPosition(player1.position) - getOrderFromPosition(player2.position)).run {
                    // Within one position, players are ordered by ascending squad number, so 7 vs
                    // 11 gives -4 and 7 comes first. When only player1's number is 0 the result is 100,
                    // placing it after player2.
                    val no = when {
                        // Equal numbers, including two zeros, compare as equal.
                        player1.squadNumber == player2.squadNumber -> 0
                        player1.squadNumber == 0 -> 100
                        // This mirrors the 100 case, so unnumbered players always end their
                        // position group.
                        player2.squadNumber == 0 -> -100
                        else -> player1.squadNumber - player2.squadNumber
                    }
                    if (this == 0) no else this
                }
            }
        }
    }

    internal fun sortByLastUpdated(list: List<Player>): List<Player> {
        return list.toMutableList().apply {
            sortWith { player1, player2 ->
                val date1: Date = player1.injury?.lastUpdated
                        ?: Date()
                val date2: Date = player2.injury?.lastUpdated
                        ?: Date()

                // The order is descending: if date1 is earlier the result is 1, so later updates
                // come first.
                return@sortWith when {
                    date1.before(date2) -> 1
                    date2.before(date1) -> -1
                    else -> 0

                }
            }
        }
    }

    private fun splitPositionsWithHeader(playerList: List<Player>): List<SquadItem> {
        val completeList = mutableListOf<SquadItem>()
        // Starting at -1 gives the first player a header for any order above -1. For example,
        // orders 0,0,1 produce header, player, player, header, player.
        var previousOrder = -1

        playerList.forEach { player ->
            val order = getOrderFromPosition(player.position)
            if (previousOrder < order) {
                completeList.add(PositionHeader(player.position))
                previousOrder = order
            }
            completeList.add(player)
        }
        return completeList
    }

}
