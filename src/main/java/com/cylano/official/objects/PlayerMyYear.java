/*
 * Holds one row of the PlayerMyYear table: a year, a month number, a text value and a paid string.
 */
package com.cylano.official.objects;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "PlayerMyYear")
public class PlayerMyYear extends Model {

    // JSON Node keys
    public static final String KEY_YEAR = "yr";
    public static final String KEY_MO = "mo";
    public static final String KEY_P = "p";
    public static final String KEY_PS = "ps";
    public static final String KEY_TEXT = "#text";
    public static final String KEY_NO = "-no";
    public static final String KEY_PAID = "-paid";

    // DB column names
    public static final String COL_YEAR = "Year";
    public static final String COL_MONTH_NUM = "MonthNum";
    public static final String COL_PAID = "Paid";
    public static final String COL_TEXT = "Text";

    @Column(name = COL_YEAR)
    public String year;

    @Column(name = COL_MONTH_NUM)
    @SerializedName("-no")
    public Integer monthNum;

    /**
     * Filled from the "#text" member when Gson binds by reflection.
     */
    @Column(name = COL_TEXT)
    @SerializedName("#text")
    public String text;

    @Column(name = COL_PAID)
    public String paid;

}
