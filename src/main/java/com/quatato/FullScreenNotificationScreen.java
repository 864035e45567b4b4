/*
 * Shows a full-screen notification taken from the notification manager's ongoing notification: its
 * bitmap as a clickable image over its background bitmap, plus up to two labelled responses. The
 * screen starts transparent and hidden, then fades and slides in when the window first gains
 * focus. A click or back press slides and fades everything out, and only then runs the matching
 * action and finishes. The finishing and dismissRequested flags stop a second click, back press or
 * dismiss from starting another close. Closing through a click, back press, dismiss or a finishing
 * pause dispatches a close action, paired with the open action dispatched at the end of onCreate.
 */
package com.quatato;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatato.android.infrastructure.features.optimizations.notifications.fullscreen.FullScreenNotificationAction;
import com.quatato.sdk.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class FullScreenNotificationScreen
        extends Activity
        implements View.OnClickListener, FullscreenNotification.FullscreenNotificationViewInterface
{

    private static final Logger LOGGER = OneInternalProvider.getLogger();
    /**
     * Window fade length in ms; the slide set below lasts SLIDE_IN_OUT_ANIM_DURATION, so a full
     * show or hide takes 330 + 500 = 830 ms.
     */
    private static final long FADE_IN_OUT_ANIM_DURATION = 330;
    private static final long SLIDE_IN_OUT_ANIM_DURATION = 500;

    private View decorView;
    private ImageView optimizationAssetImage;
    private TextView negativeLabelView;
    private TextView neutralLabelView;
    private FullscreenNotification notificationObject;

    /**
     * Set by the first click or back press so that later ones are ignored while the hide animation
     * runs.
     */
    private boolean finishing = false;
    /**
     * Set by dismiss so a repeated dismiss dispatches the close action and calls finish only once.
     */
    private boolean dismissRequested = false;
    /**
     * Makes onWindowFocusChanged start the show animation only on the first gain of focus.
     */
    private boolean windowFirstTimeFocus = false;

    static {
        // Runs once when the class is loaded, before any instance of the screen is created.
        ActivityTransparencyRules.registerTransparent(FullScreenNotificationScreen.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null saved state means the activity is being recreated, so it closes instead of
        // rebuilding itself from the notification.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        OptimizationResponse neutralResponse = null;
        OptimizationResponse negativeResponse = null;

        // Any exception while reading the ongoing notification, including a failed cast when it is
        // not a FullscreenNotification, is logged and closes the screen.
        try{

            NotificationManager notificationManager = (NotificationManager) OneInternalProvider.getNotificationManager();
            if (notificationManager == null
                    || notificationManager.ongoingNotification == null) {
                finish();
                return;
            }

            notificationObject = (FullscreenNotification)notificationManager.ongoingNotification;
            // Registration happens before the bitmap check, so it stays in place even when the
            // screen then finishes because the bitmap is missing.
            notificationObject.setFullscreenNotificationView(this);
            if (notificationObject.bitmap == null) {
                finish();
                return;
            }

        }catch (Exception e) {
            LOGGER.error(e, null);
            finish();
            return;
        }

        setContentView(R.layout.th_full_screen_notification_layout);
        decorView = getWindow().getDecorView();

        Bitmap backgroundBitmap = notificationObject.getBackgroundBitmap();
        if (backgroundBitmap == null) {
            LOGGER.error(null, () -> "Error occurred during preparation of a fullscreen optimization: background is null");
            finish();
            return;
        }
        decorView.setBackground(new BitmapDrawable(getResources(), backgroundBitmap));

        optimizationAssetImage = (ImageView)findViewById(R.id.notificationContent);
        optimizationAssetImage.setImageBitmap(notificationObject.bitmap);
        optimizationAssetImage.setOnClickListener(this);

        // Keeps the last neutral and the last negative response that have a label; responses with
        // another sentiment or a null label are skipped, and a null list leaves both unset.
        if (notificationObject.responses!=null) {
            for (OptimizationResponse response : notificationObject.responses) {
                if (OptimizationResponse.SENTIMENT.NEUTRAL.equals(response.getSentiment()) && response.getLabel() != null) {
                    neutralResponse = response;
                } else if (OptimizationResponse.SENTIMENT.NEGATIVE.equals(response.getSentiment()) && response.getLabel() != null) {
                    negativeResponse = response;
                }
            }
        }

        negativeLabelView = (TextView)findViewById(R.id.labelNegative);
        neutralLabelView = (TextView)findViewById(R.id.labelNeutral);
        // A missing response hides its label with GONE; both animation methods check for GONE to
        // leave such labels out entirely.
        if (negativeResponse != null) {
            negativeLabelView.setText(negativeResponse.getLabel());
            negativeLabelView.setOnClickListener(this);
        } else {
            negativeLabelView.setVisibility(View.GONE);
        }
        if (neutralResponse != null) {
            neutralLabelView.setText(neutralResponse.getLabel());
            neutralLabelView.setOnClickListener(this);
        } else {
            neutralLabelView.setVisibility(View.GONE);
        }

        // Everything starts hidden: the window fully transparent, and the image and remaining
        // labels INVISIBLE rather than GONE, so they keep their size and position for the slide
        // offsets.
        decorView.setAlpha(0.0F);
        optimizationAssetImage.setVisibility(View.INVISIBLE);
        if (negativeLabelView.getVisibility() == View.VISIBLE) {
            negativeLabelView.setVisibility(View.INVISIBLE);
        }
        if (neutralLabelView.getVisibility() == View.VISIBLE) {
            neutralLabelView.setVisibility(View.INVISIBLE);
        }
        // Open is dispatched only after every check above has passed, so early finishes send
        // neither open nor close.
        OneInternalProvider.getStateStore().dispatch(FullScreenNotificationAction.FullScreenNotificationOpen.INSTANCE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only the first gain of focus starts the show; by then the views have been laid out, so
        // their sizes and positions can feed the slide offsets.
        if (windowFirstTimeFocus || !hasFocus) {
            return;
        }
        windowFirstTimeFocus = true;

        showWithAnimation();
    }

    /**
     * Plays a 330 ms linear fade-in of the window, then slides the image down and each visible
     * label in horizontally, all together over 500 ms with an overshoot.
     */
    private void showWithAnimation() {
        AnimatorSet fullAniamtorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();

        AnimatorSet labelsAnimator = new AnimatorSet();
        labelsAnimator.setDuration(SLIDE_IN_OUT_ANIM_DURATION);

        ObjectAnimator showOptimizationAnimator = ObjectAnimator.ofFloat( decorView, View.ALPHA, 0.0F, 1.0F);

        showOptimizationAnimator.setDuration(FADE_IN_OUT_ANIM_DURATION)
                .setInterpolator(new LinearInterpolator());


        // Starts the image above the top edge by its height plus its top: an image 400 px tall at
        // y 200 starts at translationY -600.
        ObjectAnimator ImageSlideInAnimator = ObjectAnimator.ofFloat(
                optimizationAssetImage,
                View.TRANSLATION_Y,
                new float[]{
                        -(optimizationAssetImage.getHeight() + optimizationAssetImage.getY()),
                        0
                });
        ImageSlideInAnimator.setInterpolator(new OvershootInterpolator());

        ImageSlideInAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animator) {
                // Views turn visible only when the slide starts, after the fade, so they are never
                // seen resting in their final place first.
                optimizationAssetImage.setVisibility(View.VISIBLE);
                if (negativeLabelView.getVisibility() != View.GONE) {
                    negativeLabelView.setVisibility(View.VISIBLE);
                }
                if (neutralLabelView.getVisibility() != View.GONE) {
                    neutralLabelView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(final Animator animator) {

            }

            @Override
            public void onAnimationCancel(final Animator animator) {

            }

            @Override
            public void onAnimationRepeat(final Animator animator) {

            }
        });

        animatorList.add(ImageSlideInAnimator);

        // Moves the neutral label right by its width plus its left position: at x 500 and 200 px
        // wide, it starts at translationX 700.
        if (neutralLabelView.getVisibility() != View.GONE) {
            ObjectAnimator neutralLabelAnimator = ObjectAnimator.ofFloat(
                    neutralLabelView,
                    View.TRANSLATION_X,
                    new float[]{
                            (neutralLabelView.getWidth() + neutralLabelView.getX()), 0
                    }
            );
            neutralLabelAnimator.setInterpolator(new OvershootInterpolator());
            animatorList.add(neutralLabelAnimator);
        }

        // Moves the negative label left by its x plus its width: at x 40 and 200 px wide,
        // translationX -240 puts its right edge at 0.
        if (negativeLabelView.getVisibility() != View.GONE) {
            ObjectAnimator negativeLabelAnimator = ObjectAnimator.ofFloat(
                    negativeLabelView,
                    View.TRANSLATION_X,
                    new float[]{
                            -(negativeLabelView.getX() + negativeLabelView.getWidth()), 0
                    });
            negativeLabelAnimator.setInterpolator(new OvershootInterpolator());
            animatorList.add(negativeLabelAnimator);
        }

        // The set's 500 ms duration applies to every child, so the image and label slides all run
        // and end together.
        labelsAnimator.playTogether(animatorList);
        fullAniamtorSet.playSequentially(showOptimizationAnimator, labelsAnimator);
        fullAniamtorSet.start();

    }

    /**
     * Reverses showWithAnimation: the image and visible labels slide out linearly first, then the
     * window fades to transparent. The optional listener is attached to the whole set, so its
     * onAnimationEnd runs after the fade.
     */
    private void hideWithAnimation(final Animator.AnimatorListener animatorListener) {

        AnimatorSet fullAniamtorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();

        AnimatorSet labelsAnimatorSet = new AnimatorSet();
        labelsAnimatorSet.setDuration(SLIDE_IN_OUT_ANIM_DURATION);

        ObjectAnimator hideOptimizationAnimator = ObjectAnimator.ofFloat(decorView, View.ALPHA, 1.0F, 0.0F);
        hideOptimizationAnimator.setDuration(FADE_IN_OUT_ANIM_DURATION).setInterpolator(new LinearInterpolator());


        ObjectAnimator ImageSlideOutAnimator = ObjectAnimator.ofFloat(
                optimizationAssetImage,
                View.TRANSLATION_Y,
                new float[]{
                        0,
                        -(optimizationAssetImage.getHeight() + optimizationAssetImage.getY())
                });
        ImageSlideOutAnimator.setInterpolator(new LinearInterpolator());

        ImageSlideOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animator) {
            }

            @Override
            public void onAnimationEnd(final Animator animator) {
                // Once slid out, the views are made INVISIBLE; labels that are GONE stay GONE.
                optimizationAssetImage.setVisibility(View.INVISIBLE);
                if (negativeLabelView.getVisibility() != View.GONE) {
                    negativeLabelView.setVisibility(View.INVISIBLE);
                }
                if (neutralLabelView.getVisibility() != View.GONE) {
                    neutralLabelView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(final Animator animator) {

            }

            @Override
            public void onAnimationRepeat(final Animator animator) {

            }
        });

        animatorList.add(ImageSlideOutAnimator);

        if (neutralLabelView.getVisibility() != View.GONE) {
            ObjectAnimator neutralLabelAnimation = ObjectAnimator.ofFloat(
                    neutralLabelView,
                    View.TRANSLATION_X,
                    new float[]{
                            0,
                            (neutralLabelView.getWidth() + neutralLabelView.getX())
                    });
            neutralLabelAnimation.setInterpolator(new LinearInterpolator());
            animatorList.add(neutralLabelAnimation);
        }

        if (negativeLabelView.getVisibility() != View.GONE) {
            ObjectAnimator negativeLabelAnimator = ObjectAnimator.ofFloat(
                    negativeLabelView,
                    View.TRANSLATION_X,
                    new float[]{
                            0,
                            (-(negativeLabelView.getX() + negativeLabelView.getWidth()))
                    });
            negativeLabelAnimator.setInterpolator(new LinearInterpolator());
            animatorList.add(negativeLabelAnimator);
        }

        labelsAnimatorSet.playTogether(animatorList);
        fullAniamtorSet.playSequentially(labelsAnimatorSet, hideOptimizationAnimator);
        if (animatorListener != null) {
            fullAniamtorSet.addListener(animatorListener);
        }
        fullAniamtorSet.start();
    }

    /**
     * The action runs only after the hide animation ends. An exception from it is logged, and the
     * finally block still dispatches close and finishes.
     */
    private void doActionAndFinishWithAnimation(final Runnable action) {
        hideWithAnimation(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {

                try {
                    action.run();
                } catch (Exception e) {
                    LOGGER.error(e,null);
                } finally {
                    OneInternalProvider.getStateStore().dispatch(FullScreenNotificationAction.FullScreenNotificationClose.INSTANCE);
                    finish();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the first click counts, because the screen finishes once the action has run.
        if (finishing) {
            return;
        }
        finishing = true;
        int id = view.getId();
        // The view id picks the action: the image is positive, and each label calls its own
        // sentiment's action. Only labels that were shown got a listener in onCreate.
        if (id == R.id.notificationContent) {
            doActionAndFinishWithAnimation(new Runnable() {
                @Override
                public void run() {
                    notificationObject.onPositiveAction();
                }
            });
        } else if (id == R.id.labelNeutral) {
            doActionAndFinishWithAnimation(new Runnable() {
                @Override
                public void run() {
                    notificationObject.onNeutralAction();
                }
            });
        } else if (id == R.id.labelNegative) {
            doActionAndFinishWithAnimation(new Runnable() {
                @Override
                public void run() {
                    notificationObject.onNegativeAction();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // A back press calls no response action and does not call super.onBackPressed, so the
        // screen closes only after the hide animation.
        if (!finishing) {
            finishing = true;
            doActionAndFinishWithAnimation(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        OneInternalProvider.getStateStore().dispatch(FullScreenNotificationAction.FullScreenNotificationClose.INSTANCE);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A configuration change closes the screen instead of letting it be recreated, which
        // matches the saved-state check in onCreate.
        if (isChangingConfigurations()) {
            OneInternalProvider.getStateStore().dispatch(FullScreenNotificationAction.FullScreenNotificationClose.INSTANCE);
            finish();
        }

        // notificationObject is null when onCreate finished before reading it, for example when
        // there was no ongoing notification.
        if (isFinishing()) {
            OneInternalProvider.getStateStore().dispatch(FullScreenNotificationAction.FullScreenNotificationClose.INSTANCE);
            if (notificationObject != null) {
                notificationObject.consume();
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Closes at once, with no hide animation; it is skipped when the activity is already finishing
     * or a dismiss was already requested.
     */
    @Override
    public void dismiss() {
        if (!isFinishing() && !dismissRequested) {
            dismissRequested = true;
            OneInternalProvider.getStateStore().dispatch(FullScreenNotificationAction.FullScreenNotificationClose.INSTANCE);
            finish();
        }
    }

}
