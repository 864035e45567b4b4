/*
 * Event bus payload carrying one News object, stored as passed.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.News;

public class MatchReportLoadedEvent
{
    public News news;

    public MatchReportLoadedEvent(News news)
    {
        this.news = news;
    }
}
