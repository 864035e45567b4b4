/*
 * Stores one competition's id and name as an ActiveAndroid row in table CompetitionFixtures, with
 * Gson mapping the -id and -name keys onto the fields.
 */
package com.cylano.official.objects;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "CompetitionFixtures")
public class CompetitionFixtures extends Model {
    public static final String KEY_ARS_ID = "-id";
    public static final String KEY_NAME = "-name";

    public static final String COL_ARS_ID = "ArsId";
    public static final String COL_NAME = "Name";

    @Column(name = COL_ARS_ID)
    @SerializedName(KEY_ARS_ID)
    public int arsId;

    @Column(name = COL_NAME)
    @SerializedName(KEY_NAME)
    public String name;
}
