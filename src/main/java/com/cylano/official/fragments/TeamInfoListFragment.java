/*
 * Shows the team news list and keeps it refreshed from a ContentProvider while the fragment is
 * resumed. onResume registers for events and starts a self-repeating task that calls loadData at
 * once and then every Config.REFRESH_INTERVAL; onPause stops the task and unregisters. Results
 * arrive through onEvent as a DataLoadedEvent. The list is redrawn only for the first good result
 * after resuming, or when a result is flagged reload. Tapping a row posts a sticky
 * TeamNewsClickEvent, which TeamInfoFragment reads to fill its detail view.
 */
package com.cylano.official.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cylano.official.Config;
import com.cylano.official.ContentProvider;
import com.cylano.official.R;
import com.cylano.official.adapters.TeamNewsAdapter;
import com.cylano.official.eventbusobjects.ShowMessageEvent;
import com.cylano.official.eventbusobjects.TeamNewsClickEvent;
import com.cylano.official.objects.TeamInfo;
import com.cylano.official.utils.GAUtils;
import com.cylano.official.widgets.TypefacedTextView;
import com.flurry.android.FlurryAgent;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class TeamInfoListFragment extends Fragment {
    /**
     * A static flag that is true between onResume and onPause, so other code can read it without
     * an instance.
     */
    public static boolean isResumed = false;

    private Handler handler = new Handler();
    /**
     * The Runnable reschedules itself, so one run() starts a loop that lasts until onPause removes
     * it from the handler.
     */
    private Runnable handlerTask = new Runnable() {

        @Override
        public void run() {
            contentProvider.loadData();
            handler.postDelayed(handlerTask, Config.REFRESH_INTERVAL);
        }
    };

    /**
     * Set after a successful draw and cleared on pause, so the first good result after each resume
     * is drawn even when it is not flagged reload.
     */
    private boolean isDataDisplayed = false;

    private TeamNewsAdapter teamNewsAdapter;
    private ListView listView;

    private TeamInfo[] teamNewsArray;

    private ContentProvider contentProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentProvider = new ContentProvider();
        // Two endpoint names are requested, but setData reads only the team news entry of the
        // loaded map.
        contentProvider.init(getActivity(), null, "ARSFeedEndpointPlayersCurrent", "ARSFeedEndpointTeamNews");

        FlurryAgent.logEvent("Screen Viewed - Team Info");
        GAUtils.sendScreenViewed(getActivity(), "Team Info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_info_list, container, false);
        TypefacedTextView headerTextView = (TypefacedTextView) view.findViewById(R.id.header_title);
        headerTextView.setText(R.string.team_news);

        listView = (ListView) view.findViewById(R.id.listview);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        isResumed = true;
        EventBus.getDefault().register(this);
        contentProvider.registerEventBus();

        // Called directly so the first load happens now, not one refresh interval later.
        handlerTask.run();
    }

    @Override
    public void onPause() {
        isResumed = false;

        isDataDisplayed = false;

        // Removing the pending task first stops any further loadData calls from reaching the
        // provider after it is paused.
        handler.removeCallbacks(handlerTask);

        contentProvider.pause();
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    public void onEvent(ContentProvider.DataLoadedEvent dataLoadedEvent) {
        setData(dataLoadedEvent.contentRequestMap);
    }

    private void setData(Map<String, ContentProvider.ContentRequest> contentRequestMap) {
        if(contentRequestMap.containsKey("ARSFeedEndpointTeamNews")) {
            ContentProvider.ContentRequest content = contentRequestMap.get("ARSFeedEndpointTeamNews");
            setTeamNews(content);
            // Not set after an error, so the next result is drawn even if not flagged reload.
            if(content.errorMsg == null) {
                isDataDisplayed = true;
            }
        }
    }

    private void setTeamNews(ContentProvider.ContentRequest content) {
        if(!isDataDisplayed || content.reload) {
            if(content.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                // The list is replaced only when objectList holds exactly one element, which is
                // cast to TeamInfo[]. Any other size leaves the previous list on screen.
                if (content.objectList.size() == 1) {
                    teamNewsArray = (TeamInfo[]) content.objectList.get(0);
                    teamNewsAdapter = new TeamNewsAdapter(getActivity(), teamNewsArray);

                    listView.setAdapter(teamNewsAdapter);
                    listView.setOnItemClickListener(onTeamNewsItemClickListener);
                }
            }
        }
    }

    private AdapterView.OnItemClickListener onTeamNewsItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes teamNewsArray directly because the adapter was built from that same
            // array. postSticky keeps the event so the detail fragment can fetch it after it is
            // created.
            EventBus.getDefault().postSticky(new TeamNewsClickEvent(teamNewsArray[position]));
        }
    };
}
