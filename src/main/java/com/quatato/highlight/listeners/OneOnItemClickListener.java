/*
 * Wraps an AdapterView's item click listener so that each item click is first matched to a
 * captured child element and reported, then passed on to the listener that was there before. The
 * static setter installs the wrapper once per view, and removeListener puts the saved listener
 * back.
 */
package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.quatato.librarySupportHandlers.StickyListHeadesSupportHelper;
import com.quatato.utils.ElementItem;

/**
 * Tracked listener for Adapter View item clicks
 */

public class OneOnItemClickListener extends OneBaseListener implements AdapterView.OnItemClickListener {

    // Adapter View item old listener
    private final AdapterView.OnItemClickListener oldClickListener;

    /**
     * Method for setting special tracked listener to Adapter View item
     * @param elementItem item with another item as child
     * @return bool is listener was set or not
     */
    public static boolean setOneOnItemClickListener(ElementItem elementItem){

        // Returns false when nothing new was installed, either because the input is null or
        // because the view is already wrapped. An existing wrapper only receives the new element,
        // so repeated calls never stack wrappers and double-report clicks. The view must be an
        // AdapterView or the cast throws ClassCastException.
        if (elementItem != null && elementItem.getElementView() != null) {
            AdapterView.OnItemClickListener existOnItemClickListener = ((AdapterView)elementItem.getElementView()).getOnItemClickListener();
            if (existOnItemClickListener != null && existOnItemClickListener instanceof OneOnItemClickListener) {
                ((OneOnItemClickListener)existOnItemClickListener).setElementItem(elementItem);
                return false;
            } else {
                // The previous listener may be null, in which case the wrapper only tracks clicks.
                OneOnItemClickListener oneOnItemClickListener = new OneOnItemClickListener(existOnItemClickListener, elementItem);
                ((AdapterView)elementItem.getElementView()).setOnItemClickListener(oneOnItemClickListener);
                OneBaseListener.updateViewMeta(elementItem.getElementView(), oneOnItemClickListener);
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Constructor
     */
    private OneOnItemClickListener(AdapterView.OnItemClickListener oldClickListener, ElementItem elementItem){

        this.oldClickListener = oldClickListener;
        this.elementItem = elementItem;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

        // Children are checked in order and only the first whose view equals the clicked one is
        // reported. For example, if the clicked view matches the child at index 1 of three,
        // onElementClick receives that child and index 2 is never checked.
        for (int i = 0; i < elementItem.getChildren().size(); i++){

            View newView;

            // Sticky list header wrappers are unwrapped so the comparison uses the wrapped item
            // view rather than the wrapper.
            if (StickyListHeadesSupportHelper.isViewWrapped(elementItem.getChildByPosition(i).getElementView())) {

                newView = StickyListHeadesSupportHelper.getItemViewFromWrapperView(elementItem.getChildByPosition(i).getElementView());
            } else {

                newView = elementItem.getChildByPosition(i).getElementView();
            }

            if (newView != null && newView.equals(view)){

                LOGGER.info(null, () -> "Click on item " + position + ". " + elementItem.getPath());

                onElementClick(elementItem.getChildren().get(i));

                break;
            }
        }

        // The original listener runs whether or not a child matched, so the app's own behaviour is
        // kept.
        if (oldClickListener != null) {

            oldClickListener.onItemClick(parent, view, position, id);
        }
    }

    /**
     * Method for removing this listener, restoring the original one
     */
    @Override
    void removeListener(View view) throws ClassCastException {

        ((AdapterView)view).setOnItemClickListener(oldClickListener);
    }
}
