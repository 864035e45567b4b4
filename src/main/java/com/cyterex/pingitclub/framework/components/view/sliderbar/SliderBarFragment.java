/*
 * Fragment that shows a progress bar and animates it between two values. onCreateView inflates the
 * views and prepares a handler whose runnable starts the current animator. setProgress builds that
 * animator, snaps the bar to the start value, updates the spoken description and schedules the
 * animation for 400 ms later. setProgress must run after onCreateView, because it uses the views
 * and handler created there.
 */
package com.cyterex.pingitclub.framework.components.view.sliderbar;

import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;

import com.cyterex.pingitclub.R;

public class SliderBarFragment extends Fragment {

    private View             rootView;
    private ProgressBar      progressIndicator;
    private ObjectAnimator   mAnimationStart;
    private Handler          mTimerHandler;
    private Runnable         mTimerRunnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.pc_fragment_slider_bar, container, false);
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        progressIndicator = rootView.findViewById(R.id.progressIndicator);
        mTimerHandler = new Handler();
        // The lambda reads mAnimationStart when it runs, not when it is created, so it starts
        // whichever animator the latest setProgress call built.
        mTimerRunnable = () -> mAnimationStart.start();
        return rootView;
    }

    public void setProgress(int start, int end) {
        mAnimationStart = ObjectAnimator.ofInt(progressIndicator, "progress", start, end);
        mAnimationStart.setDuration(550);
        mAnimationStart.setInterpolator(new OvershootInterpolator());
        progressIndicator.setProgress(start);
        // end / 100 is integer division: end 30 gives 0, and end 250 gives 2.
        rootView.setContentDescription(getString(R.string.dda_progress_bar_text) + (end / 100)
                + getString(R.string.dda_progress_bar_status));
        // Two calls within 400 ms queue two runs, and both start the animator from the second
        // call.
        mTimerHandler.postDelayed(mTimerRunnable, 400);
    }

}
