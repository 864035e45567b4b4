/*
 * Drops interaction views that show nothing on screen before regions are built. Activity
 * interactions whose action bar holds trackable elements are kept as an exception.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quatato.InteractionIdHelper;
import com.quatato.OneInteractionElementsPath;

import java.util.List;

/**
 * Removes declared interactions whose views are not visible.
 */
class TransparentInteractionsFilter {

  /**
   * Edits the given list in place and returns that same list. The index steps back after each
   * removal so the element shifted into slot i is still checked.
   */
  static List<View> filterInteractions(Activity activity, final List<View> interactions) {
    for (int i = 0; i < interactions.size(); i++) {
      View interactionView = interactions.get(i);

      if (!isInteractionInvisible(activity, interactionView)) {
        interactions.remove(i);
        i--;
      }
    }
    return interactions;
  }

  /**
   * Returns true for views to keep: a VISIBLE WebView, or a VISIBLE ViewGroup with at least one
   * VISIBLE child. A visible plain View or an empty ViewGroup yields false unless the activity
   * exception applies.
   */
  private static boolean isInteractionInvisible(final Activity activity, final View interactionView) {
    boolean isViewVisible = interactionView.getVisibility() == View.VISIBLE;
    boolean hasVisibleChildren = false;

    if (isViewVisible) {
      if (interactionView instanceof ViewGroup && !(interactionView instanceof WebView)) {
        for (int j = 0; j < ((ViewGroup) interactionView).getChildCount(); j++) {
          View childView = ((ViewGroup) interactionView).getChildAt(j);
          hasVisibleChildren = hasVisibleChildren || childView.getVisibility() == View.VISIBLE;
        }
      }
      else if (interactionView instanceof WebView) {
        hasVisibleChildren = true;
      }
    }

    // An activity interaction whose action bar has trackable elements is kept
    // even when the view itself is not visible.
    if (!isViewVisible || !hasVisibleChildren) {
      // With no activity the action bar cannot be looked up, so the exception is skipped.
      if (activity != null) {
        String interactionPath = InteractionIdHelper.getDefinedInteractionPath(interactionView);

        if (interactionPath != null &&
                OneInteractionElementsPath.isActivityInteraction(interactionPath))
          if (OneInteractionElementsPath.interactionContainsTrackableElements("", ActionBarFinder.findActionBar(activity, interactionView)))
            return true;
      }
    }

    return isViewVisible && hasVisibleChildren;
  }

}
