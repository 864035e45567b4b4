/*
 * Event bus payload carrying one team name string for subscribers.
 */
package com.cylano.official.eventbusobjects;

public class MatchTeamsLoadedEvent
{
    public String oppTeamName;

    public MatchTeamsLoadedEvent(String oppTeamName)
    {
        this.oppTeamName = oppTeamName;
    }
}
