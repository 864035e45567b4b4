/*
 * Backs a ViewPager of zoomable full-screen images, one page per ArsImage in the list given at
 * construction. Each page is inflated in instantiateItem, added to the pager and returned as its
 * own key. That is why isViewFromObject compares by identity and destroyItem removes the key as a
 * view. Pages with medium "image" load through the Universal Image Loader singleton, and the load
 * callbacks post sticky spinner events on the default EventBus so a loading indicator elsewhere
 * can follow progress. A tap on any page posts a click event.
 */
package com.cylano.official.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylano.official.R;
import com.cylano.official.eventbusobjects.FixtureImageFullScreenClickEvent;
import com.cylano.official.eventbusobjects.HideSpinnerEvent;
import com.cylano.official.eventbusobjects.ShowSpinnerEvent;
import com.cylano.official.objects.ArsImage;
import com.cylano.official.widgets.TouchImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ArsImageFullScreenAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ArsImage> fixtureImageList;

    DisplayImageOptions options;

    public ArsImageFullScreenAdapter(Context context, List<ArsImage> fixtureImageList) {
        this.context = context;
        this.fixtureImageList = fixtureImageList;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Enables memory caching for the decoded images; every other display option keeps the
        // builder's defaults.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .build();
    }

    @Override
    public int getCount() {
        return fixtureImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        TouchImageView fixtureImage = (TouchImageView) inflater.inflate(R.layout.fixture_image_pager_item, container, false);

        fixtureImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FixtureImageFullScreenClickEvent());
            }
        });

        // Pages whose medium is not "image", including a null medium, which this constant-first
        // equals handles without throwing, are added empty with no load and no spinner events.
        if ("image".equals(fixtureImageList.get(position).medium)) {
            ImageLoader.getInstance().displayImage(fixtureImageList.get(position).url, fixtureImage, options, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // Sticky posting keeps the latest spinner event on the bus, so a subscriber
                    // that registers after the load started still receives the current state.
                    EventBus.getDefault().postSticky(new ShowSpinnerEvent());
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    EventBus.getDefault().postSticky(new HideSpinnerEvent());
                }

                // On success the view's zoom is reset before the spinner is hidden, so the newly
                // shown bitmap starts unzoomed.
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    ((TouchImageView) view).resetZoom();
                    EventBus.getDefault().postSticky(new HideSpinnerEvent());
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    EventBus.getDefault().postSticky(new HideSpinnerEvent());
                }
            }, new ImageLoadingProgressListener() {

                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    // do nothing
                }
            });
        }

        ((ViewPager) container).addView(fixtureImage);

        return fixtureImage;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
