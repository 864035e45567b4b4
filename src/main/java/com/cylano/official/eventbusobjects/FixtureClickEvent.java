/*
 * Event bus payload wrapping one Fixture item for its subscribers.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.Fixture;

public class FixtureClickEvent
{
    public Fixture item;

    public FixtureClickEvent(Fixture item)
    {
        this.item = item;
    }
}
