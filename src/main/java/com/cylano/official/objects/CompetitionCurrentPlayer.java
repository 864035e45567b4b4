/*
 * Stores one player entry with id, name and short name as an ActiveAndroid row in table
 * CompetitionCurrentPlayers, with Gson filling the fields straight from dash-prefixed JSON keys.
 */
package com.cylano.official.objects;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "CompetitionCurrentPlayers")
public class CompetitionCurrentPlayer extends Model {
    public static final String KEY_ARS_ID = "-id";
    public static final String KEY_NAME = "-name";
    public static final String KEY_SHORTNAME = "-shortname";

    public static final String COL_ARS_ID = "ArsId";
    public static final String COL_NAME = "Name";
    public static final String COL_SHORTNAME = "Shortname";

    /**
     * An absent -id leaves arsId at 0, since it is a primitive int.
     */
    @Column(name = COL_ARS_ID)
    @SerializedName(KEY_ARS_ID)
    public int arsId;

    @Column(name = COL_NAME)
    @SerializedName(KEY_NAME)
    public String name;

    @Column(name = COL_SHORTNAME)
    @SerializedName(KEY_SHORTNAME)
    public String shortname;
}
