/*
 * Event bus payload wrapping one Video item for its subscribers.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.Video;

public class VideoClickEvent
{
    public Video item;

    public VideoClickEvent(Video item)
    {
        this.item = item;
    }
}
