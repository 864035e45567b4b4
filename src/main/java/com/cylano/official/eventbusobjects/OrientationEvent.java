/*
 * Event bus payload carrying one int orientation value for subscribers.
 */
package com.cylano.official.eventbusobjects;

public class OrientationEvent
{
    public int orientation;

    public OrientationEvent(int orientation)
    {
        this.orientation = orientation;
    }
}
