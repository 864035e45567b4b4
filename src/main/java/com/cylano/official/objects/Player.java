/*
 * Defines the stored form of one current squad player and builds it from the feed's player JSON
 * object, whose members use short hyphen-prefixed keys. Player.Deserializer copies each present,
 * non-null member into its field and parses the four dates as day/month/year text with its own
 * formatter. It takes the picture URL from the nested media object and keeps the season member as
 * raw JSON text in seasonJSON. A date that fails to parse is dropped silently and leaves its field
 * null, while other malformed members, such as a non-numeric squad number, make deserialize throw.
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

/**
 * ActiveAndroid maps this class to the CurrentPlayers table, one row per player.
 */
@Table(name = "CurrentPlayers")
public class Player extends Model {

    // Constants
    public static final float IMG_WIDTH = 510f;
    /**
     * IMG_HEIGHT / IMG_WIDTH is 321 / 510, about 0.629, a taller ratio than the 287 / 510 that
     * News uses.
     */
    public static final float IMG_HEIGHT = 321f;

    // JSON Node keys
    public static final String KEY_CURRENTPLAYERS = "CurrentPlayers";
    /**
     * Keys are matched as exact member names with the hyphen included, e.g. the name is read from
     * the member "-n".
     */
    public static final String KEY_PLAYER_LIST = "ps";
    public static final String KEY_PLAYER = "p";
    public static final String KEY_NAME = "-n";
    public static final String KEY_PAID = "-paid";
    public static final String KEY_SQUAD_NUM = "-sn";
    public static final String KEY_POSITION = "-pos";
    public static final String KEY_DATE_OF_BIRTH = "-dob";
    public static final String KEY_PLACE_OF_BIRTH = "-pob";
    public static final String KEY_PREVIOUS_CLUBS = "-pc";
    public static final String KEY_SIGNED_DATE = "-sd";
    public static final String KEY_DEBUT_DATE = "-dd";
    public static final String KEY_DEBUT_COMP = "-dc";
    public static final String KEY_DEBUT_OPP = "-do";
    public static final String KEY_DEBUT_GAME_RES = "-dr";
    public static final String KEY_FIRST_GOAL_DATE = "-fgd";
    public static final String KEY_FIRST_GOAL_OPP = "-fgo";
    public static final String KEY_FIRST_GOAL_COMP = "-fgc";
    public static final String KEY_PRO = "pro";
    public static final String KEY_MEDIA = "media";
    /**
     * Read inside the media object, not at the top level of the player object.
     */
    public static final String KEY_URL = "-url";
    public static final String KEY_SEASON = "s";
    public static final String KEY_COMPETITION_LIST = "cs";
    public static final String KEY_COMPETITION_DEF = "cd";
    public static final String KEY_COMPETITION = "c";
    public static final String KEY_COMPETITION_ID = "-id";
    public static final String KEY_COMPETITION_S = "-s";
    public static final String KEY_COMPETITION_G = "-g";
    public static final String KEY_COMPETITION_A = "-a";
    public static final String KEY_TOP_SCORER_NUM_GOALS = "topScorerNumGoals";
    public static final String KEY_TOP_SCORER_PAID = "topScorerPaid";

    // DB column names
    public static final String COL_NAME = "Name";
    public static final String COL_PAID = "Paid";
    public static final String COL_SQUAD_NUM = "SquadNum";
    public static final String COL_POSITION = "Position";
    public static final String COL_DATE_OF_BIRTH = "DateOfBirth";
    public static final String COL_PLACE_OF_BIRTH = "PlaceOfBirth";
    public static final String COL_PREVIOUS_CLUBS = "PreviousClubs";
    public static final String COL_SIGNED_DATE = "SignedDate";
    public static final String COL_DEBUT_DATE = "DebutDate";
    public static final String COL_DEBUT_COMP = "DebutComp";
    public static final String COL_DEBUT_OPP = "DebutOpp";
    public static final String COL_DEBUT_GAME_RES = "DebutGameRes";
    public static final String COL_FIRST_GOAL_DATE = "FirstGoalDate";
    public static final String COL_FIRST_GOAL_OPP = "FirstGoalOpp";
    public static final String COL_FIRST_GOAL_COMP = "FirstGoalComp";
    public static final String COL_PRO = "Pro";
    public static final String COL_PIC_URL = "PicUrl";
    public static final String COL_SEASON = "Season";

