/*
 * Event bus payload holding an array of Video objects, stored as passed in.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.Video;

public class MatchVideosLoadedEvent
{
    public Video[] videoArray;

    public MatchVideosLoadedEvent(Video[] videoArray)
    {
        this.videoArray = videoArray;
    }
}
