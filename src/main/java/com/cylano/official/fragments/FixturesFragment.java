/*
 * Shows the fixtures list and keeps it refreshed while the screen is resumed. A self-rescheduling
 * Runnable asks a ContentProvider to load two feeds, and the resulting DataLoadedEvent arrives
 * through EventBus in onEvent. setData waits until both feeds are present and resolves the current
 * match id first. It then reads Fixture and CompetitionFixtures rows from the ActiveAndroid
 * database, builds the adapter and jumps to the current match. A scroll listener tracks whether
 * that match is above, below or inside the visible rows and slides one of two half-width buttons
 * in or out; either button scrolls back to the match.
 */
package com.cylano.official.fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.activeandroid.query.Select;
import com.cylano.official.Config;
import com.cylano.official.ContentProvider;
import com.cylano.official.R;
import com.cylano.official.adapters.FixturesAdapter;
import com.cylano.official.eventbusobjects.FixtureClickEvent;
import com.cylano.official.eventbusobjects.ShowMessageEvent;
import com.cylano.official.objects.CompetitionFixtures;
import com.cylano.official.objects.Fixture;
import com.cylano.official.utils.GAUtils;
import com.cylano.official.widgets.AutofitTypefacedTextView;
import com.cylano.official.widgets.TypefacedTextView;
import com.flurry.android.FlurryAgent;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FixturesFragment extends Fragment {

    /**
     * Static, so it describes whichever instance last ran onResume or onPause; it is true only
     * between those two calls.
     */
    public static boolean isResumed = false;

    /**
     * Where the current match row lies relative to the visible rows: UP means above the first
     * visible row, DOWN means below the last one. Null means no current match is known, and the
     * scroll listener then makes no transitions.
     */
    private enum CURRENT_MATCH_RELATIVE_POS {UP, DOWN, VISIBLE}

    private FixturesAdapter adapter;
    private List<Fixture> fixtureList;
    private ContentProvider contentProvider;
    private StickyListHeadersListView listView;
    private RelativeLayout scrollUpBtn, scrollDownBtn;
    private AutofitTypefacedTextView scrollUpBtnTV, scrollDownBtnTV;
    ObjectAnimator showScrollDownBtnAnim, hideScrollDownBtnAnim, showScrollUpBtnAnim, hideScrollUpBtnAnim;

    /**
     * Identifier of the current match: the string form of the single object in the current-match
     * feed, compared against Fixture.paid. It is null when that feed failed or did not hold
     * exactly one object.
     */
    private String currentMatch;

    private Handler handler = new Handler();
    /**
     * Each run loads both feeds and reposts itself, so one call starts a loop that lasts until
     * onPause removes the pending callback.
     */
    private Runnable handlerTask = new Runnable() {
        @Override
        public void run() {
            contentProvider.loadData();
            // Delay the next loadData() for 60s.
            handler.postDelayed(handlerTask, Config.REFRESH_INTERVAL);
        }
    };

    /**
     * Cleared on pause so the first data after resuming is always applied; once it is set, later
     * loads are applied only when their request has reload set.
     */
    private boolean isDataDisplayed = false;
    /**
     * Index in fixtureList of the current match, or -1 when it is unknown or not in the list.
     */
    private int currentMatchPosition = -1;
    private CURRENT_MATCH_RELATIVE_POS currentMatchRelativePos;

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The click position indexes fixtureList directly, which is the same list handed to
            // the adapter in setFixtures.
            EventBus.getDefault().postSticky(new FixtureClickEvent(fixtureList.get(position)));
        }
    };

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        // Works as a state machine and makes at most one transition per callback, so each show
        // animation is paired with one hide. Example with the current match at 10 and 5 rows
        // visible: first row 11 moves VISIBLE to UP and slides the top button in, and scrolling
        // back to first row 10 hides it again. First row 3 makes the last visible row 7, which is
        // below 10, so VISIBLE moves to DOWN and the bottom button slides in. While the state is
        // null, no branch matches.
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if(currentMatchRelativePos == CURRENT_MATCH_RELATIVE_POS.VISIBLE &&
                    firstVisibleItem > currentMatchPosition) {
                // Show scroll btn at top.
                currentMatchRelativePos = CURRENT_MATCH_RELATIVE_POS.UP;
                showScrollDownBtnAnim.start();
                if(Config.DEBUG) {
                    Log.d("FixturesFragment", "Show scroll btn at top");
                }
            } else if(currentMatchRelativePos == CURRENT_MATCH_RELATIVE_POS.UP &&
                    firstVisibleItem <= currentMatchPosition) {
                // Hide scroll btn at top.
                currentMatchRelativePos = CURRENT_MATCH_RELATIVE_POS.VISIBLE;
                hideScrollDownBtnAnim.start();
                if(Config.DEBUG) {
                    Log.d("FixturesFragment", "Hide scroll btn at top");
                }
            } else if(currentMatchRelativePos == CURRENT_MATCH_RELATIVE_POS.VISIBLE &&
                    (firstVisibleItem + visibleItemCount) - 1 < currentMatchPosition) {
                // Show scroll btn at bottom.
                currentMatchRelativePos = CURRENT_MATCH_RELATIVE_POS.DOWN;
                showScrollUpBtnAnim.start();
                if(Config.DEBUG) {
                    Log.d("FixturesFragment", "Show scroll btn at bottom");
                }
            } else if(currentMatchRelativePos == CURRENT_MATCH_RELATIVE_POS.DOWN &&
                    (firstVisibleItem + visibleItemCount) - 1 >= currentMatchPosition) {
                // Hide scroll btn at bottom.
                currentMatchRelativePos = CURRENT_MATCH_RELATIVE_POS.VISIBLE;
                hideScrollUpBtnAnim.start();
                if(Config.DEBUG) {
                    Log.d("FixturesFragment", "Hide scroll btn at bottom");
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get a new instance of ContentProvider.
        contentProvider = new ContentProvider();
        // These two feed keys must match the keys setData checks for; it ignores every
        // DataLoadedEvent until both are in the map.
        contentProvider.init(getActivity(), null, "ARSFeedEndpointCurrentMatch", "ARSFeedEndpointFixtures");

        FlurryAgent.logEvent("Screen Viewed - Fixtures");
        GAUtils.sendScreenViewed(getActivity(), "Fixtures");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get density and width of the device's screen.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float dps = dm.density;
        // Screen width in pixels; each scroll button is given half of it.
        int widthScreen = dm.widthPixels;

        // Inflate the FixturesFragment.
        final View v = inflater.inflate(R.layout.fragment_fixtures, container, false);

        // Populate the header view.
        final TypefacedTextView headerTitle = (TypefacedTextView) v.findViewById(R.id.header_title);
        headerTitle.setText(R.string.fixtures);

        // Assign members and animator.
        listView = (StickyListHeadersListView) v.findViewById(R.id.listview);
        scrollUpBtn = (RelativeLayout) v.findViewById(R.id.scroll_up_btn);
        ViewGroup.LayoutParams scrollUpBtnParams = scrollUpBtn.getLayoutParams();
        scrollUpBtnParams.width = widthScreen / 2;
        scrollUpBtn.setLayoutParams(scrollUpBtnParams);
        // Both buttons do the same thing: they smooth-scroll the list back to the current match
        // row.
        scrollUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.smoothScrollToPosition(currentMatchPosition);
            }
        });
        scrollDownBtn = (RelativeLayout) v.findViewById(R.id.scroll_down_btn);
        ViewGroup.LayoutParams scrollDownBtnParams = scrollDownBtn.getLayoutParams();
        scrollDownBtnParams.width = widthScreen / 2;
        scrollDownBtn.setLayoutParams(scrollDownBtnParams);
        scrollDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.smoothScrollToPosition(currentMatchPosition);
            }
        });
        scrollUpBtnTV = (AutofitTypefacedTextView) scrollUpBtn.findViewById(R.id.scroll_up_btn_tv);
        scrollDownBtnTV = (AutofitTypefacedTextView) scrollDownBtn.findViewById(R.id.scroll_down_btn_tv);

        // Scroll button out-of-screen.
        scrollDownBtn.setTranslationY(-50 * dps);
        scrollUpBtn.setTranslationY(50 * dps);
        // Cleared so the scroll listener stays inert until setFixtures finds the current match in
        // freshly loaded data.
        currentMatchRelativePos = null;
        // Each show animator runs from the off-screen offset to 0, and each hide animator runs
        // back again, in 300 ms. A button is therefore only ever moved between those two
        // positions.
        showScrollDownBtnAnim = ObjectAnimator.ofFloat(scrollDownBtn, "translationY", new float[]{-50 * dps, 0});
        hideScrollDownBtnAnim = ObjectAnimator.ofFloat(scrollDownBtn, "translationY", new float[]{0, -50 * dps});
        showScrollUpBtnAnim = ObjectAnimator.ofFloat(scrollUpBtn, "translationY", new float[]{50 * dps, 0});
        hideScrollUpBtnAnim = ObjectAnimator.ofFloat(scrollUpBtn, "translationY", new float[]{0, 50 * dps});
        showScrollDownBtnAnim.setDuration(300);
        hideScrollDownBtnAnim.setDuration(300);
        showScrollUpBtnAnim.setDuration(300);
        hideScrollUpBtnAnim.setDuration(300);

        // Return the view.
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens before the first load below, so onEvent is already subscribed when
        // the results are posted.
        isResumed = true;
        // Register EventBus.
        EventBus.getDefault().register(this);
        // Register in the contentProvider for DataLoadedEvent.
        contentProvider.registerEventBus();
        // Load the data, schedule the next run(...).
        handlerTask.run();
    }

    @Override
    public void onPause() {
        isResumed = false;
        isDataDisplayed = false;
        // Stop loading data for this fragment.
        handler.removeCallbacks(handlerTask);
        // The loop is stopped before the provider is paused, so no scheduled run can start another
        // load after this point.
        contentProvider.pause();
        // Un-register EventBus.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * EventBus calls this for each DataLoadedEvent while the fragment is registered, that is,
     * between onResume and onPause.
     */
    public void onEvent(ContentProvider.DataLoadedEvent dataLoadedEvent) {
        setData(dataLoadedEvent.contentRequestMap);
    }

    /**
     * Returns without changes unless both feeds are in the map.
     */
    private void setData(Map<String, ContentProvider.ContentRequest> contentRequestMap) {
        // Check if we have all data.
        if(!contentRequestMap.containsKey("ARSFeedEndpointCurrentMatch") ||
                !contentRequestMap.containsKey("ARSFeedEndpointFixtures")) {
            return;
        }

        // The current match must be resolved first, because setFixtures uses currentMatch to find
        // its position.
        setCurrentMatch(contentRequestMap.get("ARSFeedEndpointCurrentMatch"));
        setFixtures(contentRequestMap.get("ARSFeedEndpointFixtures"));
        // Set even when a feed reported an error, so later events change nothing unless their
        // request is marked reload.
        isDataDisplayed = true;
    }

    private void setCurrentMatch(ContentProvider.ContentRequest content) {
        // Skipped when data is already displayed and this request is not a reload, which keeps the
        // previous match.
        if(!isDataDisplayed || content.reload) {
            // Reset data.
            currentMatch = null;

            if(content.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                // Exactly one object is required; an empty list or several objects leave
                // currentMatch null and show the read error.
                if(content.objectList.size() == 1) {
                    currentMatch = content.objectList.get(0).toString();
                } else {
                    EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
                }
            }
        }
    }

    private void setFixtures(ContentProvider.ContentRequest content) {
        if(!isDataDisplayed || content.reload) {
            if(content.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                // The rows come from the local database, not from content.objectList; the request
                // is only used to decide whether to refresh.
                fixtureList = new Select().from(Fixture.class).execute();
                List<CompetitionFixtures> competitionFixtureArray = new Select().from(CompetitionFixtures.class).execute();

                // Scroll and highlight the current match in the list.
                currentMatchPosition = -1;
                if (currentMatch != null) {
                    // The loop has no break, so if several fixtures share the id, the last one
                    // wins.
                    for (int i = 0; i < fixtureList.size(); i++) {
                        if (fixtureList.get(i).paid.equals(currentMatch)) {
                            currentMatchPosition = i;
                        }
                    }

                    // Update scroll btn text-view, only if the current match is in the list.
                    if (currentMatchPosition >= 0 && currentMatchPosition < fixtureList.size()) {
                        String scrollBtnTxt = String.format(getActivity().getResources().getString(R.string.scroll_btn_txt),
                                fixtureList.get(currentMatchPosition).on).toUpperCase();
                        scrollUpBtnTV.setText(scrollBtnTxt);
                        scrollDownBtnTV.setText(scrollBtnTxt);
                    }
                }

                // Register the adapter.
                adapter = new FixturesAdapter(getActivity(), fixtureList, competitionFixtureArray, currentMatchPosition);
                listView.setAdapter(adapter);
                listView.setOnScrollListener(onScrollListener);
                listView.setOnItemClickListener(onItemClickListener);
                listView.setSelection(currentMatchPosition);

                // Any button still visible from the previous list is slid back out before the
                // state is reset, because the new list is positioned at the selected row.
                if (currentMatchRelativePos == CURRENT_MATCH_RELATIVE_POS.UP) {
                    hideScrollDownBtnAnim.start();
                } else if (currentMatchRelativePos == CURRENT_MATCH_RELATIVE_POS.DOWN) {
                    hideScrollUpBtnAnim.start();
                }
                // Setting VISIBLE after the selection arms the scroll transitions when the current
                // match is in the list; the listener attached above does nothing until then.
                currentMatchRelativePos = currentMatchPosition >= 0 ? CURRENT_MATCH_RELATIVE_POS.VISIBLE : null;
            }
        }
    }
}
