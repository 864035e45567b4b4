/*
 * Holds one row of the Season table: an id read from "-id" and a span string read from "-span"
 * when Gson binds by reflection, plus a flag for the current season.
 */
package com.cylano.official.objects;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "Season")
public class Season extends Model {

    // JSON Node keys
    public static final String KEY_SS = "ss";
    public static final String KEY_SD = "sd";
    public static final String KEY_ARS_ID = "-id";
    public static final String KEY_SPAN = "-span";

    // DB column names
    public static final String COL_ARS_ID = "ArsId";
    public static final String COL_SPAN = "Span";
    public static final String COL_IS_CURRENT = "IsCurrent";

    /**
     * A primitive int, so an absent id becomes 0, not null.
     */
    @Column(name = COL_ARS_ID)
    @SerializedName("-id")
    public int arsId;

    @Column(name = COL_SPAN)
    @SerializedName("-span")
    public String span;

    /**
     * Boxed Boolean, so it is null rather than false until it is set.
     */
    @Column(name = COL_IS_CURRENT)
    public Boolean isCurrent;

}
