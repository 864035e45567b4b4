/*
 * Event bus payload wrapping a single Player object for its subscribers.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.Player;

public class CurrentPlayerClickEvent
{
    public Player player;

    public CurrentPlayerClickEvent(Player player)
    {
        this.player = player;
    }
}
