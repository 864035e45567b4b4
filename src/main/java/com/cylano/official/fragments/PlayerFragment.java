/*
 * Shows one player's profile as a three-page ViewPager (profile, my year, stats) with an icon
 * indicator and a page title that fades out shortly after it appears. The player comes from a
 * sticky CurrentPlayerClickEvent, and its paid value keys the local queries for the player row and
 * the monthly entries. The pages do not get data from this fragment directly: it posts sticky
 * CurrentPlayerLoadedEvent and PlayerMyYearLoadedEvent, first from the cached tables when the view
 * is created and again after each feed load, and the pages read those events. onResume and onPause
 * start and stop a periodic reload through a ContentProvider for the two player endpoints.
 */
package com.cylano.official.fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.cylano.official.Config;
import com.cylano.official.ContentProvider;
import com.cylano.official.R;
import com.cylano.official.eventbusobjects.CurrentPlayerClickEvent;
import com.cylano.official.eventbusobjects.CurrentPlayerLoadedEvent;
import com.cylano.official.eventbusobjects.PlayerMyYearLoadedEvent;
import com.cylano.official.eventbusobjects.ShowMessageEvent;
import com.cylano.official.objects.Player;
import com.cylano.official.objects.PlayerMyYear;
import com.cylano.official.utils.GAUtils;
import com.cylano.official.widgets.PagerSlidingIndicator;
import com.cylano.official.widgets.TypefacedTextView;
import com.flurry.android.FlurryAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayerFragment extends Fragment {

    private IndicatorPagerAdapter adapter;
    private PagerSlidingIndicator indicators;
    private ViewPager pager;

    private TextView pagerTitle;
    private ObjectAnimator anim;

    private Handler handler = new Handler();
    // Reloads the feeds once a minute while the fragment is resumed
    private Runnable handlerTask = new Runnable() {
        @Override
        public void run() {
            contentProvider.loadData();
            handler.postDelayed(handlerTask, Config.REFRESH_INTERVAL);
        }
    };
    private ContentProvider contentProvider;
    private Player player;
    /**
     * Key for the Paid column queries. It is captured once in onViewCreated, so player can be
     * replaced by a reload while this value stays the same.
     */
    private String playerPaid;
    /**
     * These three lists run in parallel by page position and are read by the adapter and
     * showPagerTitle, so each page must be added to all three at the same index.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private List<Integer> indicatorIconIdList = new ArrayList<Integer>();
    private List<String> pagerTitleList = new ArrayList<String>();
    /**
     * The page selected last; setData restores it after each load.
     */
    private int currentPage = 0;
    private boolean isDataDisplayed = false;
    private List<PlayerMyYear> playerMyYearArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentProvider = new ContentProvider();
        // Both endpoints are requested together, and setData acts only when both keys are present
        // in the loaded map.
        contentProvider.init(getActivity(), null, "ARSFeedEndpointPlayersCurrent", "ARSFeedEndpointPlayersMyYear");

        FlurryAgent.logEvent("Screen Viewed - Player Profile");
        GAUtils.sendScreenViewed(getActivity(), "Player Profile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // A sticky event stays stored in EventBus after posting, so the click that opened this
        // screen can be read here.
        CurrentPlayerClickEvent currentPlayerClickEvent = EventBus.getDefault().getStickyEvent(CurrentPlayerClickEvent.class);
        player = currentPlayerClickEvent.player;
        playerPaid = player != null ? player.paid : null;

        TypefacedTextView headerTitle = (TypefacedTextView) v.findViewById(R.id.header_title);
        if (player != null)
            headerTitle.setText(player.name);

        indicators = (PagerSlidingIndicator) v.findViewById(R.id.indicators);
        pager = (ViewPager) v.findViewById(R.id.pager);

        pagerTitle = (TextView) v.findViewById(R.id.pager_title);
        pagerTitle.setAlpha(0);

        // Fades the title from fully visible to hidden over 300 ms after a 3000 ms delay, so each
        // title stays visible for about 3 seconds.
        anim = ObjectAnimator.ofFloat(pagerTitle, "alpha", 1, 0);
        anim.setDuration(300);
        anim.setStartDelay(3000);

        // Posting cached data before any network load lets the pages pick it up from the sticky
        // store as soon as they resume.
        if (player != null)
            EventBus.getDefault().postSticky(new CurrentPlayerLoadedEvent(player));

        // Newest month first, through the descending MonthNum order.
        playerMyYearArray = new Select().from(PlayerMyYear.class).where("Paid = ?", playerPaid).orderBy("MonthNum DESC").execute();
        if (player != null && playerMyYearArray != null)
            EventBus.getDefault().postSticky(new PlayerMyYearLoadedEvent(player, playerMyYearArray));

        // The lists are fields and onViewCreated runs again when the view is recreated, so they
        // are cleared to avoid adding the pages twice.
        fragmentList.clear();
        indicatorIconIdList.clear();
        pagerTitleList.clear();
        Fragment playerProfileFragment = new PlayerProfileFragment();
        fragmentList.add(playerProfileFragment);
        indicatorIconIdList.add(R.drawable.player_profile);
        pagerTitleList.add(getString(R.string.profile));

        Fragment playerMyYearFragment = new PlayerMyYearFragment();
        fragmentList.add(playerMyYearFragment);
        indicatorIconIdList.add(R.drawable.player_myyear);
        pagerTitleList.add(getString(R.string.my_year));

        Fragment playerStatsFragment = new PlayerStatsFragment();
        fragmentList.add(playerStatsFragment);
        indicatorIconIdList.add(R.drawable.player_stats);
        pagerTitleList.add(getString(R.string.stats));

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        adapter = new IndicatorPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        indicators.setViewPager(pager);
        indicators.setOnPageChangeListener(onPageChangeListener);

        // Shows the title of the first page, which is the one displayed initially.
        showPagerTitle(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
        contentProvider.registerEventBus();
        // Runs the task directly so the first load starts at once after registration; each run
        // schedules the next one.
        handlerTask.run();
    }

    @Override
    public void onPause() {
        isDataDisplayed = false;

        if (handler != null)
            handler.removeCallbacks(handlerTask);
        if (contentProvider != null)
            contentProvider.pause();
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    public void onEvent(ContentProvider.DataLoadedEvent dataLoadedEvent) {
        setData(dataLoadedEvent.contentRequestMap);
    }

    private void setData(Map<String, ContentProvider.ContentRequest> contentRequestMap) {
        if (contentRequestMap.containsKey("ARSFeedEndpointPlayersCurrent")
                && contentRequestMap.containsKey("ARSFeedEndpointPlayersMyYear")) {
            setPlayerProfileAndStats(contentRequestMap.get("ARSFeedEndpointPlayersCurrent"));
            setPlayerMyYear(contentRequestMap.get("ARSFeedEndpointPlayersMyYear"));
            // Resource 0 removes the indicator's background once data has arrived.
            indicators.setBackgroundResource(0);
            pager.setCurrentItem(currentPage);
            isDataDisplayed = true;
        }
    }

    private void setPlayerProfileAndStats(ContentProvider.ContentRequest content) {
        // Same rule as in the news list: redraw on the first successful load since resume or when
        // the request is marked reload.
        if (!isDataDisplayed || content.reload) {
            if (content.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                // Queries the player again by the fixed paid key, from the table the load has just
                // refreshed.
                player = new Select().from(Player.class).where("Paid = ?", playerPaid).executeSingle();
                if (player != null) {
                    // A sticky post also reaches pages created or resumed later.
                    EventBus.getDefault().postSticky(new CurrentPlayerLoadedEvent(player));
                }
            }
        }
    }

    private void setPlayerMyYear(ContentProvider.ContentRequest content) {
        if (!isDataDisplayed || content.reload) {
            if (content.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                // Same query and order as in onViewCreated. The event is posted only when there is
                // a player, because it carries both the player and the entries.
                playerMyYearArray = new Select().from(PlayerMyYear.class).where("Paid = ?", playerPaid).orderBy("MonthNum DESC").execute();
                if (player != null && playerMyYearArray != null)
                    EventBus.getDefault().postSticky(new PlayerMyYearLoadedEvent(player, playerMyYearArray));
            }
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Stored so setData can return to this page after a reload.
            currentPage = position;

            showPagerTitle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Reads the outer fragment's lists, so they must be filled before the adapter is used; with
     * three pages added, getCount returns 3.
     */
    public class IndicatorPagerAdapter extends FragmentPagerAdapter implements PagerSlidingIndicator.IconIndicatorProvider {

        public IndicatorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public int getPageIconResId(int position) {
            return indicatorIconIdList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    private void showPagerTitle(int position) {
        // Cancelling a fade that is still running lets the restart begin a fresh 3000 ms delay;
        // alpha is set back to 1 because a finished fade leaves it at 0.
        anim.cancel();
        pagerTitle.setText(pagerTitleList.get(position));
        pagerTitle.setAlpha(1f);
        anim.start();
    }
}
