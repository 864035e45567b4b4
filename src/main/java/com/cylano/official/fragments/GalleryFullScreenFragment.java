/*
 * Full-screen image pager opened from a sticky GalleryClickEvent, which supplies the image list
 * and the starting index. A title shows the page as a one-based counter over the list size. While
 * the fragment is resumed, the screen may rotate and the audio player is hidden. On pause,
 * rotation is locked to portrait, the player is shown again and a sticky HideSpinnerEvent is
 * posted. Each FixtureImageFullScreenClickEvent toggles the title by sliding it up out of view or
 * back down.
 */
package com.cylano.official.fragments;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylano.official.R;
import com.cylano.official.adapters.ArsImageFullScreenAdapter;
import com.cylano.official.eventbusobjects.FixtureImageFullScreenClickEvent;
import com.cylano.official.eventbusobjects.GalleryClickEvent;
import com.cylano.official.eventbusobjects.HideAudioPlayerEvent;
import com.cylano.official.eventbusobjects.HideSpinnerEvent;
import com.cylano.official.eventbusobjects.ShowAudioPlayerEvent;
import com.cylano.official.objects.ArsImage;
import com.cylano.official.widgets.TypefacedTextView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GalleryFullScreenFragment extends Fragment {

    /**
     * Header height in dp; it is multiplied by the screen density to get the pixel distance the
     * title slides.
     */
    public static final int HEADER_HEIGHT = 50;

    private ArsImageFullScreenAdapter adapter;
    private ViewPager pager;
    private TypefacedTextView title;
    private List<ArsImage> arsImageList;
    private ObjectAnimator showHeader, hideHeader;
    private GestureDetector tapGestureDetector;

    /**
     * Decides which animator the next tap runs; it starts true because the title begins in place.
     */
    private boolean isHeaderShown = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_match_gallery_full_screen, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The event is sticky, so one posted before this fragment existed can still be read here.
        // When there is none, none of the views or animators are set up.
        GalleryClickEvent event = EventBus.getDefault().getStickyEvent(GalleryClickEvent.class);
        if(event != null) {
            title = (TypefacedTextView) v.findViewById(R.id.title);
            arsImageList = event.arsImageList;
            Integer position = event.position;

            adapter = new ArsImageFullScreenAdapter(getActivity(), arsImageList);

            pager = (ViewPager) v.findViewById(R.id.pager);
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    // position is zero-based, hence the +1; for example, the third of eight images
                    // shows 3 and 8 in the page_num format.
                    title.setText(String.format(getResources().getString(R.string.page_num),
                                    position+1, arsImageList.size()
                    ));
                }
            });

            pager.setAdapter(adapter);
            pager.setCurrentItem(position);
            // Set directly from the pager's current item, so the counter matches the starting
            // image before any page change happens.
            title.setText(String.format(getResources().getString(R.string.page_num),
                            pager.getCurrentItem()+1, arsImageList.size()
            ));

            // Get the density of the device's screen.
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: at density 2.0 the title moves 100 pixels, between 0 and -100.
            float dps = Float.valueOf(dm.density);

            // Set up the events for animation.
            hideHeader = ObjectAnimator.ofFloat(title, "translationY", new float[]{0, -1 * HEADER_HEIGHT * dps});
            showHeader = ObjectAnimator.ofFloat(title, "translationY", new float[]{-1 * HEADER_HEIGHT * dps, 0});
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Enable screen rotation when in this fragment.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        EventBus.getDefault().register(this);
        // Hide audio player if opened, so the full screen is shown.
        EventBus.getDefault().post(new HideAudioPlayerEvent());
    }

    @Override
    public void onPause() {
        // Hide loading spinner.
        EventBus.getDefault().postSticky(new HideSpinnerEvent());
        // Lock screen rotation in other fragments.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Unregistered before ShowAudioPlayerEvent is posted, so this fragment is no longer
        // subscribed when that event goes out.
        EventBus.getDefault().unregister(this);
        // Show audio player again when leaving the full screen.
        EventBus.getDefault().post(new ShowAudioPlayerEvent());

        super.onPause();
    }

    /**
     * Starts the animator that matches the current state and then flips isHeaderShown, so
     * successive taps alternate between hiding and showing. Taps arrive only between onResume and
     * onPause, while the fragment is registered.
     */
    public void onEvent(FixtureImageFullScreenClickEvent event) {
        if(isHeaderShown) {
            hideHeader.start();
        } else {
            showHeader.start();
        }

        isHeaderShown = !isHeaderShown;
    }
}
