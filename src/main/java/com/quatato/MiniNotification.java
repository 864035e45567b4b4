/*
 * Shows a mini notification as a view run by an animation controller and turns the user's action
 * into an optimization response. show builds the view and the controller and keeps the controller
 * only through a weak reference; the dismiss methods and onConfigurationWillChange reach it
 * through that reference and skip it once it is gone. Every action and dismiss method ends by
 * marking the notification consumed. onConfigurationWillChange records the elapsed time, so the
 * next show call restores the view at that point instead of animating it in.
 */
package com.quatato;

import android.app.Activity;

import com.quatato.android.infrastructure.features.optimizations.OptimizationCode;

import java.lang.ref.WeakReference;
import java.util.Iterator;

class MiniNotification extends AndroidNotificationBase {
  @Override
  Notification.TYPE getType() {
    return type;
  }

  private Notification.TYPE type = Notification.TYPE.MINI_NOTIFICATION_BOTTOM;
  private boolean restoreViewAfterConfigurationChange;
  private long totalElapsedTime;
  WeakReference<MiniOptimizationViewController> ongoingNotificationControllerWeak;

  /**
   * @see AndroidNotificationBase#onPositiveAction()
   */
  @Override
  public void onPositiveAction() {
    // Prefers the first response with a non-empty target URL, and only if none has one falls back
    // to the first response with POSITIVE sentiment. For example, the responses [positive without
    // URL, neutral with URL] resolve to the neutral one.
    OptimizationResponse response = null;
    for (OptimizationResponse roResponse : responses) {
      if (roResponse.getTargetUrl() != null && !roResponse.getTargetUrl().isEmpty()) {
        response = roResponse;
        break;
      }
    }

    if (response == null) {
      for (OptimizationResponse roResponse : responses) {
        if (roResponse.getSentiment().equals(OptimizationResponse.SENTIMENT.POSITIVE)) {
          response = roResponse;
          break;
        }
      }
    }

    if (response != null) {
      openTargetUrl(response);
      sendResponse(response);
    } else {
      logger.log(OptimizationCode.NO_DEFAULT_POSITIVE_RESPONSE_FROM_SERVER, null);
    }
    // Runs whether or not a response was found, so a missing positive response still ends the
    // notification.
    this.consume();
  }

  @Override
  public void onNegativeAction() {
    this.consume();
  }

  @Override
  public void onNeutralAction() {
    this.consume();
  }

  @Override
  public void onNotificationTimeExpired() {
    this.consume();
  }

  @Override
  public void onDismissWithoutAction() {
    this.consume();
  }

  @Override
  void show(final Activity activity) {
    super.show(activity);

    //create views
    MiniNotificationView miniNotificationView = new MiniNotificationView.Builder(activity)
      .setBitmap(bitmap)
      .setMessage(message)
      .setTextColor(textColor)
      .setTextSize(textSize)
      .setBackgroundColor(backgroundColor)
      .build();

    // now controller to manage animations
    final MiniOptimizationViewController ongoingNotificationController = new MiniOptimizationViewController(activity, miniNotificationView, this,
      restoreViewAfterConfigurationChange, presentationTime, showOnTop);

    // Held weakly, so once the controller has been collected the dismiss methods only consume the
    // notification.
    ongoingNotificationControllerWeak = new WeakReference<>(ongoingNotificationController);

    if (restoreViewAfterConfigurationChange) {
      ongoingNotificationController.showRestored(totalElapsedTime);
    } else {
      ongoingNotificationController.showWithAnimation();
    }

  }

  @Override
  void dismiss() {
    if (ongoingNotificationControllerWeak != null && ongoingNotificationControllerWeak.get() != null) {
      ongoingNotificationControllerWeak.get().dismiss(false, showOnTop);
    }
    this.consume();
  }

  void dismissImmediately() {
    if (ongoingNotificationControllerWeak != null && ongoingNotificationControllerWeak.get() != null) {
      ongoingNotificationControllerWeak.get().dismissImmediately();
    }
    this.consume();
  }

  @Override
  void dismissWithAnimation() {
    if (ongoingNotificationControllerWeak != null && ongoingNotificationControllerWeak.get() != null) {
      ongoingNotificationControllerWeak.get().dismiss(true, showOnTop);
    }
    this.consume();
  }

  @Override
  void onConfigurationWillChange() {
    // Set before the early returns, so the next show restores the view even when the controller is
    // already gone; totalElapsedTime then keeps its previous value.
    restoreViewAfterConfigurationChange = true;

    if (ongoingNotificationControllerWeak == null) return;
    MiniOptimizationViewController ongoingNotificationController = ongoingNotificationControllerWeak.get();
    if (ongoingNotificationController == null) return;
    totalElapsedTime = ongoingNotificationController.getTotalElapsedTime();
    ongoingNotificationController.onConfigurationWillChange();
  }

  @Override
  public void sendResponse(OptimizationResponse response) {
    if (notificationResponseSender != null) {
      notificationResponseSender.sendResponseCodeForOptimizationPoint(false, response.getCode(), contextInteraction, null);
    }
  }
}
