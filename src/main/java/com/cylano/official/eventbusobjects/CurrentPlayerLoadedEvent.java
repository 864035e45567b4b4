/*
 * Event bus payload carrying one Player, passed unchanged to subscribers.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.Player;

public class CurrentPlayerLoadedEvent
{
    public Player player;

    public CurrentPlayerLoadedEvent(Player player)
    {
        this.player = player;
    }
}
