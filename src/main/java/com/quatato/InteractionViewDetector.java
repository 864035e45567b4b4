package com.quatato;

import android.view.View;

/** Finds the interactions (views with an interaction path, or fragments) of an activity. */
public interface InteractionViewDetector {

    /** Looks through the whole screen again. */
    void forceSearch();

    /** A view was added; true when it is (or holds) an interaction. */
    boolean isViewAddedToScreen(View addedView);

    /** A view was removed; true when it was (or held) an interaction. */
    boolean isViewRemovedFromScreen(View removedView);
}
