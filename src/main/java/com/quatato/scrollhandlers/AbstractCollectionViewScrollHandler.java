/*
 * Turns changes in a list's first and last visible adapter positions into per-position add and
 * remove calls on an AbsListViewViewElementsHandler. A subclass computes the deltas and calls
 * handleViewScroll. That method derives up to four position arrays with the static calculate
 * helpers, removes the departed positions, then parses the newly visible child views. Every call
 * shares the tracked collection element and elementsPathArray, which onScreenReparsed can swap.
 * The enabled flag starts false and is read only through isEnabled, so the subclass decides
 * whether enable() gates its work.
 */
package com.quatato.scrollhandlers;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.quatato.OneInteractionElementsPath;
import com.quatato.ToggleInjection;
import com.quatato.utils.ElementItem;
import com.quatato.utils.ElementPathHelper;

/**
 * Base class responsible for handling scrolling on all classes instantiated of type AbsListView.
 * It handles creation of new items and removal of items from view and events under ScrollListener (@see ListScrollHandlerInternal)
 * If events takes place they are handled by this class and following call all appropriate methods on auxiliary classes
 */
public abstract class AbstractCollectionViewScrollHandler implements ToggleInjection {
    private final String TAG = "ListElementTracking";
    /**
     * Replaced together with elementsPathArray by onScreenReparsed; every add and remove call
     * passes this element and this map.
     */
    private ElementItem collectionViewElement;
    private ArrayMap<String, ElementItem> elementsPathArray;
    private AbsListViewViewElementsHandler absListViewViewElementsHandler;
    /**
     * Starts false, so a subclass that checks isEnabled tracks nothing until enable() is called
     * through ToggleInjection.
     */
    private boolean enabled;

    /* package */ AbstractCollectionViewScrollHandler(String interactionPath,
                               OneInteractionElementsPath oneInteractionElementsPath,
                               ElementItem collectionViewElement,
                               ArrayMap<String, ElementItem> elementsPathArray) {
        this.collectionViewElement = collectionViewElement;
        this.elementsPathArray = elementsPathArray;
        // One elements handler per scroll handler. Removals look up the child element by adapter
        // position through it, and additions go through its name-substituting override.
        this.absListViewViewElementsHandler = new AbsListViewViewElementsHandler(interactionPath, oneInteractionElementsPath);
    }

