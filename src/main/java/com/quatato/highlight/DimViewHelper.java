/*
 * Covers the content view with up to four dim strips: full-width bands above and below the
 * element, and side pieces to its left and right that span only the element's height. Screen
 * positions are turned into content-relative ones by subtracting the content view's screen
 * position. The element's top and bottom are clipped to the band set through setValueY. Each show
 * first removes the strips of the previous one, which are kept in a fixed four-slot array.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quatato.utils.ElementItem;

/**
 * Dims the screen around the element the admin selected: a translucent layer over the
 * activity's content, with the element's area left clear (the layer is split around it).
 */
public class DimViewHelper {
    /**
     * Black with alpha 0x66 (102 of 255, about 40% opacity).
     */
    private static final int DIM_COLOR = Color.argb(0x66, 0, 0, 0);
    /**
     * Slot i holds the strip for rects[i]; a slot stays null when its rectangle is empty.
     */
    private final View[] layers = new View[4];
    /**
     * The defaults leave the element unclipped until setValueY is called; an array with fewer than
     * two entries is ignored and keeps the previous bounds.
     */
    private int minY = 0;
    private int maxY = Integer.MAX_VALUE;

    /** The vertical area the admin overlays may use: values[0] top, values[1] bottom. */
    public void setValueY(int[] values) {
        if (values != null && values.length >= 2) {
            minY = values[0];
            maxY = values[1];
        }
    }

    public void showDimView(Activity activity, ElementItem elementItem) {
        // Removing first means repeated calls replace the strips instead of stacking them, and a
        // null activity or element still clears the old dimming.
        removeDimView(activity);
        if (activity == null || elementItem == null || elementItem.getElementView() == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        int[] contentLocation = new int[2];
        content.getLocationOnScreen(contentLocation);
        int[] location = new int[2];
        View element = elementItem.getElementView();
        element.getLocationOnScreen(location);
        int left = location[0] - contentLocation[0];
        // minY and maxY are treated as screen coordinates and shifted like the element. Example:
        // content at screen y 100, element at screen y 80 with height 200, minY 150, so top =
        // max(-20, 50) = 50 and bottom = min(180, maxY - 100).
        int top = Math.max(location[1] - contentLocation[1], minY - contentLocation[1]);
        int right = left + element.getWidth();
        int bottom = Math.min(location[1] - contentLocation[1] + element.getHeight(), maxY - contentLocation[1]);
        int width = content.getWidth();
        int height = content.getHeight();
        // Rows are left, top, right and bottom in content coordinates. The side pieces cover only
        // the rows between top and bottom, so no two strips overlap.
        int[][] rects = {
                {0, 0, width, top},
                {0, bottom, width, height},
                {0, top, left, bottom},
                {right, top, width, bottom},
        };
        for (int i = 0; i < rects.length; i++) {
            int w = rects[i][2] - rects[i][0];
            int h = rects[i][3] - rects[i][1];
            // An element touching an edge, or clipped to nothing, gives a zero or negative size;
            // such strips are skipped and their slot stays null.
            if (w <= 0 || h <= 0) {
                continue;
            }
            View layer = new View(activity);
            layer.setBackgroundColor(DIM_COLOR);
            // The size comes from the rectangle, and the position from the left and top margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
            params.leftMargin = rects[i][0];
            params.topMargin = rects[i][1];
            content.addView(layer, params);
            layers[i] = layer;
        }
    }

    /**
     * The activity argument is not used. Each strip is detached from whatever parent it has, and
     * every slot is cleared even if its strip was already detached.
     */
    public void removeDimView(Activity activity) {
        for (int i = 0; i < layers.length; i++) {
            View layer = layers[i];
            if (layer != null && layer.getParent() instanceof ViewGroup) {
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
            layers[i] = null;
        }
    }
}
