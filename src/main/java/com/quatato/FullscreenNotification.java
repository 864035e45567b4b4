/*
 * A full-screen in-app message that opens its own screen when shown and turns each user choice
 * into a reported response. Each action looks up the first response with the matching sentiment
 * and sends its code through the inherited sender when both exist. It then consumes the message
 * whether or not a response was found. Dismissal goes through the registered view, if there is
 * one, before consuming.
 */
package com.quatato;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.quatato.android.infrastructure.features.optimizations.OptimizationCode;

/**
 * A full-screen in-app message. Showing it opens FullScreenNotificationScreen, which reads it from
 * the NotificationManager and registers itself as the view.
 */
class FullscreenNotification extends AndroidNotificationBase {

    /** The screen that shows the message. */
    interface FullscreenNotificationViewInterface {
        void dismiss();
    }

    /**
     * Set by the showing screen; it stays null until then, so dismiss only consumes the message.
     */
    private FullscreenNotificationViewInterface fullscreenNotificationView;

    @Override
    TYPE getType() {
        return TYPE.FULLSCREEN;
    }

    void setFullscreenNotificationView(FullscreenNotificationViewInterface view) {
        this.fullscreenNotificationView = view;
    }

    /** A plain bitmap of the message's background colour, or null without one. */
    Bitmap getBackgroundBitmap() {
        // No colour means no bitmap. An unparseable colour string makes parseColor throw
        // IllegalArgumentException, which is logged and also gives null.
        if (backgroundColor == null || backgroundColor.isEmpty()) {
            return null;
        }
        try {
            Bitmap background = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            background.eraseColor(Color.parseColor(backgroundColor));
            return background;
        } catch (IllegalArgumentException e) {
            logger.error(e, null);
            return null;
        }
    }

    @Override
    void show(Activity activity) {
        super.show(activity);
        activity.startActivity(new Intent(activity, FullScreenNotificationScreen.class));
    }

    /**
     * Returns the first response with the given sentiment, in list order, or null when none has
     * it.
     */
    private OptimizationResponse responseWith(OptimizationResponse.SENTIMENT sentiment) {
        for (OptimizationResponse response : responses) {
            if (response.getSentiment() == sentiment) {
                return response;
            }
        }
        return null;
    }

    @Override
    public void onPositiveAction() {
        OptimizationResponse response = responseWith(OptimizationResponse.SENTIMENT.POSITIVE);
        if (response != null) {
            // Only the positive action opens the response's target URL. When the server sent no
            // positive response, that is logged and nothing is opened.
            openTargetUrl(response);
            sendResponse(response);
        } else {
            logger.log(OptimizationCode.NO_DEFAULT_POSITIVE_RESPONSE_FROM_SERVER, null);
        }
        consume();
    }

    @Override
    public void onNegativeAction() {
        OptimizationResponse response = responseWith(OptimizationResponse.SENTIMENT.NEGATIVE);
        if (response != null) {
            sendResponse(response);
        }
        consume();
    }

    @Override
    public void onNeutralAction() {
        OptimizationResponse response = responseWith(OptimizationResponse.SENTIMENT.NEUTRAL);
        if (response != null) {
            sendResponse(response);
        }
        consume();
    }

    @Override
    public void onNotificationTimeExpired() {
        // Running out of time takes the screen down through the view, unlike a dismissal without
        // action, which only consumes.
        dismiss();
    }

    @Override
    public void onDismissWithoutAction() {
        consume();
    }

    @Override
    public void sendResponse(OptimizationResponse response) {
        if (notificationResponseSender != null && response != null) {
            notificationResponseSender.sendResponseCodeForOptimizationPoint(false, response.getCode(), contextInteraction, null);
        }
    }

    @Override
    void dismiss() {
        if (fullscreenNotificationView != null) {
            fullscreenNotificationView.dismiss();
        }
        consume();
    }

    @Override
    void dismissWithAnimation() {
        dismiss();
    }

    @Override
    void onConfigurationWillChange() {
    }
}
