package com.quatato.highlight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quatato.HierarchicalInteractionSorter;
import com.quatato.InteractionIdHelper;
import com.quatato.OneInteractionElementsPath;
import com.quatato.utils.OneViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InteractionVisibilityResolver {

  /**
   * Alpha runs 0..255 and every comparison is strict, so a background at exactly 90 counts as
   * see-through and 91 and above counts as covering.
   */
  static int BACKGROUND_LAYOUT_ALPHA_THRESHOLD =
      90; // solid layouts = 255, transparent = 0.

  private InteractionVisibilityResolver() {}

  /**
   * Pairs each region with every later one exactly once, so region1 always precedes region2 in
   * list order. For example, 4 regions give 6 intersections, and an empty or single-region list
   * gives none.
   */
  private static ArrayList<Intersection> findRegionsIntersections(List<InteractionRegion> inRegions) {
    ArrayList<Intersection> regionIntersections = new ArrayList<>();
    for (int i = 0; i < inRegions.size() - 1; i++) {
      for (int j = i + 1; j < inRegions.size(); j++) {
        regionIntersections.add(Intersection.calculateRegionsIntersection(inRegions.get(i), inRegions.get(j)));
      }
    }
    return regionIntersections;
  }

  /**
   * Resolves if regions must be excluded from adding to interactions graph.
   *
   * @param inRegions sorted regions.
   */
  static void resolveRegionVisibility(final List<InteractionRegion> inRegions) {

    List<Intersection> regionIntersections = findRegionsIntersections(inRegions);

    for (int i = 0; i < regionIntersections.size(); i++) {
      Intersection intersection = regionIntersections.get(i);

      if (intersection.isOverlap()) {
        InteractionRegion region1 = intersection.getRegion1();
        InteractionRegion region2 = intersection.getRegion2();
        // Only full containment matters: a pair is skipped unless one rect lies wholly inside the
        // other, so partial overlaps never hide anything.
        if (intersection.getRegion1IntersectionAreaPercent() < 100
            && intersection.getRegion2IntersectionAreaPercent() < 100) continue;

        boolean isRegion2ContainsRegion1ByRoot =
            OneViewUtils.forView(region2.getRegionView()).isOver(region1.getRegionView());

        // A contained rect yields exactly 100.0f because the intersection equals its own area, so
        // the equality test holds. For identical rects both percents are 100, and at most one of
        // the two is hidden.
        if (intersection.getRegion1IntersectionAreaPercent() == 100
            && isRegion2ContainsRegion1ByRoot
            && region2.getBackgroundColorAlpha() > BACKGROUND_LAYOUT_ALPHA_THRESHOLD) {
          region1.setDrawHighlight(
              false); // region2 lies over region1 and its background covers it
        } else if (intersection.getRegion2IntersectionAreaPercent() == 100
            && !isRegion2ContainsRegion1ByRoot
            && region1.getBackgroundColorAlpha() > BACKGROUND_LAYOUT_ALPHA_THRESHOLD) {
          region2.setDrawHighlight(
              false); // here the same, but region1 covers region2
        }
      }
    }
  }

  /**
   * Resolves if parent regions should be highlighted depending on the fact if their children are all
   * wrapped in views with interactionIds.
   *
   * @param inRegions sorted regions.
   */
  private static void resolveParentInteractionVisibility(final List<InteractionRegion> inRegions) {

    for (int i = 0; i < inRegions.size(); i++) {
      InteractionRegion region = inRegions.get(i);

      if (!(region.getRegionView() instanceof ViewGroup)) {
        continue;
      }
      ViewGroup regionViewGroup = (ViewGroup) region.getRegionView();
      int childCount = regionViewGroup.getChildCount();

      // Relies on resolveRegionVisibility having run first: regions already hidden by overlap are
      // skipped here and never re-enabled.
      if (!region.needDrawHighlight() || childCount == 0) {
        continue;
      }

      boolean hasAtLeastOneWrappedChild = false;

      for (int j = 0; j < childCount; j++) {
        View child = regionViewGroup.getChildAt(j);

        // Children that are interactions themselves never keep the parent highlighted.
        if (InteractionIdHelper.getDefinedInteractionPath(child) != null) {
          continue;
        }

        boolean hasOneWrappedChild = false;

        if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() == 1) {
          View childOfChild = ((ViewGroup) child).getChildAt(0);
          if (InteractionIdHelper.getDefinedInteractionPath(childOfChild) != null) {
            hasOneWrappedChild = true;
          }
        }
        // the parent stays highlighted once any child is neither an interaction
        // nor a single-child wrapper of one
        hasAtLeastOneWrappedChild = hasAtLeastOneWrappedChild || !hasOneWrappedChild;
      }

      // This can only keep or clear the flag. For example, children [interaction A, a layout
      // wrapping only interaction B] clear it, and adding a plain TextView keeps it.
      region.setDrawHighlight(hasAtLeastOneWrappedChild);
    }
  }

  /**
   * Finds regions intersections and resolves regions visibility
   * Resolves parent regions visibility
   *
   * @param activity The activity that is hosting the views, used as an alternative to finding the action bar
   * @param interactionsOnScreen List of interactions views on the screen.
   * @return List of regions where overlapped interactions are resolved.
   */
  public static List<InteractionRegion> getSortedRegion(Activity activity, final List<View> interactionsOnScreen) {

    // The filter removes entries from the passed list in place, so the caller's
    // interactionsOnScreen is shortened too and must be mutable.
    List<View> interactionsAfterFilter = TransparentInteractionsFilter.filterInteractions(activity, interactionsOnScreen);
    List<InteractionRegion> inRegions =
        InteractionRegion.createRegions(
            new HierarchicalInteractionSorter().sortInteractionViews(interactionsAfterFilter));

    // The parent pass reads the highlight flags left by the overlap pass, so this order matters.
    resolveRegionVisibility(inRegions);
    resolveParentInteractionVisibility(inRegions);

    return inRegions;
  }

  /**
   * Finds regions intersections and resolves regions visibility that should be highlighted.
   *
   * @param activity The activity that is hosting the views, used as an alternative to finding the action bar
   * @param interactionsOnScreen List of interactions views onscreen.
   * @return List of regions where overlapped interactions are resolved.
   */
  public static List<InteractionRegion> getSortedRegionForHighlight(Activity activity, final List<View> interactionsOnScreen) {
    List<InteractionRegion> sortedRegion = getSortedRegion(activity, interactionsOnScreen);

    for (int i = 0; i < sortedRegion.size(); i++) {
      String interactionPath = InteractionIdHelper.getDefinedInteractionPath(sortedRegion.get(i).getRegionView());
      // A region that is highlighted and holds trackable elements keeps its flag. Every other
      // region is re-decided below.
      if (sortedRegion.get(i).needDrawHighlight() && OneInteractionElementsPath.interactionContainsTrackableElements(interactionPath, sortedRegion.get(i).getRegionView()))
        continue;

      // This branch can only turn highlighting on. Without trackable action bar elements the flag
      // stays as it was.
      if (OneInteractionElementsPath.isActivityInteraction(activity, interactionPath)) {
        View actionBar = ActionBarFinder.findActionBar(activity, sortedRegion.get(i).getRegionView());
        if (OneInteractionElementsPath.interactionContainsTrackableElements("", actionBar))
          sortedRegion.get(i).setDrawHighlight(true);
      } else {
        // Outside activity interactions only WebViews stay highlighted, even one hidden by the
        // earlier passes.
        sortedRegion.get(i).setDrawHighlight(sortedRegion.get(i).getRegionView() instanceof WebView);
      }
    }

    return sortedRegion;
  }


  /**
   * Finds regions intersections and resolves regions with visible and trackable interaction paths (their ids
   * in the correct format).
   *
   * @param activity The activity that is hosting the views, used as an alternative to finding the action bar
   * @param interactionsOnScreen List of interactions views onscreen.
   * @return Set of available interactions' paths.
   */
  public static Set<String> getAvailableInteractions(Activity activity, final List<View> interactionsOnScreen) {
    Set<String> availableInteractions = new HashSet<>();
    List<InteractionRegion> sortedRegion = getSortedRegion(activity, interactionsOnScreen);

    for (int i = 0; i < sortedRegion.size(); i++) {
      String interactionPath = InteractionIdHelper.getDefinedInteractionPath(sortedRegion.get(i).getRegionView());
      // Unlike getSortedRegionForHighlight, collection view content also qualifies here. Duplicate
      // paths collapse in the set.
      if (sortedRegion.get(i).needDrawHighlight()
              && (OneInteractionElementsPath.interactionContainsTrackableElements(interactionPath, sortedRegion.get(i).getRegionView())
              || OneInteractionElementsPath.interactionContainsCollectionViewElements(sortedRegion.get(i).getRegionView())))
        availableInteractions.add(interactionPath);
      else if (OneInteractionElementsPath.isActivityInteraction(activity, interactionPath)) {
        View actionBar = ActionBarFinder.findActionBar(activity, sortedRegion.get(i).getRegionView());
        if (OneInteractionElementsPath.interactionContainsTrackableElements("", actionBar))
          availableInteractions.add(interactionPath);
      } else if (sortedRegion.get(i).getRegionView() instanceof WebView) {
        availableInteractions.add(interactionPath);
      }
    }
    return availableInteractions;
  }

  /**
   * Uses the same strict threshold as the overlap pass, so alpha 91..255 counts as visible.
   */
  static boolean isTransparentRegionVisible(InteractionRegion region) {
    return region.getBackgroundColorAlpha() > BACKGROUND_LAYOUT_ALPHA_THRESHOLD;
  }
}