    // DB columns
    @Column(name = COL_NAME)
    public String name;
    @Column(name = COL_PAID)
    public String paid;
    /**
     * Boxed Integer, so a missing squad number stays null rather than becoming 0.
     */
    @Column(name = COL_SQUAD_NUM)
    public Integer squadNum;
    @Column(name = COL_POSITION)
    public String position;
    /**
     * Each DateTime column stays null when its text is missing or not in dd/MM/yyyy form.
     */
    @Column(name = COL_DATE_OF_BIRTH)
    public DateTime dateOfBirth;
    @Column(name = COL_PLACE_OF_BIRTH)
    public String placeOfBirth;
    @Column(name = COL_PREVIOUS_CLUBS)
    public String previousClubs;
    @Column(name = COL_SIGNED_DATE)
    public DateTime signedDate;
    @Column(name = COL_DEBUT_DATE)
    public DateTime debutDate;
    @Column(name = COL_DEBUT_COMP)
    public String debutComp;
    @Column(name = COL_DEBUT_OPP)
    public String debutOpp;
    @Column(name = COL_DEBUT_GAME_RES)
    public String debutGameRes;
    @Column(name = COL_FIRST_GOAL_DATE)
    public DateTime firstGoalDate;
    @Column(name = COL_FIRST_GOAL_OPP)
    public String firstGoalOpp;
    @Column(name = COL_FIRST_GOAL_COMP)
    public String firstGoalComp;
    @Column(name = COL_PRO)
    public String pro;
    /**
     * Filled from the url member of the media object.
     */
    @Column(name = COL_PIC_URL)
    public String picUrl;
    @Column(name = COL_SEASON)
    public String seasonJSON; // Save the season as JSON string internally

    /**
     * Hand-written so that the short hyphenated keys and the dd/MM/yyyy dates map onto the
     * descriptive fields above.
     */
    public static class Deserializer implements JsonDeserializer<Player> {
        /**
         * The pattern has no zone, so a parsed date falls at midnight in the default time zone;
         * e.g. "05/03/2014" gives 5 March 2014 00:00. Joda formatters are immutable, so this
         * static one can be shared across threads.
         */
        public static DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("dd/MM/yyyy");

        @Override
        public Player deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Throws IllegalStateException when json is not an object.
            JsonObject jsonObject = json.getAsJsonObject();

            Player player = new Player();

            // Every has-and-not-null guard leaves its field null for a missing or JSON-null
            // member.
            if (jsonObject.has(KEY_PAID) && !jsonObject.get(KEY_PAID).isJsonNull()) {
                player.paid = jsonObject.get(KEY_PAID).getAsString();
            }

            if (jsonObject.has(KEY_NAME) && !jsonObject.get(KEY_NAME).isJsonNull()) {
                player.name = jsonObject.get(KEY_NAME).getAsString();
            }

            if (jsonObject.has(KEY_SQUAD_NUM) && !jsonObject.get(KEY_SQUAD_NUM).isJsonNull()) {
                // getAsInt accepts a JSON number or a numeric string such as "7"; a value like
                // "7a" throws NumberFormatException, which is not caught and ends the whole
                // deserialization.
                player.squadNum = jsonObject.get(KEY_SQUAD_NUM).getAsInt();
            }

            if (jsonObject.has(KEY_POSITION) && !jsonObject.get(KEY_POSITION).isJsonNull()) {
                player.position = jsonObject.get(KEY_POSITION).getAsString();
            }

            if (jsonObject.has(KEY_DATE_OF_BIRTH) && !jsonObject.get(KEY_DATE_OF_BIRTH).isJsonNull()) {
                // Any exception, from parsing or from the value's type, is swallowed, so text such
                // as "2014-03-05" simply leaves dateOfBirth null.
                try {
                    player.dateOfBirth = dateTimeFormatter.parseDateTime(jsonObject.get(KEY_DATE_OF_BIRTH).getAsString());
                } catch (Exception e) {
                }
            }

            if (jsonObject.has(KEY_PLACE_OF_BIRTH) && !jsonObject.get(KEY_PLACE_OF_BIRTH).isJsonNull()) {
                player.placeOfBirth = jsonObject.get(KEY_PLACE_OF_BIRTH).getAsString();
            }