    /* package */ void onScreenReparsed(ElementItem collectionViewElement, ArrayMap<String, ElementItem> elementsPathArray) {
        // Points later scroll events at the newly parsed element and map without touching the
        // enabled flag or any subclass state.
        this.collectionViewElement = collectionViewElement;
        this.elementsPathArray = elementsPathArray;
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void disable() {
        enabled = false;
    }

    protected boolean isEnabled() {
        return enabled;
    }

    /**
     * Positions that scrolled off the top, nearest first: topScrolled 2 with firstVisiblePosition
     * 5 gives [4, 3]. handleViewScroll calls this only with a positive count.
     */
    static int[] calculateTopRemoved(int topScrolled, int firstVisiblePosition) {
        int[] topRemoved = new int[topScrolled];

        for (int i = 0; i< topScrolled; i++) {
            topRemoved[i] = firstVisiblePosition - (i + 1);
        }

        return topRemoved;
    }

    /**
     * topScrolled is negative here, so its absolute value is the count, and positions run up from
     * the new first row: -2 with firstVisiblePosition 3 gives [3, 4].
     */
    static int[] calculateTopAdded(int topScrolled, int firstVisiblePosition) {
        int[] topAdded = new int[Math.abs(topScrolled)];

        for (int i = 0; i< topAdded.length; i++) {
            topAdded[i] = firstVisiblePosition + i;
        }

        return topAdded;
    }

    /**
     * Newly visible bottom positions, counted down from the new last row: bottomScrolled 2 with
     * lastVisiblePosition 10 gives [10, 9].
     */
    static int[] calculateBottomAdded(int bottomScrolled, int lastVisiblePosition) {
        int[] bottomAdded = new int[bottomScrolled];

        for (int i = 0; i<bottomAdded.length; i++) {
            bottomAdded[i] = lastVisiblePosition - i;
        }

        return bottomAdded;
    }

    /**
     * bottomScrolled is negative, and the removed positions are those just past the new last row:
     * -2 with lastVisiblePosition 10 gives [11, 12].
     */
    static int[] calculateBottomRemoved(int bottomScrolled, int lastVisiblePosition) {
        int[] bottomRemoved = new int[Math.abs(bottomScrolled)];

        for (int i =0; i< bottomRemoved.length; i++) {
            bottomRemoved[i] = lastVisiblePosition + i + 1;
        }

        return bottomRemoved;
    }

    /**
     * A null array means no change on that edge. Each position is resolved to its tracked child
     * element before removal, and positions with no element are ignored downstream.
     */
    private void processingTopRemoved(final int[] topRemoved) {
        if (topRemoved != null) {
            for (int i = 0; i < topRemoved.length; i++) {
                absListViewViewElementsHandler.collectionItemRemoved(collectionViewElement, topRemoved[i], elementsPathArray);
            }
        }
    }

    private void processingBottomRemoved(final int[] bottomRemoved) {
        if (bottomRemoved != null) {
            for (int i = 0; i< bottomRemoved.length; i++) {
                absListViewViewElementsHandler.collectionItemRemoved(collectionViewElement, bottomRemoved[i], elementsPathArray);
            }
        }
    }

    private void processingTopAdded(final ViewGroup listView, final int[] topAdded,
                                    final int firstVisiblePosition, final int internalViewIndexCompensation) {
        if (topAdded != null) {
            for (int i = 0; i < topAdded.length; i++) {
                // The child index is the adapter position minus the first visible position plus
                // the compensation, which handleViewScroll passes as 0: position 4 with
                // firstVisiblePosition 3 maps to child 1. The AbsListView handler replaces both
                // name arguments before they reach the base class.
                absListViewViewElementsHandler.collectionItemAdded(collectionViewElement, listView.getChildAt(topAdded[i] - (firstVisiblePosition - internalViewIndexCompensation)),
                        topAdded[i], elementsPathArray, collectionViewElement.getViewInformation().getShortName(), ElementPathHelper.getViewNameFromShortName(collectionViewElement.getViewInformation().getShortName()));
            }
        }
    }

    private void processingBottomAdded(final ViewGroup listView, final int[] bottomAdded,
                                       final int firstVisiblePosition, final int internalViewIndexCompensation) {
        if (bottomAdded != null) {
            for (int i = 0; i < bottomAdded.length; i++) {
                absListViewViewElementsHandler.collectionItemAdded(collectionViewElement, listView.getChildAt(bottomAdded[i] - (firstVisiblePosition - internalViewIndexCompensation)),
                        bottomAdded[i], elementsPathArray, collectionViewElement.getViewInformation().getShortName(), ElementPathHelper.getViewNameFromShortName(collectionViewElement.getViewInformation().getShortName()));
            }
        }
    }

    /* package */ void handleViewScroll(final ViewGroup listView, final int firstVisiblePosition, final int lastVisiblePosition,
                                       final int topScrolled, final int bottomScrolled) {

        int[] topRemoved = null;
        int[] topAdded = null;
        int[] bottomAdded = null;
        int[] bottomRemoved = null;

        // At most one array per edge is non-null, and a zero delta leaves both arrays for that
        // edge null.
        if (topScrolled > 0) {
            //first position changed to be lager -> items deleted from top
            topRemoved = calculateTopRemoved(topScrolled, firstVisiblePosition);

        } else if (topScrolled < 0) {
            //first position decreased, new items added on top
            topAdded = calculateTopAdded(topScrolled, firstVisiblePosition);
        }

        if (bottomScrolled > 0) {
            //last visible position increased -> items added to bottom
            bottomAdded = calculateBottomAdded(bottomScrolled, lastVisiblePosition);
        } else if (bottomScrolled < 0) {
            //last visible position decreased -> bottom views were removed
            bottomRemoved = calculateBottomRemoved(bottomScrolled, lastVisiblePosition);
        }

        // Removals run before additions, so departed positions are dropped from elementsPathArray
        // before the entering rows are parsed into it.
        processingTopRemoved(topRemoved);
        processingBottomRemoved(bottomRemoved);
        processingTopAdded(listView, topAdded, firstVisiblePosition, 0);
        processingBottomAdded(listView, bottomAdded, firstVisiblePosition, 0);
    }

}
