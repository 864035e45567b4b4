/*
 * Lists videos stored in local ActiveAndroid tables and offers a sliding panel of categories as a
 * filter. It also plays a looping animated tip until the user first taps the filter area. Loading
 * follows the same pattern as the team news list: a self-repeating task calls loadData while
 * resumed, and DataLoadedEvent results are drawn only first time after resume or when flagged
 * reload. Each draw queries videos for the current category position and rebuilds the category
 * list with an "all videos" entry at index 0. Picking a category re-queries the videos, reuses the
 * adapter and collapses the panel. Tapping a video posts a sticky VideoClickEvent.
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
import android.view.Display;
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
import com.cylano.official.adapters.VideoCatAdapter;
import com.cylano.official.adapters.VideosAdapter;
import com.cylano.official.eventbusobjects.ShowMessageEvent;
import com.cylano.official.eventbusobjects.VideoClickEvent;
import com.cylano.official.objects.Video;
import com.cylano.official.objects.VideoCategory;
import com.cylano.official.utils.GAUtils;
import com.cylano.official.utils.SharedPreferencesUtils;
import com.cylano.official.widgets.TypefacedTextView;
import com.flurry.android.FlurryAgent;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListFragment extends Fragment {

    /**
     * Preference key; once it is stored as true, onResume no longer starts the tip.
     */
    private static String KEY_VIDEO_TIP_SHOWN = "video_tip_shown";

    /**
     * Expressed in dp and multiplied by metrics.density to get pixels. At density 2.0, for
     * example, the menu is offset by -172 px.
     */
    private static final int TIP_MENU_HEIGHT = 86;

    private ObjectAnimator arrowExpandAnim;
    private ObjectAnimator arrowCollapseAnim;
    private ObjectAnimator tipArrowExpandAnim;
    private ObjectAnimator tipArrowCollapseAnim;
    private ObjectAnimator tipMenuExpandAnim;
    private ObjectAnimator tipMenuCollapseAnim;
    private AnimatorSet tipAnimSet;
    private TypefacedTextView headerTitle;

    /**
     * A static flag that is true between onResume and onPause, so other code can read it without
     * an instance.
     */
    public static boolean isResumed = false;

    private Handler handler = new Handler();
    private Runnable handlerTask = new Runnable() {

        @Override
        public void run() {
            contentProvider.loadData();
            handler.postDelayed(handlerTask, Config.REFRESH_INTERVAL);
        }
    };

    private boolean isDataDisplayed = false;

    private VideosAdapter videoAdapter;
    private VideoCatAdapter videoCatAdapter;
    private ListView videoListView;
    private ListView videoCatListView;

    private List<Video> videoList;
    private List<VideoCategory> videoCatList;
    /**
     * An index into videoCatList, where 0 is the "all videos" entry inserted in setVideos. It is
     * kept across pause, so the chosen filter is reapplied on the next load.
     */
    private Integer currentCategoryPos = 0;

    private ContentProvider contentProvider;

    private SlidingUpPanelLayout slidingDownPanelLayout;

    private ImageView yellowArrow;
    private RelativeLayout filterClickableArea;
    private RelativeLayout tipContainer;
    private ImageView tipYellowArrow;
    private ImageView tipMenu;
    private TypefacedTextView tipText;
    private DisplayMetrics metrics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentProvider = new ContentProvider();
        contentProvider.init(getActivity(), null, "ARSFeedEndpointVideos");

        FlurryAgent.logEvent("Screen Viewed - Videos");
        GAUtils.sendScreenViewed(getActivity(), "Videos");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        headerTitle = (TypefacedTextView) view.findViewById(R.id.header_title);
        headerTitle.setText(R.string.all_videos);

        yellowArrow = (ImageView) view.findViewById(R.id.yellow_arrow);

        filterClickableArea = (RelativeLayout) view.findViewById(R.id.clickable_area);
        filterClickableArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first tap stores the flag for good and stops the tip before the panel is
                // toggled.
                SharedPreferencesUtils.putBooleanPref(getActivity(), KEY_VIDEO_TIP_SHOWN, true);
                hideTip();

                // Toggles from the panel's current state, so the arrow rotation always matches the
                // direction the panel moves.
                if (slidingDownPanelLayout.isPanelExpanded()) {
                    collapseFilter();
                } else {
                    expandFilter();
                }
            }
        });

        slidingDownPanelLayout = (SlidingUpPanelLayout) view.findViewById(R.id.sliding_layout);
        videoListView = (ListView) view.findViewById(R.id.listview);
        videoCatListView = (ListView) view.findViewById(R.id.cat_listview);

        tipContainer = (RelativeLayout) view.findViewById(R.id.filter_tip_container);
        tipYellowArrow = (ImageView) tipContainer.findViewById(R.id.tip_yellow_arrow);
        tipMenu = (ImageView) tipContainer.findViewById(R.id.filter_instructions_bottom);
        tipText = (TypefacedTextView) tipContainer.findViewById(R.id.filter_tip_text);
        tipText.setText(R.string.video_filter_tip);

        // The header arrow turns 0→180 degrees on expand and 180→0 on collapse. No duration is
        // set, so the animator's default applies.
        arrowExpandAnim = ObjectAnimator.ofFloat(yellowArrow, "rotation", 0f, 180f);

        arrowCollapseAnim = ObjectAnimator.ofFloat(yellowArrow, "rotation", 180f, 0f);

        tipArrowExpandAnim = ObjectAnimator.ofFloat(tipYellowArrow, "rotation", 0f, 180f);
        // The tip arrow waits 1 s after being triggered, then turns over 1 s.
        tipArrowExpandAnim.setStartDelay(1000);
        tipArrowExpandAnim.setDuration(1000);

        tipArrowCollapseAnim = ObjectAnimator.ofFloat(tipYellowArrow, "rotation", 180f, 0f);
        tipArrowCollapseAnim.setStartDelay(1000);
        tipArrowCollapseAnim.setDuration(1000);

        metrics = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        // Slides the tip menu from its hidden offset above (-86 dp in pixels) down to its resting
        // place over 1 s.
        tipMenuExpandAnim = ObjectAnimator.ofFloat(tipMenu, "translationY", -TIP_MENU_HEIGHT * metrics.density, 0);
        tipMenuExpandAnim.setDuration(1000);

        tipMenuCollapseAnim = ObjectAnimator.ofFloat(tipMenu, "translationY", 0, - TIP_MENU_HEIGHT * metrics.density);
        tipMenuCollapseAnim.setDuration(1000);

        // Arrow expand and menu slide-down are triggered together. Once arrow expand ends (1 s
        // delay + 1 s = 2 s), arrow collapse and menu slide-up are triggered. The menu then rises
        // over 2–3 s and the arrow, after its own 1 s delay, turns back over 3–4 s.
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

        // The tip is started on each resume until the filter area has been tapped once.
        if(!SharedPreferencesUtils.getBooleanPref(getActivity(), KEY_VIDEO_TIP_SHOWN)) {
            showTip();
        }

        EventBus.getDefault().register(this);
        contentProvider.registerEventBus();

        // Called directly so the first load happens now, not one refresh interval later.
        handlerTask.run();
    }

    @Override
    public void onPause() {
        isResumed = false;

        isDataDisplayed = false;

        // Stops the looping tip animation while the fragment is not visible.
        hideTip();

        handler.removeCallbacks(handlerTask);

        contentProvider.pause();
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    public void onEvent(ContentProvider.DataLoadedEvent dataLoadedEvent) {
        setData(dataLoadedEvent.contentRequestMap);
    }

    private void setData(Map<String, ContentProvider.ContentRequest> contentRequestMap) {
        if (contentRequestMap.containsKey("ARSFeedEndpointVideos")) {
            ContentProvider.ContentRequest content = contentRequestMap.get("ARSFeedEndpointVideos");
            setVideos(content);
            if (content.errorMsg == null) {
                isDataDisplayed = true;
            }
        }
    }

    private void setVideos(ContentProvider.ContentRequest content) {
        if (!isDataDisplayed || content.reload) {
            if (content.errorMsg != null) {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
            } else {
                // Position 0 loads every video. Any other position filters by the category's key,
                // and falls back to its title when no row matches the key.
                if(currentCategoryPos == 0) {
                    headerTitle.setText(R.string.all_videos);

                    videoList = new Select().from(Video.class).execute();
                } else {
                    // videoCatList is set here because currentCategoryPos only becomes non-zero
                    // through a tap on the category list, and that list is populated only by an
                    // earlier successful draw.
                    headerTitle.setText(videoCatList.get(currentCategoryPos).title);

                    videoList = new Select().from(Video.class)
                            .where("CategoryKey=?", videoCatList.get(currentCategoryPos).key).execute();

                    if (videoList.size() == 0) {
                        videoList = new Select().from(Video.class).where("CategoryKey=?", videoCatList.get(currentCategoryPos).title).execute();
                    }
                }
                videoAdapter = new VideosAdapter(getActivity(), videoList);
                videoListView.setAdapter(videoAdapter);
                videoListView.setOnItemClickListener(onVideoItemClickListener);

                videoCatList = new Select().from(VideoCategory.class).execute();
                // The "all videos" entry is inserted at index 0 so panel positions line up with
                // currentCategoryPos. Position 0 means no filter, and the database categories
                // shift to 1..n.
                videoCatList.add(0, new VideoCategory("all_videos", getString(R.string.all_videos)));

                videoCatAdapter = new VideoCatAdapter(getActivity(), videoCatList);
                videoCatListView.setAdapter(videoCatAdapter);
                videoCatListView.setOnItemClickListener(onVideoCatItemClickListener);
            }
        }
    }

    private AdapterView.OnItemClickListener onVideoItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Map<String, String> videoParams = new HashMap<String, String>();
            // videoId and categoryKey are concatenated with "" to turn them into strings for the
            // analytics map.
            videoParams.put("Video ID", "" + videoList.get(position).videoId);
            videoParams.put("Title", videoList.get(position).title);
            videoParams.put("Category", "" + videoList.get(position).categoryKey);
            FlurryAgent.logEvent("Screen Viewed - Video Player", videoParams);
            GAUtils.sendScreenViewed(getActivity(), "Video Player");

            // Sticky, so a screen created after this tap can still fetch the chosen video.
            EventBus.getDefault().postSticky(new VideoClickEvent(videoList.get(position)));
        }
    };

    private AdapterView.OnItemClickListener onVideoCatItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            currentCategoryPos = position;

            if (currentCategoryPos == 0) {
                headerTitle.setText(R.string.all_videos);

                videoList = new Select().from(Video.class).execute();
            } else {
                headerTitle.setText(videoCatList.get(currentCategoryPos).title);

                videoList = new Select().from(Video.class)
                        .where("CategoryKey=?", videoCatList.get(currentCategoryPos).key).execute();

                if (videoList.size() == 0) {
                    videoList = new Select().from(Video.class).where("CategoryKey=?", videoCatList.get(currentCategoryPos).title).execute();
                }
            }

            // Reuses the adapter made in setVideos, which exists because the category list can
            // only be tapped after that draw. setSelection(0) scrolls back to the top of the new
            // results.
            videoAdapter.setItems(videoList);
            videoAdapter.notifyDataSetChanged();
            videoListView.setSelection(0);

            collapseFilter();

            FlurryAgent.logEvent("Event - Video Filter");
            // The category position is sent as the analytics event value.
            GAUtils.sendEvent(getActivity(), "Video", "Filter", null, (long) position);
        }
    };

    void collapseFilter() {
        slidingDownPanelLayout.collapsePanel();
        arrowCollapseAnim.start();
    }

    void expandFilter() {
        slidingDownPanelLayout.expandPanel();
        arrowExpandAnim.start();
    }

    private void showTip() {
        // A zero-duration animation moves the tip menu to its hidden offset at once, before the
        // container appears, so the first slide-down starts from above.
        ObjectAnimator menuAnim = ObjectAnimator.ofFloat(tipMenu, "translationY", 0, -TIP_MENU_HEIGHT * metrics.density);
        menuAnim.setDuration(0);
        menuAnim.start();

        tipContainer.setVisibility(View.VISIBLE);

        // Restarting the set from its own end listener makes the tip loop until hideTip runs.
        tipAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tipAnimSet.start();
            }
        });
        tipAnimSet.start();
    }

    private void hideTip() {
        // Listeners are removed before cancel because cancelling also fires onAnimationEnd, which
        // would otherwise restart the loop.
        tipAnimSet.removeAllListeners();
        tipAnimSet.cancel();

        tipContainer.setVisibility(View.GONE);
    }
}
