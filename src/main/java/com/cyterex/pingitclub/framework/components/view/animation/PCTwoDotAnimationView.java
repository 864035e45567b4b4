package com.cyterex.pingitclub.framework.components.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyterex.pingitclub.R;

/**
 * PCTwoDotAnimationView is a FrameLayout showing two semicircle dots that bounce in
 */

public class PCTwoDotAnimationView extends FrameLayout {
    /**
     * Image views of the two semicircle dots
     */
    private ImageView leftSemiImageView,
            rightSemiImageView;

    private final Context mContext;

    private CircleAnimationListener mListener;

    /**
     * Listener provided to the end user to monitor end of animation for
     * all the dots.
     */
    interface CircleAnimationListener {
        /**
         * This call back is thrown when the left dot finished its animation
         * and the right dot started its animation
         */
        void onCircleAnimationEnd();
    }

    public PCTwoDotAnimationView(@NonNull final Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PCTwoDotAnimationView(@NonNull final Context
                                         context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PCTwoDotAnimationView(@NonNull final Context context,
                                 @Nullable final AttributeSet attrs,
                                 @AttrRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Initialize all the view
     */
    private void init() {
        inflate(mContext, R.layout.pc_view_two_dots, this);
        leftSemiImageView = findViewById(R.id.ivLeftSemiCircle);
        rightSemiImageView = findViewById(R.id.ivRightSemiCircle);
    }

    /**
     * Assign the animation listener
     *
     * @param listener animation listener for external caller to know animation end callback
     */
    public void setListener(@Nullable final CircleAnimationListener listener) {
        mListener = listener;
    }

    /**
     * Set the circles at its final position
     */
    public void setCirclesInFinalposition() {
        // Placed by position, which keeps the dots' size and outlasts the next layout pass.
        leftSemiImageView.setX(-27);
        leftSemiImageView.setY(90);
        rightSemiImageView.setX(-35);
        rightSemiImageView.setY(260);
    }

    /**
     * Animate the 2 circles at a time
     */
    public void animateAllCircles() {
        Animation bounceAnim = AnimationUtils.loadAnimation(mContext, R.anim.pc_bounce);
        bounceAnim.setInterpolator(new OvershootInterpolator());
        leftSemiImageView.startAnimation(bounceAnim);

        Animation rightBounceAnim = AnimationUtils.loadAnimation(mContext, R.anim.pc_bounce);
        rightBounceAnim.setInterpolator(new OvershootInterpolator());
        rightSemiImageView.startAnimation(rightBounceAnim);
    }

    /**
     * Animate each circle separately
     */
    public void animateLeftThenRightCircles() {
        // The left dot is made visible first so it shows during its own bounce.
        leftSemiImageView.setVisibility(VISIBLE);
        Animation bounceAnim = AnimationUtils.loadAnimation(mContext, R.anim.pc_bounce);
        bounceAnim.setInterpolator(new OvershootInterpolator());
        leftSemiImageView.startAnimation(bounceAnim);
        // Setting the listener after startAnimation still works, because the animation only begins
        // on the next drawn frame.
        bounceAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The right dot is made visible here, so it stays in its prior visibility until
                // the left bounce completes.
                rightSemiImageView.setVisibility(VISIBLE);
                Animation bounceAnim = AnimationUtils.loadAnimation(mContext, R.anim.pc_bounce);
                bounceAnim.setInterpolator(new OvershootInterpolator());
                rightSemiImageView.startAnimation(bounceAnim);

                // The listener fires as the right dot starts, not when it finishes, which matches
                // the interface contract. A null listener is allowed.
                if (mListener != null) {
                    mListener.onCircleAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
