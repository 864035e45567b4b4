/*
 * Wraps a RatingBar's existing change listener so each rating change reaches the app's listener
 * first and is then passed to submit as the rating's string form. inject saves the current
 * listener as delegate and installs this object in its place. eject runs the superclass's eject
 * and then puts the saved delegate back on the view.
 */
package com.quatato.captures;

import android.view.View;
import android.widget.RatingBar;

import com.quatato.OneInternalProvider;

class RatingBarOnSubmitCapture extends RapidChangesFilterCapture<RatingBar.OnRatingBarChangeListener, RatingBar>
        implements RatingBar.OnRatingBarChangeListener {

    protected RatingBarOnSubmitCapture(String elementId, String interactionPath) {
        super(elementId, interactionPath);
    }

    @Override
    protected RatingBar.OnRatingBarChangeListener extractDelegate(RatingBar ratingBar) {
        return ratingBar.getOnRatingBarChangeListener();
    }

    @Override
    public void inject(View view, String elementId, String interactionPath) {
        if (!(view instanceof RatingBar)) {
            OneInternalProvider.getLogger().error(null, () -> "View should be a sibling of RatingBar");
            return;
        }
        RatingBar ratingBar = (RatingBar) view;
        RatingBar.OnRatingBarChangeListener delegate = extractDelegate(ratingBar);
        // Skips re-wrapping when this object is already installed, which would make it its own
        // delegate and recurse endlessly in onRatingChanged.
        if (delegate != this) {
            this.delegate = delegate;
            ratingBar.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public void eject(View view) throws ClassCastException {
        super.eject(view);
        ((RatingBar) view).setOnRatingBarChangeListener(delegate);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (delegate != null) {
            delegate.onRatingChanged(ratingBar, rating, fromUser);
        }
        // Runs after the delegate call, so a rating of 3.5 is submitted as "3.5" once the app's
        // listener has seen it.
        submit(String.valueOf(rating));
    }
}
