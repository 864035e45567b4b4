/*
 * Gathers the JSON key names and code values for live match data; MatchLiveTextCommentary extends
 * it so its @SerializedName annotations can use these keys directly.
 */
package com.cylano.official.objects;

public class MatchLive {
    public static final String KEY_PLAYER = "p";
    public static final String KEY_MATCH_LIVE = "ml";
    public static final String KEY_GOALS = "gs";
    public static final String KEY_GOAL = "g";
    public static final String KEY_LIVE_COMMENTARY = "lc";
    /**
     * Dash-prefixed keys name single values within an entry, such as -id, -k and -m in
     * MatchLiveTextCommentary, while #text names the key its text field is read from.
     */
    public static final String KEY_ID = "-id";
    public static final String KEY_TEXT = "#text";
    public static final String KEY_KIND = "-k";
    public static final String KEY_MINUTES = "-m";
    public static final String KEY_ARSENAL = "ars";
    public static final String KEY_OPPONENT = "opp";
    public static final String KEY_HOME_SCORE = "-hs";
    public static final String KEY_AWAY_SCORE = "-as";
    public static final String KEY_STATE = "-s";
    public static final String KEY_ON_THE_PITCH = "otp";
    public static final String KEY_SUBSTITUTE = "sub";
    public static final String KEY_LIVE_TEAM = "lt";
    public static final String KEY_CARDS = "cas";
    public static final String KEY_CARD = "ca";
    public static final String KEY_T = "t";
    public static final String KEY_PLAYER_NAME = "-n";
    public static final String KEY_PLAYER_PAID = "-paid";
    public static final String KEY_ON = "-on";
    public static final String KEY_OFF = "-off";

    /**
     * String codes for goal, card and on/off kinds; p and g also appear among the keys above, so
     * their meaning depends on whether they occur as a key or as a value.
     */
    public static final String GOAL_KIND_GOAL = "g";
    public static final String GOAL_KIND_OWN_GOAL = "og";
    public static final String GOAL_KIND_PENALTY = "p";

    public static final String CARD_KIND_RED = "r";
    public static final String CARD_KIND_SECOND_YELLOW = "sy";
    public static final String CARD_KIND_YELLOW = "y";

    public static final String ONOFF_KIND_ON = "on";
    public static final String ONOFF_KIND_OFF = "off";

    /**
     * Integer codes 0 to 2, one per event family; the live commentary kinds below start at 1
     * instead.
     */
    public static final int TYPE_ONOFF = 0;
    public static final int TYPE_GOAL = 1;
    public static final int TYPE_CARD = 2;

    public static final int LIVE_COMMENTARY_KIND_START_TIME = 1;
    public static final int LIVE_COMMENTARY_KIND_HALF_TIME = 2;
    public static final int LIVE_COMMENTARY_KIND_FULL_TIME = 3;
    public static final int LIVE_COMMENTARY_KIND_GOAL = 4;
    public static final int LIVE_COMMENTARY_KIND_SOCIAL = 5;
}
