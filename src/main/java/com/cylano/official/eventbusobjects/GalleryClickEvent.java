/*
 * Event bus payload carrying an image list and a position within it; position is boxed, so it may
 * be null.
 */
package com.cylano.official.eventbusobjects;

import com.cylano.official.objects.ArsImage;

import java.util.List;

/**
 * Both fields hold the references passed in; the list is not copied.
 */
public class GalleryClickEvent
{
    public List<ArsImage> arsImageList;
    public Integer position;

    public GalleryClickEvent(List<ArsImage> arsImageList, Integer position)
    {
        this.arsImageList = arsImageList;
        this.position = position;
    }
}
