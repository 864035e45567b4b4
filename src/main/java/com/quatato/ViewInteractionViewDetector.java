/*
 * Walks an activity's view tree for views that have a defined interaction path. It reports the
 * visible ones to the base class as on screen and removes those under a detached view. forceSearch
 * scans the whole window, while the added and removed hooks scan only the given subtree.
 */
package com.quatato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the views of an activity that carry an interaction path (set by the app with
 * assignInteractionPath) and reports the visible ones as interactions on screen.
 */
public abstract class ViewInteractionViewDetector extends InteractionViewDetectorBaseImpl {
    /**
     * Held weakly, so once the activity is collected the search simply finds no views.
     */
    private final WeakReference<Activity> activity;

    ViewInteractionViewDetector(Activity activity, InteractionLifecycleCallback lifecycleCallback) {
        super(lifecycleCallback);
        this.activity = new WeakReference<>(activity);
    }

    /** The views with an interaction path in the activity, visible or not. */
    protected List<View> getViewInteractionsOnScreen() {
        List<View> views = new ArrayList<>();
        Activity current = activity.get();
        if (current != null && current.getWindow() != null) {
            collect(current.getWindow().getDecorView(), views);
        }
        return views;
    }

    /**
     * Depth-first and includes the starting view itself. Children are visited in child index
     * order.
     */
    private static void collect(View view, List<View> out) {
        if (InteractionIdHelper.getDefinedInteractionPath(view) != null) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @Override
    public void forceSearch() {
        for (View view : getViewInteractionsOnScreen()) {
            // Only the view's own visibility is checked. A VISIBLE view inside an INVISIBLE or
            // GONE parent still counts.
            if (view.getVisibility() == View.VISIBLE) {
                setInteractionOnScreen(InteractionIdHelper.getDefinedInteractionPath(view), view);
            }
        }
    }

    @Override
    public boolean isViewAddedToScreen(View addedView) {
        List<View> found = new ArrayList<>();
        collect(addedView, found);
        for (View view : found) {
            if (view.getVisibility() == View.VISIBLE) {
                setInteractionOnScreen(InteractionIdHelper.getDefinedInteractionPath(view), view);
            }
        }
        // True when any tagged view was found, even if none of them was visible.
        return !found.isEmpty();
    }

    @Override
    public boolean isViewRemovedFromScreen(View removedView) {
        List<View> found = new ArrayList<>();
        collect(removedView, found);
        for (View view : found) {
            // Removal ignores visibility, so every tagged view under the removed subtree is
            // reported.
            removeInteraction(InteractionIdHelper.getDefinedInteractionPath(view), view);
        }
        return !found.isEmpty();
    }
}
