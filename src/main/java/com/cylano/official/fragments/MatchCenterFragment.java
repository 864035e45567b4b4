/*
 * Builds the match centre for one fixture as a swipeable pager whose pages depend on which of six
 * feeds return data. The fixture comes from a sticky FixtureClickEvent. Each DataLoadedEvent goes
 * through setData, which calls one setter per page. On the first event after a resume, each setter
 * that has data appends a fragment, an icon and a title to three parallel lists that back
 * IndicatorPagerAdapter. Every setter also posts a sticky loaded event that its page fragment
 * reads. Later events only repost for reloaded requests. onPause empties the lists and resets
 * isDataDisplayed, so the pages are rebuilt from the next event.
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

import com.cylano.official.Config;
import com.cylano.official.ContentProvider;
import com.cylano.official.R;
import com.cylano.official.eventbusobjects.FixtureClickEvent;
import com.cylano.official.eventbusobjects.HideSpinnerEvent;
import com.cylano.official.eventbusobjects.MatchGalleryLoadedEvent;
import com.cylano.official.eventbusobjects.MatchLiveLoadedEvent;
import com.cylano.official.eventbusobjects.MatchNewsLoadedEvent;
import com.cylano.official.eventbusobjects.MatchPreviewLoadedEvent;
import com.cylano.official.eventbusobjects.MatchReportLoadedEvent;
import com.cylano.official.eventbusobjects.MatchTeamsLoadedEvent;
import com.cylano.official.eventbusobjects.MatchVideosLoadedEvent;
import com.cylano.official.eventbusobjects.ShowMessageEvent;
import com.cylano.official.eventbusobjects.ShowSpinnerEvent;
import com.cylano.official.objects.Fixture;
import com.cylano.official.objects.News;
import com.cylano.official.objects.Video;
import com.cylano.official.utils.GAUtils;
import com.cylano.official.widgets.PagerSlidingIndicator;
import com.cylano.official.widgets.TypefacedTextView;
import com.flurry.android.FlurryAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchCenterFragment extends Fragment {
    private ContentProvider contentProvider;
    private IndicatorPagerAdapter adapter;
    private PagerSlidingIndicator indicators;
    private ViewPager pager;
    private TextView pagerTitle;
    private ObjectAnimator anim;
    private Handler handler;
    private Runnable handlerTask;
    /**
     * Read once in onCreate. Its paid value goes to the ContentProvider and its on value goes into
     * MatchTeamsLoadedEvent.
     */
    private Fixture fixture;
    // Tracks whether data has been shown since the last resume; afterwards only reloaded
    // requests update the pages.
    private boolean isDataDisplayed = false;
    /**
     * These three lists run in parallel: the same index always describes the same page, and the
     * order in which the setters add to them is the page order.
     */
    private List<Fragment> fragmentList;
    private List<Integer> indicatorIconIdList;
    private List<String> pagerTitleList;
    /**
     * Set by setMatchReport; when true, setData skips the preview, so a report and a preview page
     * are not added together.
     */
    private Boolean matchReportExists = false;
    /**
     * Saved in onPageSelected and restored after every data event, so a refresh does not jump back
     * to the first page.
     */
    private int currentPage = 0;

    {
        // Same self-rescheduling refresh loop as the table screen: run once directly in onResume,
        // stopped by removeCallbacks in onPause.
        handler = new Handler();

        handlerTask = new Runnable() {
            @Override
            public void run() {
                contentProvider.loadData();
                handler.postDelayed(handlerTask, Config.REFRESH_INTERVAL);
            }
        };

        fragmentList = new ArrayList<Fragment>();
        indicatorIconIdList = new ArrayList<Integer>();
        pagerTitleList = new ArrayList<String>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Precondition: a FixtureClickEvent must already have been posted as sticky, because
        // event.item is read without a null check.
        FixtureClickEvent event = EventBus.getDefault().getStickyEvent(FixtureClickEvent.class);
        fixture = event.item;

        // Setup ContentProvider to load data.
        contentProvider = new ContentProvider();
        contentProvider.init(getActivity(), fixture.paid, "ARSFeedEndpointMatchLive",
                "ARSFeedEndpointMatchReport", "ARSFeedEndpointMatchNews",
                "ARSFeedEndpointMatchPreview", "ARSFeedEndpointMatchVideo",
                "ARSFeedEndpointMatchGallery");

        // Flurry
        FlurryAgent.logEvent("Screen Viewed - Match Centre");

        // Google Analytics
        GAUtils.sendScreenViewed(getActivity(), "Match Centre");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_center, container, false);

        TypefacedTextView title = (TypefacedTextView) view.findViewById(R.id.header_title);
        title.setText(R.string.match_center);

        indicators = (PagerSlidingIndicator) view.findViewById(R.id.indicators);
        pager = (ViewPager) view.findViewById(R.id.pager);
        pagerTitle = (TextView) view.findViewById(R.id.pager_title);
        // The title starts hidden. anim fades it from 1 to 0 over 300 ms after a 3000 ms delay,
        // and each page selection replays it.
        pagerTitle.setAlpha(0f);
        anim = ObjectAnimator.ofFloat(pagerTitle, "alpha", 1f, 0f);
        anim.setDuration(300);
        anim.setStartDelay(3000);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted as sticky so a subscriber that registers later still gets it. It is hidden again
        // in setData once all six results have arrived, or in onPause.
        EventBus.getDefault().postSticky(new ShowSpinnerEvent());
        EventBus.getDefault().register(this);

        contentProvider.registerEventBus();
        handlerTask.run();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().postSticky(new HideSpinnerEvent());
        isDataDisplayed = false;
        if (fragmentList != null) {
            // Emptying the lists and notifying the adapter makes getCount drop to 0. Together with
            // the reset flag, the next event re-adds each page once instead of appending
            // duplicates.
            fragmentList.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (indicatorIconIdList != null) {
            indicatorIconIdList.clear();
        }
        if (pagerTitleList != null) {
            pagerTitleList.clear();
        }

        if (handler != null) {
            handler.removeCallbacks(handlerTask);
        }
        if (contentProvider != null) {
            contentProvider.pause();
        }
        EventBus.getDefault().unregister(this);
        // super.onPause is called last here, after all cleanup.
        super.onPause();
    }

    public void onEvent(ContentProvider.DataLoadedEvent event) {
        setData(event.contentRequestMap);
    }

    private void setData(Map<String, ContentProvider.ContentRequest> map) {
        // An event missing any of the six keys is ignored, so pages appear only once every feed
        // has answered.
        if (map.containsKey("ARSFeedEndpointMatchReport") &&
                map.containsKey("ARSFeedEndpointMatchPreview") &&
                map.containsKey("ARSFeedEndpointMatchLive") &&
                map.containsKey("ARSFeedEndpointMatchVideo") &&
                map.containsKey("ARSFeedEndpointMatchNews") &&
                map.containsKey("ARSFeedEndpointMatchGallery")) {
            // The report runs first because it sets matchReportExists, which decides whether the
            // preview is added. On first load the page order is report or preview, then live,
            // teams, videos, news and gallery, with each page present only if its data did.
            setMatchReport(map.get("ARSFeedEndpointMatchReport"));
            if (!matchReportExists) {
                setMatchPreview(map.get("ARSFeedEndpointMatchPreview"));
            }
            setMatchLive(map.get("ARSFeedEndpointMatchLive"));
            // Teams has no endpoint of its own; it uses the live result and appears only when that
            // result holds four objects.
            setMatchTeams(map.get("ARSFeedEndpointMatchLive"));
            setMatchVideos(map.get("ARSFeedEndpointMatchVideo"));
            setMatchNews(map.get("ARSFeedEndpointMatchNews"));
            setMatchGallery(map.get("ARSFeedEndpointMatchGallery"));

            // The adapter and indicator are wired once per resume. Later events only repost sticky
            // events, which the existing pages pick up.
            if (!isDataDisplayed) {
                // Setup the pager only once and then only notify adapter of any data changes.
                adapter = new IndicatorPagerAdapter(getChildFragmentManager());
                pager.setAdapter(adapter);
                indicators.setViewPager(pager);
                indicators.setOnPageChangeListener(onPageChangeListener);
            }

            // Indicators have a background necessary when no image is fetched. Once data has
            // been fetched, set background to 0.
            indicators.setBackgroundResource(0);

            // Part of data fetching. It seems when switching between two fragments views cause
            // the viewpager to default to first page (index 0). Store last seen page and
            // reload it.
            pager.setCurrentItem(currentPage);

            // Set after every setter has run, so all of them see first-load state within this same
            // call.
            isDataDisplayed = true;

            EventBus.getDefault().postSticky(new HideSpinnerEvent());
        }
    }

    private void setMatchLive(ContentProvider.ContentRequest request) {
        // The live page is added on first load even when its request fails. In that case, or for
        // any size other than 4 (for example 3), it posts a false event with null fields.
        if (!isDataDisplayed || request.reload) {
            if (!isDataDisplayed) {
                fragmentList.add(new MatchLiveFragment());
                indicatorIconIdList.add(R.drawable.ic_live);
                pagerTitleList.add(getString(R.string.match_live));
            }

            if (request.errorMsg != null) {
                EventBus.getDefault().postSticky(new MatchLiveLoadedEvent(false, fixture,
                        null, null, null, null));
            } else if (request.objectList.size() == 4) {
                // Index 0 to 2 are read as Integers and index 3 as a List, in that order.
                EventBus.getDefault().postSticky(new MatchLiveLoadedEvent(true, fixture,
                        (Integer) request.objectList.get(0), (Integer) request.objectList.get(1),
                        (Integer) request.objectList.get(2), (List) request.objectList.get(3)));
            } else {
                EventBus.getDefault().postSticky(new MatchLiveLoadedEvent(false, fixture,
                        null, null, null, null));
            }
        }
    }

    private void setMatchReport(ContentProvider.ContentRequest request) {
        if (!isDataDisplayed || request.reload) {
            if (request.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(
                        R.string.error_reading_data));
            } else if (request.objectList.size() == 1) {
                // A single object means a report exists, and index 0 is read as News.
                matchReportExists = true;

                if (!isDataDisplayed) {
                    fragmentList.add(new MatchReportFragment());
                    indicatorIconIdList.add(R.drawable.ic_report);
                    pagerTitleList.add(getString(R.string.match_report));
                }
                EventBus.getDefault().postSticky(new MatchReportLoadedEvent(
                        (News) request.objectList.get(0)));
            } else {
                // Any other size clears the flag, so the preview is considered in the same setData
                // call. An error leaves the flag as it was.
                matchReportExists = false;
            }

        }
    }

    private void setMatchPreview(ContentProvider.ContentRequest request) {
        if (!isDataDisplayed || request.reload) {
            if (request.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(
                        R.string.error_reading_data));
            } else if (request.objectList.size() == 1) {
                if (!isDataDisplayed) {
                    fragmentList.add(new MatchPreviewFragment());
                    // The preview reuses the report icon; only the title differs.
                    indicatorIconIdList.add(R.drawable.ic_report);
                    pagerTitleList.add(getString(R.string.match_preview));
                }
                EventBus.getDefault().postSticky(new MatchPreviewLoadedEvent(
                        (News) request.objectList.get(0)));
            }
        }
    }

    private void setMatchNews(ContentProvider.ContentRequest request) {
        if (!isDataDisplayed || request.reload) {
            if (request.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(
                        R.string.error_reading_data));
            } else if (request.objectList.size() == 1) {
                if (!isDataDisplayed) {
                    fragmentList.add(new MatchNewsFragment());
                    indicatorIconIdList.add(R.drawable.ic_news);
                    pagerTitleList.add(getString(R.string.match_news));
                }
                // Index 0 is cast to a News array, unlike the report and preview, which carry a
                // single News.
                EventBus.getDefault().postSticky(new MatchNewsLoadedEvent((News[])
                        request.objectList.get(0)));
            }
        }
    }

    private void setMatchTeams(ContentProvider.ContentRequest request) {
        if (!isDataDisplayed || request.reload) {
            if (request.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(
                        R.string.error_reading_data));
            } else if (request.objectList.size() == 4) {
                if (!isDataDisplayed) {
                    fragmentList.add(new MatchTeamsFragment());
                    indicatorIconIdList.add(R.drawable.ic_teams);
                    pagerTitleList.add(getString(R.string.match_teams));
                }
                EventBus.getDefault().postSticky(new MatchTeamsLoadedEvent(fixture.on));
            }
        }
    }

    private void setMatchVideos(ContentProvider.ContentRequest request) {
        if (!isDataDisplayed || request.reload) {
            if (request.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(
                        R.string.error_reading_data));
            } else if (request.objectList.size() == 1) {
                if (!isDataDisplayed) {
                    fragmentList.add(new MatchVideoFragment());
                    indicatorIconIdList.add(R.drawable.ic_video);
                    pagerTitleList.add(getString(R.string.match_videos));
                }
                // Index 0 is cast to a Video array.
                EventBus.getDefault().postSticky(new MatchVideosLoadedEvent((Video[])
                        request.objectList.get(0)));
            }
        }
    }


    private void setMatchGallery(ContentProvider.ContentRequest request) {
        if (!isDataDisplayed || request.reload) {
            if (request.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(
                        R.string.error_reading_data));
            } else if (request.objectList.size() == 1) {
                if (!isDataDisplayed) {
                    fragmentList.add(new MatchGalleryFragment());
                    indicatorIconIdList.add(R.drawable.ic_gallery);
                    pagerTitleList.add(getString(R.string.match_gallery));
                }
                // Index 0 is passed on as a raw List.
                EventBus.getDefault().postSticky(new MatchGalleryLoadedEvent((List)
                        request.objectList.get(0)));
            }
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Stored so setData can restore this page after the next refresh.
            currentPage = position;
            showPagerTitle(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void showPagerTitle(int index) {
        // Cancels any fade already running so the new title starts fully visible and gets the full
        // 3000 ms delay again. index must be within pagerTitleList.
        anim.cancel();
        pagerTitle.setText(pagerTitleList.get(index));
        pagerTitle.setAlpha(1f);
        anim.start();
    }

    /**
     * Indicator Adapter
     */
    public class IndicatorPagerAdapter extends FragmentPagerAdapter implements
            PagerSlidingIndicator.IconIndicatorProvider {
        public IndicatorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reads the live list, so clearing fragmentList and calling notifyDataSetChanged
            // empties the pager.
            return fragmentList.size();
        }

        @Override
        public int getPageIconResId(int position) {
            // Relies on indicatorIconIdList having the same size and order as fragmentList.
            return indicatorIconIdList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id comes from the page's class name, so pages are tagged by type rather than
            // position. FragmentPagerAdapter reuses an existing fragment with the same tag instead
            // of calling getItem. Each class is added at most once per build.
            return fragmentList.get(position).getClass().getName().hashCode();
        }
    }

}