            if (jsonObject.has(KEY_PREVIOUS_CLUBS) && !jsonObject.get(KEY_PREVIOUS_CLUBS).isJsonNull()) {
                player.previousClubs = jsonObject.get(KEY_PREVIOUS_CLUBS).getAsString();
            }

            if (jsonObject.has(KEY_SIGNED_DATE) && !jsonObject.get(KEY_SIGNED_DATE).isJsonNull()) {
                // Uses the same silent fallback to null as dateOfBirth.
                try {
                    player.signedDate = dateTimeFormatter.parseDateTime(jsonObject.get(KEY_SIGNED_DATE).getAsString());
                } catch (Exception e) {
                }
            }

            if (jsonObject.has(KEY_DEBUT_DATE) && !jsonObject.get(KEY_DEBUT_DATE).isJsonNull()) {
                // Uses the same silent fallback to null as dateOfBirth.
                try {
                    player.debutDate = dateTimeFormatter.parseDateTime(jsonObject.get(KEY_DEBUT_DATE).getAsString());
                } catch (Exception e) {
                }
            }

            if (jsonObject.has(KEY_DEBUT_COMP) && !jsonObject.get(KEY_DEBUT_COMP).isJsonNull()) {
                player.debutComp = jsonObject.get(KEY_DEBUT_COMP).getAsString();
            }

            if (jsonObject.has(KEY_DEBUT_OPP) && !jsonObject.get(KEY_DEBUT_OPP).isJsonNull()) {
                player.debutOpp = jsonObject.get(KEY_DEBUT_OPP).getAsString();
            }

            if (jsonObject.has(KEY_DEBUT_GAME_RES) && !jsonObject.get(KEY_DEBUT_GAME_RES).isJsonNull()) {
                player.debutGameRes = jsonObject.get(KEY_DEBUT_GAME_RES).getAsString();
            }

            if (jsonObject.has(KEY_FIRST_GOAL_DATE) && !jsonObject.get(KEY_FIRST_GOAL_DATE).isJsonNull()) {
                // Uses the same silent fallback to null as dateOfBirth.
                try {
                    player.firstGoalDate = dateTimeFormatter.parseDateTime(jsonObject.get(KEY_FIRST_GOAL_DATE).getAsString());
                } catch (Exception e) {
                }
            }

            if (jsonObject.has(KEY_FIRST_GOAL_OPP) && !jsonObject.get(KEY_FIRST_GOAL_OPP).isJsonNull()) {
                player.firstGoalOpp = jsonObject.get(KEY_FIRST_GOAL_OPP).getAsString();
            }

            if (jsonObject.has(KEY_FIRST_GOAL_COMP) && !jsonObject.get(KEY_FIRST_GOAL_COMP).isJsonNull()) {
                player.firstGoalComp = jsonObject.get(KEY_FIRST_GOAL_COMP).getAsString();
            }

            if (jsonObject.has(KEY_PRO) && !jsonObject.get(KEY_PRO).isJsonNull()) {
                player.pro = jsonObject.get(KEY_PRO).getAsString();
            }

            if (jsonObject.has(KEY_MEDIA) && !jsonObject.get(KEY_MEDIA).isJsonNull()) {
                // If media is present but is not an object, getAsJsonObject throws
                // ClassCastException, which is not caught.
                if (jsonObject.getAsJsonObject(KEY_MEDIA).has(KEY_URL) && !jsonObject.getAsJsonObject(KEY_MEDIA).get(KEY_URL).isJsonNull()) {
                    // Only the url member of media is kept; any other members of media are
                    // ignored.
                    player.picUrl = jsonObject.getAsJsonObject(KEY_MEDIA).get(KEY_URL).getAsString();
                }
            }

            if (jsonObject.has(KEY_SEASON) && !jsonObject.get(KEY_SEASON).isJsonNull()) {
                // Stored as compact JSON text from toString, so whatever reads seasonJSON must
                // parse it again; an array stays an array and an object stays an object.
                player.seasonJSON = jsonObject.get(KEY_SEASON).toString();
            }

            // The player is returned unsaved, with no database id until it is saved.
            return player;
        }

    }
}
