/*
 * Glide target that, once an image has loaded, sizes it and a fixed end icon to 24dp squares and
 * sets them as the button's start and end drawables.
 */
package com.cylano.official.util;

import android.graphics.drawable.Drawable;
import android.widget.Button;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ButtonTarget extends SimpleTarget<Drawable> {
    Button mButton;
    Drawable mEndIcon;
    Float mDensity;
    public ButtonTarget(Button b, Drawable endIcon, Float density) {
        mButton = b;
        mEndIcon = endIcon;
        mDensity = density;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // 24dp icon size in pixels
        int w = Math.round(24 * mDensity);
        // Example: at density 2.75, 24 * 2.75 = 66, so w = h = 66 and both drawables get bounds
        // 0,0,66,66.
        int h = Math.round(24 * mDensity);
        resource.setBounds(0, 0, w, h);
        mEndIcon.setBounds(0, 0, w, h);
        // setCompoundDrawables uses the bounds already on each drawable, so the setBounds calls
        // above must come first.
        mButton.setCompoundDrawables(resource, null,mEndIcon, null);
    }
}
