/*
 * Stores one timed player event of a live match as an ActiveAndroid row in table MatchLiveEvent,
 * sortable by minute.
 */
package com.cylano.official.objects;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "MatchLiveEvent")
public class MatchLiveEvent extends Model implements Comparable<MatchLiveEvent> {
    public static final String COL_PAID = "Paid";
    public static final String COL_PLAYER_NAME = "PlayerName";
    public static final String COL_IS_IN_ARSENAL_TEAM = "IsInArsenalTeam";
    public static final String COL_TYPE = "Type";
    public static final String COL_KIND = "Kind";
    public static final String COL_MINUTES = "Minutes";

    @Column(name = COL_PAID)
    public String paid;
    @Column(name = COL_PLAYER_NAME)
    public String playername;
    @Column(name = COL_IS_IN_ARSENAL_TEAM)
    public Boolean isInArsenalTeam;
    @Column(name = COL_TYPE)
    public Integer type;
    @Column(name = COL_KIND)
    public String kind;
    @Column(name = COL_MINUTES)
    public Integer minutes;

    /**
     * Orders ascending by minutes, so a minute 12 event sorts before a minute 67 one; events in
     * the same minute compare equal and keep their relative order under a stable sort such as
     * Collections.sort.
     */
    @Override
    public int compareTo(MatchLiveEvent liveEvent) {
        return minutes.compareTo(liveEvent.minutes);
    }
}
