/*
 * Event bus payload wrapping one News item for its subscribers.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.News;

public class NewsClickEvent
{
    public News item;

    public NewsClickEvent(News item)
    {
        this.item = item;
    }
}
