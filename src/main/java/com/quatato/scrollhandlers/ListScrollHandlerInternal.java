/*
 * Installs itself as an AbsListView's scroll listener and keeps the listener it replaced as a
 * delegate, turning each scroll callback into handleViewScroll calls. wrap reads the currently
 * installed listener by reflection. If that listener is already one of these handlers, wrap only
 * refreshes the tracked element and map; otherwise it builds a new handler and sets it on the
 * list. onScroll forwards to the delegate first. Then, when tracking is enabled and the list is
 * non-empty, it compares the visible range with the one stored from the previous call.
 */
package com.quatato.scrollhandlers;

import android.widget.AbsListView;

import androidx.collection.ArrayMap;

import com.quatato.OneInteractionElementsPath;
import com.quatato.OneInternalProvider;
import com.quatato.ToggleInjection;
import com.quatato.utils.ElementItem;
import com.quatato.utils.LoopbackDetector;

import java.lang.reflect.Field;

/**
 * see AbstractCollectionViewScrollHandler
 */
public class ListScrollHandlerInternal extends AbstractCollectionViewScrollHandler implements AbsListView.OnScrollListener {
    /**
     * Baseline visible range, taken from the list at construction and updated on each tracked
     * scroll.
     */
    private int prevFirst;
    private int prevLast;
    private LoopbackDetector loopbackDetector = new LoopbackDetector.StandAlone(ListScrollHandlerInternal.class.getName());
    private AbsListView.OnScrollListener delegate;
    private static final String LISTENER_FIELD_NAME = "mOnScrollListener";

    /**
     * Private, so wrap is the only way to create and install one.
     */
    private ListScrollHandlerInternal(String interactionPath, OneInteractionElementsPath oneInteractionElementsPath,
                                      AbsListView.OnScrollListener delegate, AbsListView listView,
                                      ElementItem collectionViewElement, ArrayMap<String, ElementItem> elementsPathArray) {
        super(interactionPath, oneInteractionElementsPath,
                collectionViewElement, elementsPathArray);
        this.delegate = delegate;
        prevFirst = listView.getFirstVisiblePosition();
        prevLast = listView.getLastVisiblePosition();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State changes are only forwarded and never trigger tracking. When the detector reports a
        // loopback, nothing is forwarded.
        if (delegate != null && !loopbackDetector.checkForAccidentLoopback()) {
            delegate.onScrollStateChanged(view, scrollState);
        }
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loopbackDetector.checkForAccidentLoopback()) {
            return;
        }

        if (delegate != null) {
            // The delegate runs even while tracking is disabled.
            delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        //Examine if enabled
        if (!isEnabled()) {
            return;
        }

        //skip operation if no items in list
        if (totalItemCount == 0) {
            return;
        }
        
        int firstVisiblePosition = view.getFirstVisiblePosition();
        int lastVisiblePosition = view.getLastVisiblePosition();

        // Example: a previous range of 3..8 and a new range of 5..10 give topScrolled 2 and
        // bottomScrolled 2, so positions 4 and 3 are removed and 10 and 9 are added.
        int topScrolled = firstVisiblePosition - prevFirst;
        int bottomScrolled = lastVisiblePosition - prevLast;

        // The baseline moves only after the enabled and empty checks pass. The first delta after
        // re-enabling therefore spans all movement made while disabled.
        prevFirst = firstVisiblePosition;
        prevLast = lastVisiblePosition;

        handleViewScroll(view, firstVisiblePosition, lastVisiblePosition, topScrolled, bottomScrolled);
    }

    public static ToggleInjection wrap(AbsListView absListView, OneInteractionElementsPath oneInteractionElementsPath,
                                       final String interactionPath, ElementItem collectionViewElement, ArrayMap<String, ElementItem> elementsPathArray) {
        AbsListView.OnScrollListener delegate = extractDelegate(absListView);
        // Returning the existing handler keeps its baseline, delegate and enabled state.
        ListScrollHandlerInternal listScrollHandlerInternal = ((delegate instanceof ListScrollHandlerInternal)? (ListScrollHandlerInternal)delegate : null);

        // already wrapped, (scroller will never be null at this point)
        if (listScrollHandlerInternal != null) {
            listScrollHandlerInternal.onScreenReparsed(collectionViewElement, elementsPathArray);
            return listScrollHandlerInternal;
        }

        // if we are here, we can safely assume that this is an unwrapped listener
        // we only need to get the current delegate, and use it for ourselves.
        listScrollHandlerInternal = new ListScrollHandlerInternal(interactionPath, oneInteractionElementsPath, delegate, absListView, collectionViewElement, elementsPathArray);
        absListView.setOnScrollListener(listScrollHandlerInternal);

        return listScrollHandlerInternal;
    }

    /* package */ static AbsListView.OnScrollListener extractDelegate(AbsListView mListView) {
        try {
            // The loop stops at AbsListView because the field is declared there, and
            // getDeclaredField does not search superclasses.
            Class<?> delegatingClass = mListView.getClass();
            
            // travel up the hierarchy until we reach AbsListView, which declares the listener field
            while (delegatingClass != AbsListView.class)
                delegatingClass = delegatingClass.getSuperclass();

            Field field = delegatingClass.getDeclaredField(LISTENER_FIELD_NAME);
            field.setAccessible(true);
            return (AbsListView.OnScrollListener)field.get(mListView);
        }
        catch (Exception e) {
            // Any reflection failure is logged and yields null, which makes wrap install a handler
            // with no delegate.
            OneInternalProvider.getLogger().error(e, null);
            return null;
        }
    }
}
