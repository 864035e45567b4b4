/*
 * Intercepts rating changes on a RatingBar: the installed wrapper reports each change through
 * onElementClick for its element, then forwards it to whatever listener the bar had before, and
 * removeListener restores that earlier listener.
 */
package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.RatingBar;

import com.quatato.utils.ElementItem;

/**
 * Wrapper class for <code>OnRatingBarChangeListener</code> clicks.
 */
public class OneOnRatingChangeListener extends OneBaseListener implements
       RatingBar.OnRatingBarChangeListener {
private final RatingBar.OnRatingBarChangeListener oldChangeListener;

/**
 * Returns true only when a new wrapper was installed; a null item or null view yields false.
 */
static boolean setOneOnRatingChangeListener(ElementItem elementItem) {
	if (null == elementItem || null == elementItem.getElementView()) {
		return false;
	}

	RatingBar.OnRatingBarChangeListener wrappedListener =
			((RatingBar) elementItem.getElementView()).getOnRatingBarChangeListener();
	// A bar that is already wrapped just has its element rebound, so wrappers never nest.
	if (null != wrappedListener && wrappedListener instanceof OneOnRatingChangeListener) {
		((OneOnRatingChangeListener) wrappedListener).setElementItem(elementItem);
		return false;
	}

	OneOnRatingChangeListener listener = new OneOnRatingChangeListener(wrappedListener, elementItem);
	((RatingBar) elementItem.getElementView()).setOnRatingBarChangeListener(listener);
	updateViewMeta(elementItem.getElementView(), listener);
	return true;
}

private OneOnRatingChangeListener(RatingBar.OnRatingBarChangeListener oldListener, ElementItem item) {
	elementItem = item;
	oldChangeListener = oldListener;
}

@Override
public void onRatingChanged(RatingBar ratingBar, float rating, boolean onFromUser) {
	LOGGER.info(null, () -> "Intercept click: " + elementItem.getPath());
	onElementClick(elementItem);

	// Null when the bar had no listener before it was wrapped.
	if (null != oldChangeListener) {
		oldChangeListener.onRatingChanged(ratingBar, rating, onFromUser);
	}
}

@Override
void removeListener(View view) throws ClassCastException {
	((RatingBar) view).setOnRatingBarChangeListener(oldChangeListener);
}
}
