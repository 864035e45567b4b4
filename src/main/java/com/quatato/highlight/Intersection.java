/*
 * Measures how two regions' rectangles overlap and stores the shared area as a percentage of each
 * rectangle's own area. InteractionVisibilityResolver builds one per region pair to decide which
 * region hides the other.
 */
package com.quatato.highlight;

import android.graphics.Rect;

class Intersection {
  private int regionsIntersectionAreaAbs;
  /**
   * These stay 0 when there is no overlap. Otherwise each lies in (0, 100] and reaches 100 when
   * that region lies wholly inside the other.
   */
  private float region1IntersectionAreaPercent;
  private float region2IntersectionAreaPercent;
  private InteractionRegion region1;
  private InteractionRegion region2;

  private boolean overlapped = false;

  private Intersection(InteractionRegion region1, InteractionRegion region2) {
    this.region1 = region1;
    this.region2 = region2;
  }

  void setOverlapped(boolean overlapped) {
    this.overlapped = overlapped;
  }

  /**
   * Calculates the intersection area of two regions and its share of each region's area.
   * @param region1 first region.
   * @param region2 second region.
   */
  static Intersection calculateRegionsIntersection(InteractionRegion region1, InteractionRegion region2) {
    Intersection intersection = new Intersection(region1, region2);

    Rect rectOne = region1.getRect();
    Rect rectTwo = region2.getRect();

    // An empty rect has no area, so it counts as not overlapping. This also keeps the divisions
    // below from dividing by zero.
    if (rectOne.isEmpty() || rectTwo.isEmpty()) {
      intersection.overlapped = false;
      return intersection;
    }

    Rect rectFin = new Rect();
    if (!rectFin.setIntersect(rectOne, rectTwo)) {
      intersection.overlapped = false;
    } else { // there is overlap of rects
      intersection.overlapped = true;
      intersection.regionsIntersectionAreaAbs = rectFin.height() * rectFin.width();
      // The float cast prevents integer truncation. Example: a 100x100 rect containing a 50x50
      // rect gives an area of 2500, so region1 gets 25 and region2 gets 100.
      intersection.region1IntersectionAreaPercent =
          (float) intersection.regionsIntersectionAreaAbs / (rectOne.height() * rectOne.width()) * 100;
      intersection.region2IntersectionAreaPercent =
          (float) intersection.regionsIntersectionAreaAbs / (rectTwo.height() * rectTwo.width()) * 100;
    }
    return intersection;
  }

  InteractionRegion getRegion1() {
    return region1;
  }

  InteractionRegion getRegion2() {
    return region2;
  }

  float getRegion1IntersectionAreaPercent() {
    return region1IntersectionAreaPercent;
  }

  float getRegion2IntersectionAreaPercent() {
    return region2IntersectionAreaPercent;
  }

  boolean isOverlap() {
    return overlapped;
  }
}
