/*
 * Shows a news list with a slide-down category filter and an animated tip that plays until the
 * user first opens the filter. onCreate sets up a ContentProvider for the news feed endpoint.
 * onResume registers this fragment and the provider on the EventBus and starts the periodic
 * reload; onPause stops the reload, pauses the provider and unregisters the fragment. Each load
 * result reaches onEvent, and setNews then rebuilds the news and category lists from the local
 * ActiveAndroid tables, filtered by the selected category position. Tapping the header toggles the
 * filter panel and records in shared preferences that the tip was seen.
 */
package com.cylano.official.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.activeandroid.query.Select;
import com.cylano.official.Config;
import com.cylano.official.ContentProvider;
import com.cylano.official.R;
import com.cylano.official.adapters.NewsAdapter;
import com.cylano.official.adapters.NewsCatAdapter;
import com.cylano.official.eventbusobjects.NewsClickEvent;
import com.cylano.official.eventbusobjects.ShowMessageEvent;
import com.cylano.official.objects.News;
import com.cylano.official.objects.NewsCategory;
import com.cylano.official.utils.GAUtils;
import com.cylano.official.utils.SharedPreferencesUtils;
import com.cylano.official.widgets.TypefacedTextView;
import com.flurry.android.FlurryAgent;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

public class NewsListFragment extends Fragment {

    private RelativeLayout filterClickableArea;
    private ImageView yellowArrow;

    /**
     * Handler() with no arguments binds to the looper of the thread that constructs the fragment,
     * and handlerTask runs there.
     */
    private Handler handler = new Handler();
    // Reloads the feed once a minute while the fragment is resumed
    private Runnable handlerTask = new Runnable() {
        @Override
        public void run() {
            contentProvider.loadData();
            // Rescheduling from inside run keeps the loop going until onPause calls
            // removeCallbacks.
            handler.postDelayed(handlerTask, Config.REFRESH_INTERVAL);
        }
    };
    private ContentProvider contentProvider;
    private List<NewsCategory> newsCatList;
    private List<News> newsList;
    private NewsAdapter newsAdapter;
    private NewsCatAdapter newsCatAdapter;
    private ListView newsListView;
    private ListView newsCatListView;
    private TypefacedTextView headerTitle;
    private ObjectAnimator arrowExpandAnim;
    private ObjectAnimator arrowCollapseAnim;
    private SlidingUpPanelLayout slidingDownPanelLayout;
    /**
     * Set after a successful load is shown; while it is true, later loads are ignored unless their
     * request is marked reload.
     */
    private boolean isDataDisplayed = false;
    /**
     * Index into newsCatList, where 0 is the all-news entry that setNews inserts, meaning no
     * category filter.
     */
    private Integer currentCategoryPos = 0;
    private RelativeLayout tipContainer;
    private ImageView tipMenu, tipYellowArrow;
    private DisplayMetrics metrics;
    private ObjectAnimator tipArrowExpandAnim, tipArrowCollapseAnim;
    private ObjectAnimator tipMenuExpandAnim, tipMenuCollapseAnim;
    private AnimatorSet tipAnimSet;
    private TypefacedTextView tipText;
    /**
     * Preference key that is set once the header has been tapped; once it is set, onResume no
     * longer shows the tip.
     */
    private static String KEY_NEWS_TIP_SHOWN = "news_tip_shown";
    /**
     * Height in dp, multiplied by metrics.density to get pixels: on a screen with density 2.0 the
     * offset is 86 × 2.0 = 172 px.
     */
    private static final int TIP_MENU_HEIGHT = 86;

