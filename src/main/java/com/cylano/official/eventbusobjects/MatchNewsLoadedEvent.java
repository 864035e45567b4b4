/*
 * Event bus payload holding an array of News items, stored as passed.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.News;

public class MatchNewsLoadedEvent
{
    public News[] newsArray;

    public MatchNewsLoadedEvent(News[] newsArray)
    {
        this.newsArray = newsArray;
    }
}
