/*
 * Describes one fixture as an ActiveAndroid row in table Fixture, filled from JSON by the nested
 * Gson deserializer. The deserializer copies each dash-prefixed key that has a non-null value into
 * the field named by the letters after the dash. It parses the -d value into a Joda DateTime with
 * a formatter that accepts either a date with time and offset or a bare date, and hasTime records
 * which form was given.
 */
package com.cylano.official.objects;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;

@Table(name = "Fixture")
public class Fixture extends Model {
    /**
     * Except KEY_CREST_PICS_ROOT_URL, each KEY_ constant is a JSON name read by the deserializer
     * and maps to the field whose name follows the dash.
     */
    public static final String KEY_PAID = "-paid";
    public static final String KEY_D = "-d";
    public static final String KEY_C = "-c";
    public static final String KEY_V = "-v";
    public static final String KEY_H = "-h";
    public static final String KEY_TV = "-tv";
    public static final String KEY_RP = "-rp";
    public static final String KEY_HS = "-hs";
    public static final String KEY_AS = "-as";
    public static final String KEY_OC = "-oc";
    public static final String KEY_O = "-o";
    public static final String KEY_ON = "-on";
    public static final String KEY_CREST_PICS_ROOT_URL = "crest_pics_url";

    public static final String COL_PAID = "Title";
    public static final String COL_DATE = "Date";
    public static final String COL_COMPETITION = "Competition";
    public static final String COL_VENUE = "Venue";
    public static final String COL_HOME = "Home";
    public static final String COL_TV_CHANNEL = "TVChannel";
    public static final String COL_REPORT_PUBLISHED = "ReportPublished";
    public static final String COL_HOME_SCORE = "HomeScore";
    public static final String COL_AWAY_SCORE = "AwayScore";
    public static final String COL_OPPOSITION_C = "OppositionC";
    public static final String COL_OPPOSITION = "Opposition";
    public static final String COL_OPPOSITION_TEAM_NAME = "OppositionTeamName";
    public static final String COL_HAS_TIME = "HasTime";

    @Column(name = COL_PAID)
    public String paid;
    @Column(name = COL_DATE)
    public DateTime d;
    @Column(name = COL_COMPETITION)
    public int c;
    @Column(name = COL_VENUE)
    public String v;
    @Column(name = COL_HOME)
    public String h;
    @Column(name = COL_TV_CHANNEL)
    public String tv;
    @Column(name = COL_REPORT_PUBLISHED)
    public String rp;
    @Column(name = COL_HOME_SCORE)
    public String hs;
    @Column(name = COL_AWAY_SCORE)
    public String as;
    @Column(name = COL_OPPOSITION_C)
    public String oc;
    @Column(name = COL_OPPOSITION)
    public String o;
    @Column(name = COL_OPPOSITION_TEAM_NAME)
    public String on;
    /**
     * True only when the -d text was longer than a bare date; it stays false when -d is absent or
     * fails to parse.
     */
    @Column(name = COL_HAS_TIME)
    public boolean hasTime;

    /**
     * Absent or JSON-null keys leave fields at their defaults: null for strings and d, 0 for c,
     * false for hasTime.
     */
    public static class Deserializer implements JsonDeserializer<Fixture> {
        @Override
        public Fixture deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject obj = json.getAsJsonObject();
            Fixture fixture = new Fixture();

            if (obj.has(KEY_PAID) && !obj.get(KEY_PAID).isJsonNull()) {
                fixture.paid = obj.get(KEY_PAID).getAsString();
            }

            if (obj.has(KEY_C) && !obj.get(KEY_C).isJsonNull()) {
                fixture.c = obj.get(KEY_C).getAsInt();
            }

            if (obj.has(KEY_V) && !obj.get(KEY_V).isJsonNull()) {
                fixture.v = obj.get(KEY_V).getAsString();
            }

            if (obj.has(KEY_H) && !obj.get(KEY_H).isJsonNull()) {
                fixture.h = obj.get(KEY_H).getAsString();
            }

            if (obj.has(KEY_TV) && !obj.get(KEY_TV).isJsonNull()) {
                fixture.tv = obj.get(KEY_TV).getAsString();
            }

            if (obj.has(KEY_RP) && !obj.get(KEY_RP).isJsonNull()) {
                fixture.rp = obj.get(KEY_RP).getAsString();
            }

            if (obj.has(KEY_HS) && !obj.get(KEY_HS).isJsonNull()) {
                fixture.hs = obj.get(KEY_HS).getAsString();
            }

            if (obj.has(KEY_AS) && !obj.get(KEY_AS).isJsonNull()) {
                fixture.as = obj.get(KEY_AS).getAsString();
            }

            if (obj.has(KEY_OC) && !obj.get(KEY_OC).isJsonNull()) {
                fixture.oc = obj.get(KEY_OC).getAsString();
            }

            if (obj.has(KEY_O) && !obj.get(KEY_O).isJsonNull()) {
                fixture.o = obj.get(KEY_O).getAsString();
            }

            if (obj.has(KEY_ON) && !obj.get(KEY_ON).isJsonNull()) {
                fixture.on = obj.get(KEY_ON).getAsString();
            }

            // The date is handled last; a value matching neither pattern throws
            // IllegalArgumentException, which is logged and leaves d null while every other field
            // is kept.
            if (obj.has(KEY_D) && !obj.get(KEY_D).isJsonNull()) {
                try {
                    String dateTime = obj.get(KEY_D).getAsString();
                    fixture.d = formatter.parseDateTime(dateTime);

                    // Length decides hasTime: a yyyy-MM-dd value is exactly 10 characters, giving
                    // false, while yyyy-MM-dd HH:mm with an offset is at least 16 characters,
                    // giving true.
                    if (dateTime.length() > 10) {
                        fixture.hasTime = true;
                    } else {
                        fixture.hasTime = false;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    fixture.d = null;
                }
            }

            return fixture;
        }

        /**
         * The date-and-time pattern requires an offset after the minutes, ZZ being a form like
         * +01:00; the second pattern takes a date alone.
         */
        private static DateTimeParser[] parsers = {
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mmZZ").getParser(),
            DateTimeFormat.forPattern("yyyy-MM-dd").getParser()
        };
        /**
         * A null printer makes this formatter parse-only, so it cannot print; parsing accepts text
         * that either listed parser can read.
         */
        private static DateTimeFormatter formatter = new DateTimeFormatterBuilder()
            .append( null, parsers )
            .toFormatter();
    }
}
