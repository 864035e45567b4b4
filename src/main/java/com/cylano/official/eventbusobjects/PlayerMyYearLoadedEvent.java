/*
 * Event bus payload pairing a Player with a list of PlayerMyYear entries.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.Player;
import com.cylano.official.objects.PlayerMyYear;

import java.util.List;

public class PlayerMyYearLoadedEvent
{
    public Player player;
    /**
     * Despite its name this field is a List, not an array.
     */
    public List<PlayerMyYear> playerMyYearArray;

    public PlayerMyYearLoadedEvent(Player player, List<PlayerMyYear> playerMyYearArray)
    {
        this.player = player;
        this.playerMyYearArray = playerMyYearArray;
    }
}
