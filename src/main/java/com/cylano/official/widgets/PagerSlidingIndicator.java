/*
 * setViewPager must be called before notifyDataSetChanged, as the rebuild and every icon click
 * read the stored pager. The strip holds one equally weighted ImageView per adapter page. A
 * private listener on the pager updates the highlight and scroll position and forwards each event
 * to the optional delegate.
 */
package com.cylano.official.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of page icons for a ViewPager, one per page, taken from the adapter when it is an
 * {@link IconIndicatorProvider}. The current page's icon is selected and fully opaque; tapping an
 * icon shows its page. Page changes are passed on to the listener given in setOnPageChangeListener.
 */
public class PagerSlidingIndicator extends HorizontalScrollView {

    /**
     * Implemented by a pager adapter to give the icon of each page.
     */
    public interface IconIndicatorProvider {
        /**
         * Gives a drawable resource id for the page at this position; it is asked once per page on
         * each rebuild.
         */
        int getPageIconResId(int position);
    }

    /**
     * The alpha of each icon other than the selected one, which gets 1.
     */
    private static final float UNSELECTED_ALPHA = 0.4f;

    /**
     * The scroll view's only child; child index equals page position, which updateSelection relies
     * on.
     */
    private final LinearLayout container;
    private ViewPager pager;
    /**
     * Null means no delegate; onPageSelected updates the highlight before the delegate hears of
     * the change.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;

    public PagerSlidingIndicator(Context context) {
        this(context, null);
    }

    public PagerSlidingIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport stretches the container to the scroll view's width, so the weighted icons
        // share it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing before adding keeps the listener registered once if the same pager is set
        // again.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Rebuilds the icons from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Old icons go first, so after the page count changes there is exactly one icon per page.
        container.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView icon = new ImageView(getContext());
            // With any other adapter the icons stay blank but still respond to taps.
            if (adapter instanceof IconIndicatorProvider) {
                icon.setImageResource(((IconIndicatorProvider) adapter).getPageIconResId(i));
            }
            icon.setFocusable(true);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly: with four pages each icon gets a
            // quarter of the width.
            container.addView(icon, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // New icons start unselected, so the pager's current page is highlighted again here.
        updateSelection(pager.getCurrentItem());
    }

    private void updateSelection(int selected) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View icon = container.getChildAt(i);
            icon.setSelected(i == selected);
            icon.setAlpha(i == selected ? 1f : UNSELECTED_ALPHA);
        }
        // getChildAt gives null for a position with no icon, as with an empty adapter, and then
        // nothing scrolls.
        View current = container.getChildAt(selected);
        if (current != null) {
            // Centres the icon in the view: in a 1000px view, an icon 200px wide at left 1200
            // scrolls to 1200 - (1000 - 200) / 2 = 800.
            smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
        }
    }

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    };
}
