/*
 * Event bus payload wrapping one TeamInfo item for its subscribers.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.TeamInfo;

public class TeamNewsClickEvent
{
    public TeamInfo item;

    public TeamNewsClickEvent(TeamInfo item)
    {
        this.item = item;
    }
}
