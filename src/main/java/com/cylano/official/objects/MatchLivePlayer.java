/*
 * Stores one player of a live match as an ActiveAndroid row in table MatchLivePlayer, holding
 * paid, name and two flags.
 */
package com.cylano.official.objects;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "MatchLivePlayer")
public class MatchLivePlayer extends Model {
    public static final String COL_PAID = "Paid";
    public static final String COL_NAME = "Name";
    public static final String COL_IS_IN_ARSENAL_TEAM = "IsInArsenalTeam";
    public static final String COL_IS_SUBSTITUTE = "IsSubstitute";

    @Column(name = COL_PAID)
    public String paid;
    @Column(name = COL_NAME)
    public String name;
    /**
     * Flags are Boolean objects, so a row can hold null as well as true or false.
     */
    @Column(name = COL_IS_IN_ARSENAL_TEAM)
    public Boolean isInArsenalTeam;
    @Column(name = COL_IS_SUBSTITUTE)
    public Boolean isSubstitute;
}
