/*
 * Holds one live audio entry, its kind, url and subscription flag, mapped by Gson from
 * dash-prefixed JSON keys.
 */
package com.cylano.official.objects;

import com.google.gson.annotations.SerializedName;

public class LiveAudio {
    public static final String KEY_LIVE_AUDIO = "LiveAudio";
    public static final String KEY_KIND = "-k";
    public static final String KEY_URL = "-url";
    public static final String KEY_REQUIRES_SUBSCRIPTION = "-requiresSubscription";

    /**
     * Named values for kind; since kind is an Integer, an absent -k leaves it null rather than 0.
     */
    public static final int KIND_LIVE_MATCH = 0;
    public static final int KIND_PRESS_CONFERENCE = 1;
    public static final int KIND_FANS_FORUM = 2;
    public static final int KIND_OTHER = 3;

    @SerializedName(KEY_KIND)
    public Integer kind;
    @SerializedName(KEY_URL)
    public String url;
    @SerializedName(KEY_REQUIRES_SUBSCRIPTION)
    public String requiresSubscription;
}
