/*
 * Event bus payload bundling a live flag, a Fixture, a state code, home and away scores and a list
 * of live text commentaries, all stored as passed in.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.Fixture;
import com.cylano.official.objects.MatchLiveTextCommentary;

import java.util.List;

public class MatchLiveLoadedEvent
{
    /**
     * All of these fields are boxed, so any may be null; unboxing a null one into a primitive
     * throws NullPointerException.
     */
    public Boolean isLive;
    public Fixture fixture;
    public Integer state;
    public Integer homeScore;
    public Integer awayScore;
    public List<MatchLiveTextCommentary> liveTextCommentaries;

    public MatchLiveLoadedEvent(Boolean isLive, Fixture fixture, Integer state, Integer homeScore, Integer awayScore, List<MatchLiveTextCommentary> liveTextCommentaries)
    {
        this.isLive = isLive;
        this.fixture = fixture;
        this.state = state;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.liveTextCommentaries = liveTextCommentaries;
    }
}
