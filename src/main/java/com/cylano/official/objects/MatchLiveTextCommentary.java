/*
 * Holds one live commentary entry, read by Gson through keys inherited from MatchLive and ordered
 * newest first.
 */
package com.cylano.official.objects;

import com.google.gson.annotations.SerializedName;

public class MatchLiveTextCommentary extends MatchLive implements Comparable<MatchLiveTextCommentary> {
    @SerializedName(KEY_ID)
    public String arsId;
    @SerializedName(KEY_TEXT)
    public String text;
    @SerializedName(KEY_KIND)
    public Integer kind;
    @SerializedName(KEY_MINUTES)
    public Integer minutes;

    /**
     * Sorts descending by minutes, e.g. minute 45 before minute 30; entries with equal minutes, or
     * both null, fall back to descending arsId string order.
     */
    @Override
    public int compareTo(MatchLiveTextCommentary textCommentary) {
        if (this.minutes == null ? textCommentary.minutes == null : this.minutes.equals(textCommentary.minutes)) {
            return -arsId.compareTo(textCommentary.arsId);
        } else {
            return -minutes.compareTo(textCommentary.minutes);
        }
    }
}
