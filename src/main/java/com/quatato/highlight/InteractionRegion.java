/*
 * Wraps a view as a rectangular region in screen coordinates, with a flag saying whether a
 * highlight should be drawn for it and a helper that reports its background opacity as a
 * percentage. The bounds are measured on first use and then cached, so later moves or resizes of
 * the view are not reflected.
 */
package com.quatato.highlight;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class InteractionRegion {

    private View regionView;

    private int[] regionBounds;

    private boolean drawHighlight = true;

    InteractionRegion(View regionView) {
        this.regionView = regionView;
    }

    /**
     * Returns [left, top, right, bottom] in screen pixels. For example, a view at (10, 20) sized
     * 100x50 gives [10, 20, 110, 70]. The position is read on every call but only used when the
     * cache is empty.
     */
    int[] getRegionBounds() {
        int x,y;
        int[] viewPosition = new int[2];
        regionView.getLocationOnScreen(viewPosition);
        x = viewPosition[0];
        y = viewPosition[1];

        if (regionBounds == null) {
            regionBounds = new int[]{x, y, x + regionView.getWidth(), y + regionView.getHeight()};
        }
        return regionBounds;
    }

    protected Rect getRect() {
        // Called for its side effect of filling the bounds cache before the fields are read.
        getRegionBounds();
        return new Rect(regionBounds[0], regionBounds[1], regionBounds[2], regionBounds[3]);
    }

    public View getRegionView() {
        return regionView;
    }

    boolean needDrawHighlight() {
        return drawHighlight;
    }

    void setDrawHighlight(boolean drawHighlight) {
        this.drawHighlight = drawHighlight;
    }

    static List<InteractionRegion> createRegions(List<View> interactionViews) {
        List<InteractionRegion> regions = new ArrayList<>();
        for (int i = 0; i < interactionViews.size(); i++) {
            regions.add(new InteractionRegion(interactionViews.get(i)));
        }
        return regions;
    }

    /**
     * Returns the percentage of opacity for a plain color background, computed in integers; alpha
     * 128 gives 12800/255 = 50. A missing background gives 0, and any non-color drawable is
     * treated as fully opaque, giving 100.
     */
    int getBackgroundColorAlpha() {
        Drawable background = regionView.getBackground();
        if (background == null) {
            return 0;
        }
        if (background instanceof ColorDrawable) {
            int color = ((ColorDrawable) background).getColor();
            if (color == 0) {
                return 0;
            }
            return Color.alpha(color) * 100 / 255;
        }
        return 100;
    }
}
