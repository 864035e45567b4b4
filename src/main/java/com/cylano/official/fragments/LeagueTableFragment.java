/*
 * Shows the league table in a list, with a looping rotate-the-phone tip, and reloads its data on a
 * timer while the fragment is resumed. onResume subscribes to the EventBus and starts handlerTask,
 * which asks the ContentProvider for both feeds and reschedules itself every
 * Config.REFRESH_INTERVAL until onPause removes it. Each DataLoadedEvent goes through setData,
 * which fills the table and sets competitionId before the competition name is looked up from it.
 * OrientationEvent switches the header, column names and adapter between the portrait and
 * landscape layouts, and the first switch to landscape also stops the tip for good.
 */
package com.cylano.official.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.activeandroid.query.Select;
import com.cylano.official.Config;
import com.cylano.official.ContentProvider;
import com.cylano.official.R;
import com.cylano.official.adapters.TableRowsAdapter;
import com.cylano.official.eventbusobjects.OrientationEvent;
import com.cylano.official.eventbusobjects.ShowMessageEvent;
import com.cylano.official.objects.CompetitionFixtures;
import com.cylano.official.objects.TableRow;
import com.cylano.official.utils.GAUtils;
import com.cylano.official.utils.SharedPreferencesUtils;
import com.cylano.official.widgets.TypefacedTextView;
import com.flurry.android.FlurryAgent;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class LeagueTableFragment extends Fragment {
    /**
     * Static, so other classes can read it without an instance; it is true only between onResume
     * and onPause.
     */
    public static boolean isResumed = false;
    /**
     * Preference key; once it is true, onResume no longer shows the tip in portrait.
     */
    private static String KEY_TABLE_TIP_SHOWN = "table_tip_shown";
    private Handler handler;
    private Runnable handlerTask;
    private ContentProvider contentProvider;
    private Integer competitionId;
    private RelativeLayout tipContainer;
    private ListView listView;
    private LinearLayout tableHeader;
    private TypefacedTextView competitionTV, arsenalPositionTV;
    private RelativeLayout colNames, colNamesLand;
    private AnimatorSet rotationAnim;
    private TableRowsAdapter adapter;
    private TableRow tableRowArray[];
    private ImageView rotationIcon;
    // Tracks whether data has been shown since the last resume; afterwards only reloaded
    // requests update the views.
    private boolean isDataDisplayed = false;

    {
        // Runs in the instance initializer, before any lifecycle method, so the handler is bound
        // to the thread that creates the fragment.
        handler = new Handler();

        // Each run loads once and schedules the next run; onPause's removeCallbacks breaks the
        // chain. Calling run again without removing the pending post would start a second,
        // overlapping chain.
        handlerTask = new Runnable() {
            @Override
            public void run() {
                contentProvider.loadData();
                handler.postDelayed(handlerTask, Config.REFRESH_INTERVAL);
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Setup ContentProvider to load data.
        contentProvider = new ContentProvider();
        // Both endpoint names come back as keys of the DataLoadedEvent map, and setData acts only
        // when both are present.
        contentProvider.init(getActivity(), null, "ARSFeedEndpointFixtures",
                "ARSFeedEndpointLeagueTable");

        // Flurry
        FlurryAgent.logEvent("Screen Viewed - Table");

        // Google Analytics
        GAUtils.sendScreenViewed(getActivity(), "Table");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table, container, false);

        TypefacedTextView title = (TypefacedTextView) view.findViewById(R.id.header_title);
        title.setText(R.string.table);

        tipContainer = (RelativeLayout) view.findViewById(R.id.rotation_tip);
        rotationIcon = (ImageView) view.findViewById(R.id.rotation_icon);
        listView = (ListView) view.findViewById(R.id.listview);
        tableHeader = (LinearLayout) view.findViewById(R.id.table_header);
        competitionTV = (TypefacedTextView) view.findViewById(R.id.competition);
        arsenalPositionTV = (TypefacedTextView) view.findViewById(R.id.arsenal_position);
        colNames = (RelativeLayout) view.findViewById(R.id.col_names);
        colNamesLand = (RelativeLayout) view.findViewById(R.id.col_names_land);

        // Rotation icon animation
        rotationAnim = new AnimatorSet();
        // Four quarter turns, each waiting 1000 ms and then turning for 1000 ms, so one full cycle
        // from 0 to -360 degrees takes 8000 ms.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(rotationIcon, "rotation", 0, -90);
        anim1.setStartDelay(1000);
        anim1.setDuration(1000);
        anim1.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(rotationIcon, "rotation", -90, -180);
        anim2.setStartDelay(1000);
        anim2.setDuration(1000);
        anim2.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(rotationIcon, "rotation", -180, -270);
        anim3.setStartDelay(1000);
        anim3.setDuration(1000);
        anim3.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(rotationIcon, "rotation", -270, -360);
        anim4.setStartDelay(1000);
        anim4.setDuration(1000);
        anim4.setInterpolator(new AccelerateDecelerateInterpolator());

        // The after calls chain the quarter turns one after another rather than starting them
        // together.
        rotationAnim.play(anim1);
        rotationAnim.play(anim2).after(anim1);
        rotationAnim.play(anim3).after(anim2);
        rotationAnim.play(anim4).after(anim3);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        // The tip is only considered in portrait. The preference flips to true in the landscape
        // branch of onEvent(OrientationEvent).
        if (getActivity().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            // Did user see the tip before prior to switching to landscape? If not show it.
            if (!SharedPreferencesUtils.getBooleanPref(getActivity(), KEY_TABLE_TIP_SHOWN)) {
                showTip();
            }
        }

        // Unlock the orientation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // Subscribes before the first load is requested, so the result of that load can reach
        // onEvent.
        EventBus.getDefault().register(this);
        contentProvider.registerEventBus();
        // Called directly so the first load happens at once rather than after a full interval.
        handlerTask.run();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // Stops the looping tip so it does not keep animating while the fragment is paused.
        hideTip();

        // Lock the orientation to portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        EventBus.getDefault().unregister(this);
        // Cleared so that the first event after the next resume is applied even when its requests
        // are not marked reload.
        isDataDisplayed = false;

        handler.removeCallbacks(handlerTask);
        contentProvider.pause();
    }

    public void onEvent(ContentProvider.DataLoadedEvent event) {
        setData(event.contentRequestMap);
    }

    /**
     * An event missing either key is ignored and isDataDisplayed stays unchanged.
     */
    private void setData(Map<String, ContentProvider.ContentRequest> map) {
        if (map.containsKey("ARSFeedEndpointLeagueTable") &&
                map.containsKey("ARSFeedEndpointFixtures")) {
            // Must run before setCompetitionName, which reads the competitionId set here. The flag
            // is set only after both calls, so both see the same first-time state.
            setLeagueTable(map.get("ARSFeedEndpointLeagueTable"));
            setCompetitionName(map.get("ARSFeedEndpointFixtures"));
            isDataDisplayed = true;
        }
    }

    private void setLeagueTable(ContentProvider.ContentRequest request) {
        // The first event after a resume is always applied; after that only reloaded requests
        // change the view.
        if (!isDataDisplayed || request.reload) {
            if (request.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else if (request.objectList.size() == 2) {
                tableRowArray = (TableRow[]) request.objectList.get(0);
                adapter = new TableRowsAdapter(getActivity(), tableRowArray);
                listView.setAdapter(adapter);

                // Parse through adapter array and set Arsenal position.
                for (TableRow tableRow : tableRowArray) {
                    if (tableRow.name.equals(getString(R.string.arsenal))) {
                        arsenalPositionTV.setText(tableRow.rank);
                    }
                }

                competitionId = (Integer) request.objectList.get(1);
            }
        }
    }

    private void setCompetitionName(ContentProvider.ContentRequest request) {
        if (!isDataDisplayed || request.reload) {
            if (request.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else if (competitionId != null) {
                // Local ActiveAndroid query; executeSingle gives null when no CompetitionFixtures
                // row has this ArsId, which is why the result is checked below.
                CompetitionFixtures competitionFixture = new Select().from(CompetitionFixtures.class)
                        .where("ArsId = ?", competitionId).executeSingle();

                if (competitionFixture != null) {
                    competitionTV.setText(competitionFixture.name.toUpperCase());
                }
            }
        }
    }

    public void onEvent(OrientationEvent event) {
        // The adapter is null until the first table arrives, hence the guards in both branches.
        if (event.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // User knows how to rotate, no need for tip anymore.
            hideTip();
            SharedPreferencesUtils.putBooleanPref(getActivity(), KEY_TABLE_TIP_SHOWN, true);

            tableHeader.setVisibility(View.GONE);

            // Set the adapter to display expanded landscape layout.
            if (adapter != null) {
                adapter.setOrientation(Configuration.ORIENTATION_LANDSCAPE);
            }

            colNames.setVisibility(View.GONE);
            colNamesLand.setVisibility(View.VISIBLE);
        } else {
            tableHeader.setVisibility(View.VISIBLE);

            // Set the adapter to display standard portrait layout.
            if (adapter != null) {
                adapter.setOrientation(Configuration.ORIENTATION_PORTRAIT);
            }

            colNames.setVisibility(View.VISIBLE);
            colNamesLand.setVisibility(View.GONE);
        }
    }

    private void showTip() {
        tipContainer.setVisibility(View.VISIBLE);

        // The listener restarts the whole set each time it ends, so the tip loops until hideTip
        // removes the listener.
        rotationAnim.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(android.animation.Animator animation) {
                super.onAnimationEnd(animation);
                rotationAnim.start();
            }
        });
        rotationAnim.start();
    }

    private void hideTip() {
        // Listeners are removed before cancel because cancel also delivers onAnimationEnd, which
        // would otherwise start the loop again.
        rotationAnim.removeAllListeners();
        rotationAnim.cancel();
        tipContainer.setVisibility(View.GONE);
    }

}
