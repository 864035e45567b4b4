/*
 * A list page that shows the videos carried by MatchVideosLoadedEvent. The adapter is built once
 * in onViewCreated around videoList. On each resume, the page applies the latest sticky event and
 * then subscribes until onPause. Every event swaps in a fresh copy of the event's videos, and a
 * click posts the video at the tapped position.
 */
package com.cylano.official.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cylano.official.R;
import com.cylano.official.adapters.VideosAdapter;
import com.cylano.official.eventbusobjects.MatchVideosLoadedEvent;
import com.cylano.official.eventbusobjects.VideoClickEvent;
import com.cylano.official.objects.Video;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Match centre page listing the match's videos from the last MatchVideosLoadedEvent. Tapping a
 * video posts it as a sticky VideoClickEvent, which the video player reads.
 */
public class MatchVideoFragment extends Fragment
{
    private ListView listView;
    private VideosAdapter adapter;
    /**
     * Starts empty so the list view has something to show before the first event. setData replaces
     * the reference rather than filling this list, so setItems must be called with the new list.
     */
    private List<Video> videoList = new ArrayList<Video>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_match_centre_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        listView = (ListView) view.findViewById(R.id.listview);
        adapter = new VideosAdapter(getActivity(), videoList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The position comes from the adapter's rows, which are built from videoList, so
                // it indexes the same entries the user sees.
                EventBus.getDefault().postSticky(new VideoClickEvent(videoList.get(position)));
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The event was posted sticky before this page existed, so it is applied by hand.
        MatchVideosLoadedEvent event = EventBus.getDefault().getStickyEvent(MatchVideosLoadedEvent.class);
        // With no sticky event, the list stays empty until onEvent delivers one.
        if (event != null)
        {
            setData(event);
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause()
    {
        // Unregistering before the page is paused mirrors the register call in onResume. Events
        // posted sticky while the page is paused are picked up from the sticky copy on the next
        // resume.
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    /**
     * EventBus delivers this on the posting thread, since the method name carries no thread
     * suffix.
     */
    public void onEvent(MatchVideosLoadedEvent event)
    {
        setData(event);
    }

    private void setData(MatchVideosLoadedEvent event)
    {
        // Copies the array into a new ArrayList. For example, an array of 2 videos becomes a
        // separate list of 2 entries, so later changes to the event's array do not reach it.
        videoList = new ArrayList<Video>(Arrays.asList(event.videoArray));
        adapter.setItems(videoList);
        adapter.notifyDataSetChanged();
    }
}