    /**
     * Static, so it holds the state of whichever instance was last resumed or paused, not of one
     * particular fragment.
     */
    public static boolean isResumed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentProvider = new ContentProvider();
        // The key passed here is the same one setData looks up in the loaded map.
        contentProvider.init(getActivity(), null, "ARSFeedEndpointNews");
        FlurryAgent.logEvent("Screen Viewed - News List");
        GAUtils.sendScreenViewed(getActivity(), "News List");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_news_list, container, false);

        headerTitle = (TypefacedTextView) view.findViewById(R.id.header_title);
        headerTitle.setText(R.string.all_news);

        yellowArrow = (ImageView) view.findViewById(R.id.yellow_arrow);
        filterClickableArea = (RelativeLayout) view.findViewById(R.id.clickable_area);
        filterClickableArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the filter counts as having seen the tip, so the flag is saved and the
                // tip is hidden before the panel moves.
                SharedPreferencesUtils.putBooleanPref(getActivity(), KEY_NEWS_TIP_SHOWN, true);
                hideTip();

                // The toggle follows the panel's current state, so the arrow rotates in the same
                // direction the panel moves.
                if (slidingDownPanelLayout.isPanelExpanded()) {
                    collapseFilter();
                } else {
                    expandFilter();
                }
            }
        });

        slidingDownPanelLayout = (SlidingUpPanelLayout) view.findViewById(R.id.sliding_layout);
        newsListView = (ListView) view.findViewById(R.id.listview);
        newsCatListView = (ListView) view.findViewById(R.id.cat_listview);

        tipContainer = (RelativeLayout) view.findViewById(R.id.filter_tip_container);
        tipYellowArrow = (ImageView) tipContainer.findViewById(R.id.tip_yellow_arrow);
        tipMenu = (ImageView) tipContainer.findViewById(R.id.filter_instructions_bottom);
        tipText = (TypefacedTextView) tipContainer.findViewById(R.id.filter_tip_text);
        tipText.setText(R.string.news_filter_tip);

        // Both animators have fixed start and end angles, so each one snaps the arrow to its start
        // angle before rotating.
        arrowExpandAnim = ObjectAnimator.ofFloat(yellowArrow, "rotation", 0, 180);
        arrowCollapseAnim = ObjectAnimator.ofFloat(yellowArrow, "rotation", 180, 0);
        tipArrowExpandAnim = ObjectAnimator.ofFloat(tipYellowArrow, "rotation", 0, 180);
        // The tip arrow waits 1000 ms and then rotates for 1000 ms; the menu slides below have no
        // delay.
        tipArrowExpandAnim.setStartDelay(1000);
        tipArrowExpandAnim.setDuration(1000);
        tipArrowCollapseAnim = ObjectAnimator.ofFloat(tipYellowArrow, "rotation", 180, 0);
        tipArrowCollapseAnim.setStartDelay(1000);
        tipArrowCollapseAnim.setDuration(1000);

        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Moves the tip menu from 86 dp above its layout position down to it; the collapse
        // animator moves it back up.
        tipMenuExpandAnim = ObjectAnimator.ofFloat(tipMenu, "translationY", -TIP_MENU_HEIGHT * metrics.density, 0);
        tipMenuExpandAnim.setDuration(1000);
        tipMenuCollapseAnim = ObjectAnimator.ofFloat(tipMenu, "translationY", 0, -TIP_MENU_HEIGHT * metrics.density);
        tipMenuCollapseAnim.setDuration(1000);

        // The arrow expand plays with the menu expand, the arrow collapse plays with the menu
        // collapse, and the collapse pair comes after the arrow expand. One pass therefore shows
        // the menu and then hides it again.
        tipAnimSet = new AnimatorSet();
        tipAnimSet.play(tipArrowExpandAnim).with(tipMenuExpandAnim);
        tipAnimSet.play(tipArrowCollapseAnim).with(tipMenuCollapseAnim);
        tipAnimSet.play(tipArrowCollapseAnim).after(tipArrowExpandAnim);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        isResumed = true;

        // The tip comes back on every resume until the header has been tapped once.
        if (!SharedPreferencesUtils.getBooleanPref(getActivity(), KEY_NEWS_TIP_SHOWN)) {
            showTip();
        }

        EventBus.getDefault().register(this);
        contentProvider.registerEventBus();
        // Calling run directly loads at once and schedules the next refresh; the registrations
        // come first so that a result event from the load finds this fragment subscribed.
        handlerTask.run();
    }

    @Override
    public void onPause() {
        isResumed = false;
        // Cleared so that the first load after the next resume redraws the lists even when it is
        // not marked reload.
        isDataDisplayed = false;

        hideTip();

        handler.removeCallbacks(handlerTask);
        contentProvider.pause();
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    /**
     * This EventBus delivers events to public methods named onEvent whose parameter matches the
     * event type.
     */
    public void onEvent(ContentProvider.DataLoadedEvent dataLoadedEvent) {
        setData(dataLoadedEvent.contentRequestMap);
    }

    private void setData(Map<String, ContentProvider.ContentRequest> contentRequestMap) {
        // Maps without the news key are ignored. An error leaves isDataDisplayed false, so the
        // next load tries again to draw the lists.
        if (contentRequestMap.containsKey("ARSFeedEndpointNews")) {
            ContentProvider.ContentRequest content = contentRequestMap.get("ARSFeedEndpointNews");
            setNews(content);
            if (content.errorMsg == null) {
                isDataDisplayed = true;
            }
        }
    }

    private void setNews(ContentProvider.ContentRequest content) {
        // Redraws only on the first successful load since resume, or when the provider marks the
        // request as a reload.
        if (!isDataDisplayed || content.reload) {
            if (content.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                // Position 0 queries all news without a filter; other positions filter on that
                // category's key.
                if (currentCategoryPos == 0) {
                    headerTitle.setText(R.string.all_news);
                    newsList = new Select().from(News.class).execute();
                } else {
                    headerTitle.setText(newsCatList.get(currentCategoryPos).title);
                    newsList = new Select().from(News.class).where("CategoryKey=?", newsCatList.get(currentCategoryPos).key).execute();
                }

                newsAdapter = new NewsAdapter(getActivity(), newsList);
                newsListView.setAdapter(newsAdapter);
                newsListView.setOnItemClickListener(onNewsItemClickListener);

                // The category list is rebuilt after the news query, so the title and key lookups
                // above use the list from the previous load.
                newsCatList = new Select().from(NewsCategory.class).execute();
                // Putting the all-news entry at index 0 keeps list positions the same as
                // currentCategoryPos values.
                newsCatList.add(0, new NewsCategory("all_news", getString(R.string.all_news)));
                newsCatAdapter = new NewsCatAdapter(getActivity(), newsCatList);
                newsCatListView.setAdapter(newsCatAdapter);
                newsCatListView.setOnItemClickListener(onNewsCatItemClickListener);
            }
        }
    }

    private AdapterView.OnItemClickListener onNewsItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A sticky post keeps the clicked item stored in EventBus, so a screen created after
            // the click can still read it.
            EventBus.getDefault().postSticky(new NewsClickEvent(newsList.get(position)));
        }
    };

    private AdapterView.OnItemClickListener onNewsCatItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position comes from newsCatListView, so it indexes newsCatList directly; it is
            // saved so that reloads in setNews apply the same filter again.
            currentCategoryPos = position;

            if (currentCategoryPos == 0) {
                headerTitle.setText(R.string.all_news);
                newsList = new Select().from(News.class).execute();
            } else {
                headerTitle.setText(newsCatList.get(currentCategoryPos).title);
                newsList = new Select().from(News.class).where("CategoryKey=?", newsCatList.get(currentCategoryPos).key).execute();
            }

            // Reuses the existing adapter and scrolls to the top, because the old scroll position
            // belongs to the previous category.
            newsAdapter.setItems(newsList);
            newsAdapter.notifyDataSetChanged();
            newsListView.setSelection(0);
            collapseFilter();

            FlurryAgent.logEvent("Event - News Filter");
            // The position is sent as the event value, so 0 records the all-news choice.
            GAUtils.sendEvent(getActivity(), "News", "Filter", null, (long) position);
        }
    };

    void collapseFilter() {
        slidingDownPanelLayout.collapsePanel();
        // Rotates the arrow from 180 back to 0 degrees so it points the collapsed way again.
        arrowCollapseAnim.start();
    }

    void expandFilter() {
        slidingDownPanelLayout.expandPanel();
        arrowExpandAnim.start();
    }

    private void showTip() {
        // A zero-duration animation moves the menu to its hidden offset at once, which is also the
        // start value of tipMenuExpandAnim.
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(tipMenu, "translationY", 0, -TIP_MENU_HEIGHT * metrics.density);
        translationAnim.setDuration(0);
        translationAnim.start();

        tipContainer.setVisibility(View.VISIBLE);

        // Loop the tip animation until the tip is hidden
        tipAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Restarting the set when it ends makes the tip loop.
                tipAnimSet.start();
            }
        });

        tipAnimSet.start();
    }

    private void hideTip() {
        // The listeners are removed before cancel because cancelling ends the set, which would
        // otherwise run the restart listener added in showTip.
        tipAnimSet.removeAllListeners();
        tipAnimSet.cancel();

        tipContainer.setVisibility(View.GONE);
    }
}
