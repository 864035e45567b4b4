/*
 * A list page that shows the articles carried by MatchNewsLoadedEvent. Each time the page resumes,
 * it reads the latest sticky event and then registers for fresh ones, and onPause undoes the
 * registration. Every event rebuilds newsList from the event's array and points the adapter at the
 * new list. A click looks up the tapped position in newsList.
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
import com.cylano.official.adapters.NewsAdapter;
import com.cylano.official.eventbusobjects.MatchNewsLoadedEvent;
import com.cylano.official.eventbusobjects.NewsClickEvent;
import com.cylano.official.objects.News;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Match centre page listing the match's news from the last MatchNewsLoadedEvent. Tapping an
 * article posts it as a sticky NewsClickEvent.
 */
public class MatchNewsFragment extends Fragment
{
    private ListView listView;
    private NewsAdapter adapter;
    /**
     * Starts empty so the adapter has a list before any event arrives. setData replaces this
     * reference instead of filling it, which is why setItems has to be called to move the adapter
     * onto the new list.
     */
    private List<News> newsList = new ArrayList<News>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_match_centre_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        listView = (ListView) view.findViewById(R.id.listview);
        adapter = new NewsAdapter(getActivity(), newsList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The position indexes newsList, which setData keeps identical to the adapter's
                // items, so the row that was tapped and the article that is posted always match.
                EventBus.getDefault().postSticky(new NewsClickEvent(newsList.get(position)));
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The event was posted sticky before this page existed, so it is applied by hand.
        MatchNewsLoadedEvent event = EventBus.getDefault().getStickyEvent(MatchNewsLoadedEvent.class);
        // If nothing has been loaded yet, the empty starting list stays on screen.
        if (event != null)
        {
            setData(event);
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause()
    {
        // This mirrors the register call in onResume, so no event is delivered to a paused page.
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    /**
     * Runs on the thread that posted the event, because the method name has no thread suffix.
     */
    public void onEvent(MatchNewsLoadedEvent event)
    {
        setData(event);
    }

    private void setData(MatchNewsLoadedEvent event)
    {
        // Copies the array into a new ArrayList. For example, an array of 3 articles becomes a
        // separate list of 3 entries, and later writes to the event's array do not reach it.
        newsList = new ArrayList<News>(Arrays.asList(event.newsArray));
        adapter.setItems(newsList);
        adapter.notifyDataSetChanged();
    }
}
