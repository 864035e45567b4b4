/*
 * A grid page that shows the pictures carried by MatchGalleryLoadedEvent. The views and the
 * adapter are created in onViewCreated, which runs before onResume, so setData always has an
 * adapter to fill. While the page is resumed, it first applies the last sticky event and then
 * listens for new ones. Each event replaces the list and redraws the grid.
 */
package com.cylano.official.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cylano.official.R;
import com.cylano.official.adapters.ArsImageAdapter;
import com.cylano.official.eventbusobjects.GalleryClickEvent;
import com.cylano.official.eventbusobjects.MatchGalleryLoadedEvent;
import com.cylano.official.objects.ArsImage;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Match centre page showing the match's pictures from the last MatchGalleryLoadedEvent in a grid.
 * Tapping a picture posts the list and its position as a sticky GalleryClickEvent, which the
 * full-screen gallery reads.
 */
public class MatchGalleryFragment extends Fragment
{
    private GridView gridView;
    private ArsImageAdapter adapter;
    /**
     * This is null until the first event arrives. It is the same list object that was given to the
     * adapter, so the click listener passes on exactly what is on screen.
     */
    private List<ArsImage> arsImageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_match_centre_gallery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        gridView = (GridView) view.findViewById(R.id.gridview);
        adapter = new ArsImageAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                EventBus.getDefault().postSticky(new GalleryClickEvent(arsImageList, position));
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The event was posted sticky before this page existed, so it is applied by hand.
        MatchGalleryLoadedEvent event = EventBus.getDefault().getStickyEvent(MatchGalleryLoadedEvent.class);
        // With no sticky event yet, the grid stays empty until onEvent delivers one.
        if (event != null)
        {
            setData(event);
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause()
    {
        // Unregistering here pairs with the register call in onResume, so events reach this page
        // only while it is resumed. A sticky event posted while the page is paused is picked up by
        // the read on the next resume.
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    /**
     * EventBus finds this method by its name. With no thread suffix, it runs on the posting
     * thread, and because setData touches the adapter, the event is expected on the main thread.
     */
    public void onEvent(MatchGalleryLoadedEvent event)
    {
        setData(event);
    }

    private void setData(MatchGalleryLoadedEvent event)
    {
        // The event's list is kept by reference, not copied, so the adapter and the later click
        // both use that one list object.
        arsImageList = event.arsImageList;
        adapter.setItems(arsImageList);
        adapter.notifyDataSetChanged();
    }
}
