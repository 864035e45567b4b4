/*
 * A Gson-bound table row that keeps every value, rank and points included, as a String; it does
 * not extend Model, so it has no database table.
 */
package com.cylano.official.objects;

import com.google.gson.annotations.SerializedName;

public class TableRow {

    @SerializedName("-rank")
    public String rank;

    @SerializedName("-teamId")
    public String teamId;

    @SerializedName("-name")
    public String name;

    @SerializedName("-played")
    public String played;

    @SerializedName("-won")
    public String won;

    @SerializedName("-lost")
    public String lost;

    @SerializedName("-drawn")
    public String drawn;

    @SerializedName("-goalDifference")
    public String goalDifference;

    @SerializedName("-points")
    public String points;

    @SerializedName("-for")
    public String for_;

    @SerializedName("-against")
    public String against;

}
