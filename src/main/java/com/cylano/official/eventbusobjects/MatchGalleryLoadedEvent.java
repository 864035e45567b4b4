/*
 * Event bus payload holding a list of ArsImage objects, stored as passed.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.ArsImage;

import java.util.List;

public class MatchGalleryLoadedEvent
{
    public List<ArsImage> arsImageList;

    public MatchGalleryLoadedEvent(List<ArsImage> arsImageList)
    {
        this.arsImageList = arsImageList;
    }
}
